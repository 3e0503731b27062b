/*
 * Gives typed access to the item_preview_video layout: a thumbnail image and a duration text
 * inside an LsLinearView root. The inflate overloads create the tree from that layout and pass its
 * root to bind, which finds both children by id and keeps them in final fields. A view inflated
 * elsewhere from the same layout can be passed to bind directly.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** One video of a videos grid. */
public final class ItemPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final LsLinearView rootView;

  @NonNull
  public final LsImageView imageThumb;

  @NonNull
  public final LsTextView textDuration;

  private ItemPreviewVideoBinding(@NonNull LsLinearView rootView, @NonNull LsImageView imageThumb, @NonNull LsTextView textDuration) {
    this.rootView = rootView;
    this.imageThumb = imageThumb;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public LsLinearView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the manual add below attaches the view, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ItemPreviewVideoBinding bind(@NonNull View rootView) {
    int id;
    // imageThumb is sought first, then textDuration; the first null leaves the block with id on
    // that view, so a missing textDuration yields a message naming textDuration.
    missingId: {
      id = R.id.imageThumb;
      LsImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }
      id = R.id.textDuration;
      LsTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }
      // Requires an LsLinearView root; any other root type throws ClassCastException.
      return new ItemPreviewVideoBinding((LsLinearView) rootView, imageThumb, textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
