/*
 * Holds typed references to the screen mirroring layout's back icon and start-mirroring card under
 * an LsConstraintView root. The inflate overloads inflate the layout and pass the root to bind,
 * which fills the public final fields or throws if either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the screen mirroring screen. */
public final class ActivityScreenMirrorBinding implements ViewBinding {
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsCardView startMirroringCardView;

  private ActivityScreenMirrorBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull LsCardView startMirroringCardView) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.startMirroringCardView = startMirroringCardView;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller attaches getRoot() where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenMirrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView, rather than through the inflater, lets the inflated root reach
    // bind instead of the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityScreenMirrorBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups, iconBack and then startMirroringCardView. id is reassigned before
    // each, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.startMirroringCardView;
      LsCardView startMirroringCardView = ViewBindings.findChildViewById(rootView, id);
      if (startMirroringCardView == null) {
        break missingId;
      }
      // The root must be an LsConstraintView or the cast throws.
      return new ActivityScreenMirrorBinding((LsConstraintView) rootView, iconBack, startMirroringCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
