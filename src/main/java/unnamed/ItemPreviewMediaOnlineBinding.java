/*
 * Binds the item_preview_media_online layout, whose root is itself the ImageView, so bind() does
 * no child lookup. inflate() inflates without attaching, adds the root to the parent if asked,
 * then casts it in bind(). rootView and imagePreviewOnline are the same object.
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
 * Typed references to the views of item_preview_media_online layout.
 */
public final class ItemPreviewMediaOnlineBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;
  @NonNull
  public final ImageView imagePreviewOnline;

  private ItemPreviewMediaOnlineBinding(@NonNull ImageView rootView, @NonNull ImageView imagePreviewOnline) {
    this.rootView = rootView;
    this.imagePreviewOnline = imagePreviewOnline;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewMediaOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewMediaOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the ImageView root itself, not the parent.
    View root = inflater.inflate(R.layout.item_preview_media_online, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewMediaOnlineBinding bind(@NonNull View rootView) {
    // A cast rather than a lookup: a root of another type throws ClassCastException, not a
    // missing-id error.
    return new ItemPreviewMediaOnlineBinding((ImageView) rootView, (ImageView) rootView);
  }
}
