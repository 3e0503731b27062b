/*
 * Holds the four direction buttons and the OK button of layout_remote_dpad under its LinearLayout
 * root. Both inflate methods build the tree and pass it to bind, and the remote bindings call bind
 * directly on an included pad view to get this object as a nested field. Every field is final and
 * set only by the private constructor, so an instance exists only when all five buttons were
 * found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of layout_remote_dpad.
 */
public final class DpadControlsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView btnDown;
  @NonNull
  public final TextView btnLeft;
  @NonNull
  public final TextView btnOk;
  @NonNull
  public final TextView btnRight;
  @NonNull
  public final TextView btnUp;

  private DpadControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDown, @NonNull TextView btnLeft, @NonNull TextView btnOk, @NonNull TextView btnRight, @NonNull TextView btnUp) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnLeft = btnLeft;
    this.btnOk = btnOk;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpadControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpadControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and addView below
    // does any attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_remote_dpad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DpadControlsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup last tried, so a break leaves it naming the first
    // missing view in field order.
    missingId: {
      id = R.id.btnDown;
      TextView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }
      id = R.id.btnUp;
      TextView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root class throws ClassCastException here
      // instead of the missing-view error.
      return new DpadControlsBinding((LinearLayout) rootView, btnDown, btnLeft, btnOk, btnRight, btnUp);
    }
    // The numeric id becomes its resource name in the form package:id/entry, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
