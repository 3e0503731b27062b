/*
 * Gives typed access to the camera screen's views, found by id under one root view. Both inflate
 * methods load R.layout.activity_camera and pass the result to bind. bind looks each required view
 * up in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way a binding gets built.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the camera screen. */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The view given to bind, not looked up by id; getRoot returns it.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView btnRotate;

  @NonNull
  public final LsLinearView backCameraControls;

  @NonNull
  public final LsTextView tvZoom1x;

  @NonNull
  public final LsTextView tvZoom3x;

  @NonNull
  public final LsTextView tvZoom10x;

  @NonNull
  public final LsImageView btnTakePicture;

  @NonNull
  public final PreviewView previewView;

  /**
   * Only stores the views; bind has already checked each one for null.
   */
  private ActivityCameraBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView btnRotate, @NonNull LsLinearView backCameraControls, @NonNull LsTextView tvZoom1x, @NonNull LsTextView tvZoom3x, @NonNull LsTextView tvZoom10x, @NonNull LsImageView btnTakePicture, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnRotate = btnRotate;
    this.backCameraControls = backCameraControls;
    this.tvZoom1x = tvZoom1x;
    this.tvZoom3x = tvZoom3x;
    this.tvZoom10x = tvZoom10x;
    this.btnTakePicture = btnTakePicture;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-built layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, if it were true, inflate would return the parent rather
    // than the layout's own root, and bind needs that root; the parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the code after the block can name the view that was
    // missing.
    int id;
    // Any break jumps past the return to the throw, with id still set to the failed lookup; e.g.
    // if btnRotate is found but backCameraControls is not, the error names backCameraControls.
    missingId: {
      id = R.id.btnRotate;
      LsImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }
      id = R.id.backCameraControls;
      LsLinearView backCameraControls = ViewBindings.findChildViewById(rootView, id);
      if (backCameraControls == null) {
        break missingId;
      }
      id = R.id.tvZoom1x;
      LsTextView tvZoom1x = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom1x == null) {
        break missingId;
      }
      id = R.id.tvZoom3x;
      LsTextView tvZoom3x = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom3x == null) {
        break missingId;
      }
      id = R.id.tvZoom10x;
      LsTextView tvZoom10x = ViewBindings.findChildViewById(rootView, id);
      if (tvZoom10x == null) {
        break missingId;
      }
      id = R.id.btnTakePicture;
      LsImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is of another type.
      return new ActivityCameraBinding((LsConstraintView) rootView, btnRotate, backCameraControls, tvZoom1x, tvZoom3x, tvZoom10x, btnTakePicture, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
