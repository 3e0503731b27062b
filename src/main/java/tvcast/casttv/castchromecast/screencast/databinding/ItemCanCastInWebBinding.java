/*
 * Gives typed access to the views of one item_can_cast_in_web row: a divider, a thumbnail, a play
 * icon, a title and a URL text. Both inflate overloads build the tree from that layout and hand
 * its root to bind, which looks each view up by id and keeps them in final fields. A view inflated
 * elsewhere from the same layout can go to bind directly. The root LinearLayout stays private and
 * is reached through getRoot.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of one row of the "can cast" list (item_can_cast_in_web).
 */
public final class ItemCanCastInWebBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the row's root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final AppCompatImageView imgViewPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private ItemCanCastInWebBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull AppCompatImageView imgThumbnail, @NonNull AppCompatImageView imgViewPlay, @NonNull TextView tvTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgThumbnail = imgThumbnail;
    this.imgViewPlay = imgViewPlay;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCanCastInWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not computed from one and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCanCastInWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only sizes the root; attaching happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_can_cast_in_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static ItemCanCastInWebBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in declaration order, starting with divider. A null result breaks to the throw
    // with id left on that view, so a row that lacks tvUrl but holds the rest fails naming tvUrl.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.imgViewPlay;
      AppCompatImageView imgViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgViewPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ItemCanCastInWebBinding((LinearLayout) rootView, divider, imgThumbnail, imgViewPlay, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
