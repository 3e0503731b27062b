/*
 * Gives typed access to the keyboard layout's text box and back image under its LinearLayout root.
 * The inflate methods load R.layout.activity_key_board and pass the root to bind. bind finds
 * edtTextBox and then imgBack, throwing on the first id it cannot find.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the keyboard screen layout (activity_key_board).
 */
public final class ActivityKeyBoardBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final EditText edtTextBox;
  @NonNull
  public final ImageView imgBack;

  /**
   * Receives views that bind has already checked for null.
   */
  private ActivityKeyBoardBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTextBox,
      @NonNull ImageView imgBack) {
    this.rootView = rootView;
    this.edtTextBox = edtTextBox;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyBoardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view, e.g. R.id.imgBack when the text box exists but the
    // image does not.
    missingId: {
      id = R.id.edtTextBox;
      EditText edtTextBox = ViewBindings.findChildViewById(rootView, id);
      if (edtTextBox == null) {
        break missingId;
      }
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityKeyBoardBinding((LinearLayout) rootView, edtTextBox, imgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
