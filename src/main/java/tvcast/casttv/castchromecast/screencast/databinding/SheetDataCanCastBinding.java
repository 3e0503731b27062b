/*
 * Gives typed access to the sheet_data_can_cast layout: a close icon and a RecyclerView under a
 * LinearLayout root. inflate builds the tree from that layout and hands its root to bind, which
 * finds both views by id and keeps them in final fields. A view already inflated from the layout
 * can go straight to bind. The root is private and is reached through getRoot.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the sheet_data_can_cast layout (the "can cast" list of the web screen).
 */
public final class SheetDataCanCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  private SheetDataCanCastBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDataCanCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the sheet's root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDataCanCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual add below does the attaching, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.sheet_data_can_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  public static SheetDataCanCastBinding bind(@NonNull View rootView) {
    int id;
    // close is sought first, then recyclerView; the first null leaves the block with id on that
    // view, so the exception names it.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new SheetDataCanCastBinding((LinearLayout) rootView, close, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
