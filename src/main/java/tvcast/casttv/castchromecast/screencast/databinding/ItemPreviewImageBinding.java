/*
 * Gives typed access to the item_preview_image layout: an image and a selection view inside an
 * LsFrameView root. The inflate overloads create the tree and pass its root to bind, which finds
 * both children by id and stores them in final fields. bind also accepts a view inflated elsewhere
 * from the same layout.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsView;
import tvcast.casttv.castchromecast.screencast.R;

/** One picture of a preview strip or pager. */
public final class ItemPreviewImageBinding implements ViewBinding {
  @NonNull
  public final LsFrameView rootView;

  @NonNull
  public final LsImageView imagePreview;

  @NonNull
  public final LsView viewSelected;

  private ItemPreviewImageBinding(@NonNull LsFrameView rootView, @NonNull LsImageView imagePreview, @NonNull LsView viewSelected) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public LsFrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params; attaching is done by hand
    // below and fails on a null parent.
    View root = inflater.inflate(R.layout.item_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ItemPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // If imagePreview is found but viewSelected is not, id holds R.id.viewSelected when the block
    // is left, so the message names viewSelected.
    missingId: {
      id = R.id.imagePreview;
      LsImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }
      id = R.id.viewSelected;
      LsView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }
      // Needs an LsFrameView root, otherwise it throws ClassCastException.
      return new ItemPreviewImageBinding((LsFrameView) rootView, imagePreview, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
