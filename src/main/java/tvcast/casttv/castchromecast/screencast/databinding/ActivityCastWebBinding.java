/*
 * Gives typed access to the six required views of the web-cast layout under its LinearLayout root.
 * The inflate methods load R.layout.activity_cast_web and defer to bind. bind looks the views up
 * one by one, stops at the first missing id and throws with that id's resource name; otherwise it
 * passes all of them to the private constructor.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the activity_cast_web layout (casting a web video or photo).
 */
public final class ActivityCastWebBinding implements ViewBinding {
  /**
   * Unlike the other fields, it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewStopCast;

  @NonNull
  public final AppCompatImageView iconBack;

  @NonNull
  public final TextView textCastTarget;

  @NonNull
  public final TextView textLinkCast;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textVideoName;

  /**
   * Does no checking of its own; bind supplies views it has already found.
   */
  private ActivityCastWebBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardViewStopCast, @NonNull AppCompatImageView iconBack, @NonNull TextView textCastTarget, @NonNull TextView textLinkCast, @NonNull TextView textStatus, @NonNull TextView textVideoName) {
    this.rootView = rootView;
    this.cardViewStopCast = cardViewStopCast;
    this.iconBack = iconBack;
    this.textCastTarget = textCastTarget;
    this.textLinkCast = textLinkCast;
    this.textStatus = textStatus;
    this.textVideoName = textVideoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns the layout's root and not
    // the parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_cast_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static ActivityCastWebBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.cardViewStopCast;
      MaterialCardView cardViewStopCast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStopCast == null) {
        break missingId;
      }

      id = R.id.iconBack;
      AppCompatImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.textCastTarget;
      TextView textCastTarget = ViewBindings.findChildViewById(rootView, id);
      if (textCastTarget == null) {
        break missingId;
      }

      id = R.id.textLinkCast;
      TextView textLinkCast = ViewBindings.findChildViewById(rootView, id);
      if (textLinkCast == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textVideoName;
      TextView textVideoName = ViewBindings.findChildViewById(rootView, id);
      if (textVideoName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityCastWebBinding((LinearLayout) rootView, cardViewStopCast, iconBack, textCastTarget, textLinkCast, textStatus, textVideoName);
    }
    // Resources.getResourceName gives the "package:type/entry" form, so the message names the
    // missing view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
