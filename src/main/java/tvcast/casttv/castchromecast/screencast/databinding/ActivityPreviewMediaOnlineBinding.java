/*
 * Holds typed references to the activity_preview_media_online layout's FrameLayout root, its
 * ViewPager2 and its back icon. Both inflate overloads end in bind, which looks up the two
 * children by id and throws on the first one that is absent. The private constructor runs only
 * after both lookups succeed.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of activity_preview_media_online layout.
 */
public final class ActivityPreviewMediaOnlineBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the tree's root to FrameLayout before storing
   * it.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final LsImageView iconBack;

  private ActivityPreviewMediaOnlineBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull LsImageView iconBack) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.iconBack = iconBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewMediaOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMediaOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preview_media_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMediaOnlineBinding bind(@NonNull View rootView) {
    int id;
    // viewPager is looked up before iconBack, so if both are absent the message names viewPager.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the tree is not a FrameLayout.
      return new ActivityPreviewMediaOnlineBinding((FrameLayout) rootView, viewPager, iconBack);
    }
    // The numeric id becomes a resource name such as one ending in id/iconBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
