package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

public final class PaywallBinding implements ViewBinding {
    @NonNull2
    public final LsConstraintView root;

    /**
     * The week and year plan selectors each have a checkbox, price, title and card view (viewWeek,
     * viewYear). Callers decide which one is selected.
     */
    @NonNull2
    public final AppCompatImageView checkboxWeek;

    @NonNull2
    public final AppCompatImageView checkboxYear;

    @NonNull2
    public final DotsIndicator dotsIndicator;

    @NonNull2
    public final LsCardView iconApp;

    @NonNull2
    public final LsImageView iconClose;

    @NonNull2
    public final AppCompatImageView lineAlpha;

    /**
     * This is the same object as root, because bind casts rootView and passes it into both slots.
     */
    @NonNull2
    public final LsConstraintView main;

    @NonNull2
    public final LsFrameView navigatorBar;

    @NonNull2
    public final TextView priceWeek;

    /**
     * May be null: bind accepts this view being absent. Check for null before each use.
     */
    @Nullable2
    public final TextView priceWeek3DaysFree;

    @NonNull2
    public final TextView priceWeekOfYear;

    @NonNull2
    public final TextView priceYear;

    @NonNull2
    public final LsTextView privacyPolicy;

    @NonNull2
    public final ScrollView scroll;

    @NonNull2
    public final LsFrameView statusBar;

    @NonNull2
    public final MaterialSwitch switchFreeTrial;

    @NonNull2
    public final LsTextView termsOfUse;

    /**
     * May be null for the same reason as priceWeek3DaysFree. Bind does not require it.
     */
    @Nullable2
    public final TextView text3DaysFree;

    @NonNull2
    public final TextView textContinue;

    @NonNull2
    public final TextView textEnableTrial;

    @NonNull2
    public final TextView titleWeek;

    @NonNull2
    public final TextView titleYear;

    @NonNull2
    public final LsLinearView viewBottom;

    @NonNull2
    public final MaterialCardView viewContinue;

    /**
     * May be null. Bind never checks it, unlike the required viewContinue found just before it.
     */
    @Nullable2
    public final MaterialCardView viewEnableFreeTrial;

    @NonNull2
    public final LinearLayout viewNoPayment;

    @NonNull2
    public final ViewPager2 viewPager;

    @NonNull2
    public final View viewPriceWeek;

    /**
     * May be null. Bind reads it without a check and only requires viewWeek and viewYear after it.
     */
    @Nullable2
    public final MaterialCardView viewTrial;

    @NonNull2
    public final MaterialCardView viewWeek;

    @NonNull2
    public final MaterialCardView viewYear;

    /**
     * Takes its arguments in the same order as the fields. Bind passes rootView both as rootView
     * and, through the cast `main`, as main.
     */
    public PaywallBinding(@NonNull2 LsConstraintView rootView, @NonNull2 AppCompatImageView checkboxWeek,
                          @NonNull2 AppCompatImageView checkboxYear, @NonNull2 DotsIndicator dotsIndicator,
                          @NonNull2 LsCardView iconApp, @NonNull2 LsImageView iconClose,
                          @NonNull2 AppCompatImageView lineAlpha, @NonNull2 LsConstraintView main,
                          @NonNull2 LsFrameView navigatorBar, @NonNull2 TextView priceWeek,
                          @Nullable2 TextView priceWeek3DaysFree, @NonNull2 TextView priceWeekOfYear,
                          @NonNull2 TextView priceYear, @NonNull2 LsTextView privacyPolicy,
                          @NonNull2 ScrollView scroll, @NonNull2 LsFrameView statusBar,
                          @NonNull2 MaterialSwitch switchFreeTrial, @NonNull2 LsTextView termsOfUse,
                          @Nullable2 TextView text3DaysFree, @NonNull2 TextView textContinue,
                          @NonNull2 TextView textEnableTrial, @NonNull2 TextView titleWeek,
                          @NonNull2 TextView titleYear, @NonNull2 LsLinearView viewBottom,
                          @NonNull2 MaterialCardView viewContinue,
                          @Nullable2 MaterialCardView viewEnableFreeTrial,
                          @NonNull2 LinearLayout viewNoPayment, @NonNull2 ViewPager2 viewPager,
                          @NonNull2 View viewPriceWeek, @Nullable2 MaterialCardView viewTrial,
                          @NonNull2 MaterialCardView viewWeek, @NonNull2 MaterialCardView viewYear) {
        this.root = rootView;
        this.checkboxWeek = checkboxWeek;
        this.checkboxYear = checkboxYear;
        this.dotsIndicator = dotsIndicator;
        this.iconApp = iconApp;
        this.iconClose = iconClose;
        this.lineAlpha = lineAlpha;
        this.main = main;
        this.navigatorBar = navigatorBar;
        this.priceWeek = priceWeek;
        this.priceWeek3DaysFree = priceWeek3DaysFree;
        this.priceWeekOfYear = priceWeekOfYear;
        this.priceYear = priceYear;
        this.privacyPolicy = privacyPolicy;
        this.scroll = scroll;
        this.statusBar = statusBar;
        this.switchFreeTrial = switchFreeTrial;
        this.termsOfUse = termsOfUse;
        this.text3DaysFree = text3DaysFree;
        this.textContinue = textContinue;
        this.textEnableTrial = textEnableTrial;
        this.titleWeek = titleWeek;
        this.titleYear = titleYear;
        this.viewBottom = viewBottom;
        this.viewContinue = viewContinue;
        this.viewEnableFreeTrial = viewEnableFreeTrial;
        this.viewNoPayment = viewNoPayment;
        this.viewPager = viewPager;
        this.viewPriceWeek = viewPriceWeek;
        this.viewTrial = viewTrial;
        this.viewWeek = viewWeek;
        this.viewYear = viewYear;
    }

    @Override
    @NonNull2
    public LsConstraintView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach. The layout root's own layout parameters are
     * therefore not resolved against any container.
     */
    @NonNull2
    public static PaywallBinding inflate(@NonNull2 LayoutInflater inflater) {
        // Delegates so both overloads share one inflate-then-bind path.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build layout parameters suited to it. attachToParent only
     * controls whether the view is added afterwards.
     */
    @NonNull2
    public static PaywallBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent,
                                         boolean attachToParent) {
        // Always inflates with attach set to false, so the root view is returned and bind gets the
        // layout root rather than the parent.
        View root = inflater.inflate(ResourceIds.Layout2.paywall, parent, false);
        // Needs a non-null parent when attachToParent is true. With a null parent, addView below
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every child by id under rootView in a fixed order, one nested block per required
     * view. The first missing required view stops the chain.
     */
    @NonNull2
    public static PaywallBinding bind(@NonNull2 View rootView) {
        // Holds the id of the most recent lookup, so the failure message after the chain names the
        // required view that was not found.
        int id;
        id = ResourceIds.Id.checkboxWeek;
        AppCompatImageView checkboxWeek = ViewBindings.findChildViewById(rootView, id);
        if (checkboxWeek != null) {
            id = ResourceIds.Id.checkboxYear;
            AppCompatImageView checkboxYear = ViewBindings.findChildViewById(rootView, id);
            if (checkboxYear != null) {
                id = ResourceIds.Id.dotsIndicator;
                DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
                if (dotsIndicator != null) {
                    id = ResourceIds.Id.iconApp;
                    LsCardView iconApp = ViewBindings.findChildViewById(rootView, id);
                    if (iconApp != null) {
                        id = ResourceIds.Id.iconClose;
                        LsImageView iconClose = ViewBindings.findChildViewById(rootView, id);
                        if (iconClose != null) {
                            id = ResourceIds.Id.lineAlpha;
                            AppCompatImageView lineAlpha = ViewBindings.findChildViewById(rootView, id);
                            if (lineAlpha != null) {
                                // The layout root itself is the `main` view. This cast throws
                                // ClassCastException if rootView is not an LsConstraintView.
                                LsConstraintView main = (LsConstraintView) rootView;
                                id = ResourceIds.Id.navigatorBar;
                                LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView, id);
                                if (navigatorBar != null) {
                                    id = ResourceIds.Id.priceWeek;
                                    TextView priceWeek = ViewBindings.findChildViewById(rootView, id);
                                    if (priceWeek != null) {
                                        id = ResourceIds.Id.priceWeek3DaysFree;
                                        // Optional lookup with no null check. `id` is overwritten
                                        // at once by the next required lookup, so the error path
                                        // can never report this id.
                                        TextView priceWeek3DaysFree = ViewBindings.findChildViewById(rootView, id);
                                        id = ResourceIds.Id.priceWeekOfYear;
                                        TextView priceWeekOfYear = ViewBindings.findChildViewById(rootView, id);
                                        if (priceWeekOfYear != null) {
                                            id = ResourceIds.Id.priceYear;
                                            TextView priceYear = ViewBindings.findChildViewById(rootView, id);
                                            if (priceYear != null) {
                                                id = ResourceIds.Id.privacyPolicy;
                                                LsTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                if (privacyPolicy != null) {
                                                    id = ResourceIds.Id.scroll;
                                                    ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                                    if (scroll != null) {
                                                        id = ResourceIds.Id.statusBar;
                                                        LsFrameView statusBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (statusBar != null) {
                                                            id = ResourceIds.Id.switchFreeTrial;
                                                            MaterialSwitch switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
                                                            if (switchFreeTrial != null) {
                                                                id = ResourceIds.Id.termsOfUse;
                                                                LsTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
                                                                if (termsOfUse != null) {
                                                                    id = ResourceIds.Id.text3DaysFree;
                                                                    // Optional, like priceWeek3DaysFree. A null result
                                                                    // is passed through to the constructor unchanged.
                                                                    TextView text3DaysFree = ViewBindings.findChildViewById(rootView, id);
                                                                    id = ResourceIds.Id.textContinue;
                                                                    TextView textContinue = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textContinue != null) {
                                                                        id = ResourceIds.Id.textEnableTrial;
                                                                        TextView textEnableTrial = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textEnableTrial != null) {
                                                                            id = ResourceIds.Id.titleWeek;
                                                                            TextView titleWeek = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleWeek != null) {
                                                                                id = ResourceIds.Id.titleYear;
                                                                                TextView titleYear = ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleYear != null) {
                                                                                    id = ResourceIds.Id.viewBottom;
                                                                                    LsLinearView viewBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewBottom != null) {
                                                                                        id = ResourceIds.Id.viewContinue;
                                                                                        MaterialCardView viewContinue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewContinue != null) {
                                                                                            id = ResourceIds.Id.viewEnableFreeTrial;
                                                                                            // Optional. The following viewNoPayment assignment
                                                                                            // resets `id` before any null check.
                                                                                            MaterialCardView viewEnableFreeTrial = ViewBindings.findChildViewById(rootView, id);
                                                                                            id = ResourceIds.Id.viewNoPayment;
                                                                                            LinearLayout viewNoPayment = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewNoPayment != null) {
                                                                                                id = ResourceIds.Id.viewPager;
                                                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewPager != null) {
                                                                                                    id = ResourceIds.Id.viewPriceWeek;
                                                                                                    View viewPriceWeek = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewPriceWeek != null) {
                                                                                                        id = ResourceIds.Id.viewTrial;
                                                                                                        // Optional. `id` moves on to viewWeek before the
                                                                                                        // next check.
                                                                                                        MaterialCardView viewTrial = ViewBindings.findChildViewById(rootView, id);
                                                                                                        id = ResourceIds.Id.viewWeek;
                                                                                                        MaterialCardView viewWeek = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewWeek != null) {
                                                                                                            id = ResourceIds.Id.viewYear;
                                                                                                            MaterialCardView viewYear = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewYear != null) {
                                                                                                                // Reached only when every required view was found.
                                                                                                                // The optional views may still be null here.
                                                                                                                return new PaywallBinding((LsConstraintView) rootView, checkboxWeek,
                                                                                                                        checkboxYear, dotsIndicator, iconApp, iconClose, lineAlpha, main,
                                                                                                                        navigatorBar, priceWeek, priceWeek3DaysFree, priceWeekOfYear, priceYear,
                                                                                                                        privacyPolicy, scroll, statusBar, switchFreeTrial, termsOfUse, text3DaysFree,
                                                                                                                        textContinue, textEnableTrial, titleWeek, titleYear, viewBottom, viewContinue,
                                                                                                                        viewEnableFreeTrial, viewNoPayment, viewPager, viewPriceWeek, viewTrial,
                                                                                                                        viewWeek, viewYear);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns that id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing early here means callers never receive a binding with a null required field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
