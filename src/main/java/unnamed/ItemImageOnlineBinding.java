/*
 * Binds the item_image_online layout, whose root is itself the ImageView, so no child lookup is
 * done. inflate() inflates without attaching, optionally adds the root to the parent, and bind()
 * casts it. rootView and imageOnline refer to the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of item_image_online layout.
 */
public final class ItemImageOnlineBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;
  @NonNull
  public final ImageView imageOnline;

  private ItemImageOnlineBinding(@NonNull ImageView rootView, @NonNull ImageView imageOnline) {
    this.rootView = rootView;
    this.imageOnline = imageOnline;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the ImageView root itself.
    View root = inflater.inflate(R.layout.item_image_online, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageOnlineBinding bind(@NonNull View rootView) {
    // A cast, not a lookup: a root that is not an ImageView throws ClassCastException rather than
    // a missing-id error.
    return new ItemImageOnlineBinding((ImageView) rootView, (ImageView) rootView);
  }
}
