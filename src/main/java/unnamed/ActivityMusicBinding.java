/*
 * Holds typed references to the music screen's back icon, tab strip and ViewPager2 pager under an
 * LsConstraintView root. inflate inflates the layout and passes its root to bind, which fills the
 * public final fields. Here rootView is public as well as returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.google.android.material.tabs.TabLayout;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the music screen. */
public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMusicBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true the root is added to it
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id being looked up, so the message names the first absent
    // view. If tabLayout and viewPager are both missing, only tabLayout is reported because it is
    // checked first.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not an LsConstraintView.
      return new ActivityMusicBinding((LsConstraintView) rootView, iconBack, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
