/*
 * Holds typed references to the root and six child views of the activity_photo_cast layout,
 * several of them custom Ls widgets. Both inflate overloads feed bind, which looks up the views in
 * declaration order and builds the binding through the private constructor. An instance therefore
 * exists only when all six views were found.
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
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the photo cast screen. */
public final class ActivityPhotoCastBinding implements ViewBinding {
  /**
   * Unlike the root in some other bindings, this one is public as well as returned by getRoot.
   * Both give the same object, which bind has cast to LsConstraintView.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsTextView textImageName;

  @NonNull
  public final LsTextView textCastTarget;

  @NonNull
  public final LsCardView cardViewStopCast;

  @NonNull
  public final RecyclerView recyclerViewPreview;

  @NonNull
  public final ViewPager2 viewPagerPreview;

  /**
   * Reached only from bind, which has already checked each view for null.
   */
  private ActivityPhotoCastBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull LsTextView textImageName, @NonNull LsTextView textCastTarget, @NonNull LsCardView cardViewStopCast, @NonNull RecyclerView recyclerViewPreview, @NonNull ViewPager2 viewPagerPreview) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.textImageName = textImageName;
    this.textCastTarget = textCastTarget;
    this.cardViewStopCast = cardViewStopCast;
    this.recyclerViewPreview = recyclerViewPreview;
    this.viewPagerPreview = viewPagerPreview;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root; a parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_photo_cast, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityPhotoCastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. iconBack
    // is checked first and viewPagerPreview last.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.textImageName;
      LsTextView textImageName = ViewBindings.findChildViewById(rootView, id);
      if (textImageName == null) {
        break missingId;
      }
      id = R.id.textCastTarget;
      LsTextView textCastTarget = ViewBindings.findChildViewById(rootView, id);
      if (textCastTarget == null) {
        break missingId;
      }
      id = R.id.cardViewStopCast;
      LsCardView cardViewStopCast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStopCast == null) {
        break missingId;
      }
      id = R.id.recyclerViewPreview;
      RecyclerView recyclerViewPreview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreview == null) {
        break missingId;
      }
      id = R.id.viewPagerPreview;
      ViewPager2 viewPagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPreview == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the tree is not an LsConstraintView.
      return new ActivityPhotoCastBinding((LsConstraintView) rootView, iconBack, textImageName, textCastTarget, cardViewStopCast, recyclerViewPreview, viewPagerPreview);
    }
    // For a missing textCastTarget, getResourceName gives a name that ends in id/textCastTarget,
    // and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
