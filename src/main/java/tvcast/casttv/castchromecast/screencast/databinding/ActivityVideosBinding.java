/*
 * Holds typed references to the views of the activity_videos layout so callers do not repeat view
 * lookups. Both inflate overloads end in bind. bind resolves the back icon, tab layout,
 * empty-state text, list and pager in a fixed order and only then calls the private constructor,
 * so every public field on a returned instance is set once and non-null. getRoot and the public
 * rootView field give the same top container.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.google.android.material.tabs.TabLayout;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the videos screen. */
public final class ActivityVideosBinding implements ViewBinding {
  /**
   * Public here, so callers can reach the root through this field as well as through getRoot; both
   * refer to the same object.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LsTextView viewEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVideosBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull TabLayout tabLayout, @NonNull LsTextView viewEmpty, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.tabLayout = tabLayout;
    this.viewEmpty = viewEmpty;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so the returned root carries no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // the parent without adding the view; attaching happens on the next line. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a check fails the code after the labelled block names
    // exactly the view whose lookup returned null.
    int id;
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
      id = R.id.viewEmpty;
      LsTextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not an LsConstraintView.
      return new ActivityVideosBinding((LsConstraintView) rootView, iconBack, tabLayout, viewEmpty, recyclerView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
