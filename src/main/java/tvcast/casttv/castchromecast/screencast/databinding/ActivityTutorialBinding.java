/*
 * Holds typed references to the activity_tutorial layout's ConstraintLayout root and four child
 * views, among them the app's own DotsIndicator. Both inflate overloads end in bind. bind looks up
 * the children in the order buttonContinue, indicator, tvContinue, viewPagerTutorial and builds
 * the binding only if all four are found.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.basic.common.widget.LsCardView;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

/**
 * Typed references to the views of the activity_tutorial layout.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LsCardView buttonContinue;

  /**
   * The app's own widget class; bind requires the view with this id to be a DotsIndicator, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ViewPager2 viewPagerTutorial;

  /**
   * Called only by bind, after every view has passed its null check.
   */
  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull LsCardView buttonContinue, @NonNull DotsIndicator indicator, @NonNull TextView tvContinue, @NonNull ViewPager2 viewPagerTutorial) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.indicator = indicator;
    this.tvContinue = tvContinue;
    this.viewPagerTutorial = viewPagerTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root. Attaching is done below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if both indicator and tvContinue are missing, the
    // message names indicator.
    missingId: {
      id = R.id.buttonContinue;
      LsCardView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }
      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }
      id = R.id.viewPagerTutorial;
      ViewPager2 viewPagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTutorial == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, buttonContinue, indicator, tvContinue, viewPagerTutorial);
    }
    // The failed id is turned into its resource name, for example one ending in
    // id/viewPagerTutorial, and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
