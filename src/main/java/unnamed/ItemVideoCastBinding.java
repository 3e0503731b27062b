/*
 * Binds the views of the item_video_cast layout (a thumbnail, two texts and a selection marker)
 * into one object. Callers either inflate the layout through this class or hand an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id and passes them
 * to the private constructor, so a binding exists only once every view was found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import tvcast.casttv.castchromecast.screencast.R;

/** One video of the video cast list. */
public final class ItemVideoCastBinding implements ViewBinding {
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView imageThumbVideo;

  @NonNull
  public final LsTextView name;

  @NonNull
  public final LsTextView duration;

  @NonNull
  public final LsView viewSelectedCast;

  private ItemVideoCastBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView imageThumbVideo, @NonNull LsTextView name, @NonNull LsTextView duration, @NonNull LsView viewSelectedCast) {
    this.rootView = rootView;
    this.imageThumbVideo = imageThumbVideo;
    this.name = name;
    this.duration = duration;
    this.viewSelectedCast = viewSelectedCast;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent; the root is then added to the parent by hand.
    View root = inflater.inflate(R.layout.item_video_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ItemVideoCastBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last looked up, so breaking out of the block leaves it on the first missing
    // view, whose resource name goes into the exception. For example, a layout without duration
    // stops at the third lookup and names that id.
    missingId: {
      id = R.id.imageThumbVideo;
      LsImageView imageThumbVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbVideo == null) {
        break missingId;
      }
      id = R.id.name;
      LsTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.duration;
      LsTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.viewSelectedCast;
      LsView viewSelectedCast = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedCast == null) {
        break missingId;
      }
      // The root itself must be an LsConstraintView; any other root fails at this cast.
      return new ItemVideoCastBinding((LsConstraintView) rootView, imageThumbVideo, name, duration, viewSelectedCast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
