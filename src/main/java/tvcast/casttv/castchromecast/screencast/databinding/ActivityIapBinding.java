/*
 * Gives typed access to the eighteen required views of the activity_iap layout, among them a
 * ViewPager2, the DotsIndicator shown above and two MaterialCardViews. Both inflate methods load
 * R.layout.activity_iap and hand the root to bind. bind looks each id up under that root and
 * throws at the first one missing. When every lookup succeeds, it builds the binding through the
 * private constructor. Nothing here links the indicator to the pager. The indicator only follows
 * the pager once setViewPager2 is called on it, after the pager has its adapter.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

/**
 * Typed references to the views of the activity_iap layout.
 */
public final class ActivityIapBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from viewPager; the two stay unconnected until setViewPager2 is called on
   * this indicator with that pager.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconWeek;

  @NonNull
  public final ImageView iconYear;

  @NonNull
  public final TextView privacy;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final MaterialCardView viewContinue;

  @NonNull
  public final TextView viewNoPayment;

  /**
   * The pager whose adapter the indicator's dot count follows, once the two are joined.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MaterialCardView viewWeek;

  @NonNull
  public final MaterialCardView viewYear;

  @NonNull
  public final TextView weekPriceText;

  @NonNull
  public final TextView yearMonthlyText;

  @NonNull
  public final TextView yearPriceText;

  /**
   * Takes the root plus the eighteen views in the same order as the fields and stores them without
   * checks.
   */
  private ActivityIapBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView iconClose, @NonNull ImageView iconWeek, @NonNull ImageView iconYear, @NonNull TextView privacy, @NonNull View statusBar, @NonNull TextView store, @NonNull TextView terms, @NonNull TextView titleText, @NonNull LinearLayout viewBottom, @NonNull MaterialCardView viewContinue, @NonNull TextView viewNoPayment, @NonNull ViewPager2 viewPager, @NonNull MaterialCardView viewWeek, @NonNull MaterialCardView viewYear, @NonNull TextView weekPriceText, @NonNull TextView yearMonthlyText, @NonNull TextView yearPriceText) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.iconClose = iconClose;
    this.iconWeek = iconWeek;
    this.iconYear = iconYear;
    this.privacy = privacy;
    this.statusBar = statusBar;
    this.store = store;
    this.terms = terms;
    this.titleText = titleText;
    this.viewBottom = viewBottom;
    this.viewContinue = viewContinue;
    this.viewNoPayment = viewNoPayment;
    this.viewPager = viewPager;
    this.viewWeek = viewWeek;
    this.viewYear = viewYear;
    this.weekPriceText = weekPriceText;
    this.yearMonthlyText = yearMonthlyText;
    this.yearPriceText = yearPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-built layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    // Requesting attachment with a null parent fails at addView, so a parent is required whenever
    // the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views and throws NullPointerException naming the first one missing; an id that
   * resolves to a view of another type fails with ClassCastException.
   */
  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // Lookups run in alphabetical order of id name, from dotsIndicator to yearPriceText; with
    // several views missing, the error names the first in that order, e.g. privacy before terms.
    missingId: {
      id = R.id.dotsIndicator;
      // The view is found by id alone; if the layout puts another widget type under dotsIndicator,
      // the assignment throws ClassCastException rather than returning null.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }
      id = R.id.iconWeek;
      ImageView iconWeek = ViewBindings.findChildViewById(rootView, id);
      if (iconWeek == null) {
        break missingId;
      }
      id = R.id.iconYear;
      ImageView iconYear = ViewBindings.findChildViewById(rootView, id);
      if (iconYear == null) {
        break missingId;
      }
      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }
      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }
      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      id = R.id.viewContinue;
      MaterialCardView viewContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewContinue == null) {
        break missingId;
      }
      id = R.id.viewNoPayment;
      TextView viewNoPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPayment == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.viewWeek;
      MaterialCardView viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }
      id = R.id.viewYear;
      MaterialCardView viewYear = ViewBindings.findChildViewById(rootView, id);
      if (viewYear == null) {
        break missingId;
      }
      id = R.id.weekPriceText;
      TextView weekPriceText = ViewBindings.findChildViewById(rootView, id);
      if (weekPriceText == null) {
        break missingId;
      }
      id = R.id.yearMonthlyText;
      TextView yearMonthlyText = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthlyText == null) {
        break missingId;
      }
      id = R.id.yearPriceText;
      TextView yearPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceText == null) {
        break missingId;
      }
      // Reached only after all eighteen lookups succeed; the root itself is never looked up, only
      // cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityIapBinding((ConstraintLayout) rootView, dotsIndicator, iconClose, iconWeek, iconYear, privacy, statusBar, store, terms, titleText, viewBottom, viewContinue, viewNoPayment, viewPager, viewWeek, viewYear, weekPriceText, yearMonthlyText, yearPriceText);
    }
    // The resource name, in "package:type/entry" form, identifies the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
