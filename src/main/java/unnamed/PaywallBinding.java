/*
 * View binding for the paywall layout, holding typed references to the layout's root and its named
 * child views. inflate builds the view tree from R.layout.paywall and passes it to bind. bind
 * looks up each ID, checks the required ones one after another, and calls the constructor, which
 * only stores the references. Four lookups are never checked, so those fields can be null and
 * callers must test them. A missing required view makes bind throw a NullPointerException that
 * names the missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

public final class PaywallBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind sets it from the view it was given,
     * cast to LsConstraintView.
     */
    @NonNull
    public final LsConstraintView root;

    @NonNull
    public final AppCompatImageView checkboxWeek;

    @NonNull
    public final AppCompatImageView checkboxYear;

    /**
     * Looked up by R.id.dotsIndicator. Each looked-up field is found by the ID of the same name.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final LsCardView iconApp;

    @NonNull
    public final LsImageView iconClose;

    @NonNull
    public final AppCompatImageView lineAlpha;

    /**
     * Same object as root. bind looks up no ID for it and casts the root view itself, so main and
     * root always refer to one view.
     */
    @NonNull
    public final LsConstraintView main;

    @NonNull
    public final LsFrameView navigatorBar;

    @NonNull
    public final TextView priceWeek;

    /**
     * Optional view: bind reads R.id.priceWeek3DaysFree without checking the result, so this is
     * null whenever the inflated layout has no such view.
     */
    @Nullable
    public final TextView priceWeek3DaysFree;

    @NonNull
    public final TextView priceWeekOfYear;

    @NonNull
    public final TextView priceYear;

    @NonNull
    public final LsTextView privacyPolicy;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final LsFrameView statusBar;

    /**
     * Required; the binding only holds the reference and attaches no listener to the switch.
     */
    @NonNull
    public final MaterialSwitch switchFreeTrial;

    @NonNull
    public final LsTextView termsOfUse;

    /**
     * Optional like priceWeek3DaysFree; test for null before use.
     */
    @Nullable
    public final TextView text3DaysFree;

    @NonNull
    public final TextView textContinue;

    @NonNull
    public final TextView textEnableTrial;

    @NonNull
    public final TextView titleWeek;

    @NonNull
    public final TextView titleYear;

    @NonNull
    public final LsLinearView viewBottom;

    @NonNull
    public final MaterialCardView viewContinue;

    /**
     * Optional; bind stores the lookup result unchecked, so a layout without
     * R.id.viewEnableFreeTrial yields null here.
     */
    @Nullable
    public final MaterialCardView viewEnableFreeTrial;

    @NonNull
    public final LinearLayout viewNoPayment;

    /**
     * Required; bind only stores the reference and sets no adapter, page callback or link to
     * dotsIndicator.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Declared as plain View, so bind accepts any view class for R.id.viewPriceWeek.
     */
    @NonNull
    public final View viewPriceWeek;

    /**
     * Optional; the last of the four fields whose lookup bind leaves unchecked.
     */
    @Nullable
    public final MaterialCardView viewTrial;

    @NonNull
    public final MaterialCardView viewWeek;

    @NonNull
    public final MaterialCardView viewYear;

    /**
     * Stores the given views and checks nothing. A direct caller must keep the non-null contract
     * that bind enforces.
     */
    public PaywallBinding(@NonNull LsConstraintView rootView, @NonNull AppCompatImageView checkboxWeek,
                          @NonNull AppCompatImageView checkboxYear, @NonNull DotsIndicator dotsIndicator,
                          @NonNull LsCardView iconApp, @NonNull LsImageView iconClose,
                          @NonNull AppCompatImageView lineAlpha, @NonNull LsConstraintView main,
                          @NonNull LsFrameView navigatorBar, @NonNull TextView priceWeek,
                          @Nullable TextView priceWeek3DaysFree, @NonNull TextView priceWeekOfYear,
                          @NonNull TextView priceYear, @NonNull LsTextView privacyPolicy,
                          @NonNull ScrollView scroll, @NonNull LsFrameView statusBar,
                          @NonNull MaterialSwitch switchFreeTrial, @NonNull LsTextView termsOfUse,
                          @Nullable TextView text3DaysFree, @NonNull TextView textContinue,
                          @NonNull TextView textEnableTrial, @NonNull TextView titleWeek,
                          @NonNull TextView titleYear, @NonNull LsLinearView viewBottom,
                          @NonNull MaterialCardView viewContinue,
                          @Nullable MaterialCardView viewEnableFreeTrial,
                          @NonNull LinearLayout viewNoPayment, @NonNull ViewPager2 viewPager,
                          @NonNull View viewPriceWeek, @Nullable MaterialCardView viewTrial,
                          @NonNull MaterialCardView viewWeek, @NonNull MaterialCardView viewYear) {
        // rootView goes to root. The separate main parameter receives the same view when called
        // from bind.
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

    /**
     * Narrows the ViewBinding return type to LsConstraintView, so callers get the concrete root
     * class without a cast.
     */
    @Override
    @NonNull
    public LsConstraintView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching. The root's layout params are not resolved
     * against a parent.
     */
    @NonNull
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the view itself. That
        // way the inflated root, not the parent, is returned, and a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.paywall, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        // The binding is built from the inflated root, whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static PaywallBinding bind(@NonNull View rootView) {
        // id holds the ID being checked. When a required check fails, control falls out of the
        // nested ifs to the end of bind with id still naming the missing view.
        int id;
        id = R.id.checkboxWeek;
        // findChildViewById returns null when no descendant of the root has the ID. Its generic
        // result is cast to the declared type, so a view of another class fails here with
        // ClassCastException.
        AppCompatImageView checkboxWeek = ViewBindings.findChildViewById(rootView, id);
        if (checkboxWeek != null) {
            id = R.id.checkboxYear;
            AppCompatImageView checkboxYear = ViewBindings.findChildViewById(rootView, id);
            if (checkboxYear != null) {
                id = R.id.dotsIndicator;
                DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
                if (dotsIndicator != null) {
                    id = R.id.iconApp;
                    LsCardView iconApp = ViewBindings.findChildViewById(rootView, id);
                    if (iconApp != null) {
                        id = R.id.iconClose;
                        LsImageView iconClose = ViewBindings.findChildViewById(rootView, id);
                        if (iconClose != null) {
                            id = R.id.lineAlpha;
                            AppCompatImageView lineAlpha = ViewBindings.findChildViewById(rootView, id);
                            if (lineAlpha != null) {
                                // main needs no lookup because it is the root view itself; a root
                                // of another class throws ClassCastException here.
                                LsConstraintView main = (LsConstraintView) rootView;
                                id = R.id.navigatorBar;
                                LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView, id);
                                if (navigatorBar != null) {
                                    id = R.id.priceWeek;
                                    TextView priceWeek = ViewBindings.findChildViewById(rootView, id);
                                    if (priceWeek != null) {
                                        id = R.id.priceWeek3DaysFree;
                                        // No null check follows. priceWeek3DaysFree is optional,
                                        // and a missing view leaves it null without stopping the
                                        // chain.
                                        TextView priceWeek3DaysFree = ViewBindings.findChildViewById(rootView, id);
                                        id = R.id.priceWeekOfYear;
                                        TextView priceWeekOfYear = ViewBindings.findChildViewById(rootView, id);
                                        if (priceWeekOfYear != null) {
                                            id = R.id.priceYear;
                                            TextView priceYear = ViewBindings.findChildViewById(rootView, id);
                                            if (priceYear != null) {
                                                id = R.id.privacyPolicy;
                                                LsTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                if (privacyPolicy != null) {
                                                    id = R.id.scroll;
                                                    ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
                                                    if (scroll != null) {
                                                        id = R.id.statusBar;
                                                        LsFrameView statusBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (statusBar != null) {
                                                            id = R.id.switchFreeTrial;
                                                            MaterialSwitch switchFreeTrial = ViewBindings.findChildViewById(rootView, id);
                                                            if (switchFreeTrial != null) {
                                                                id = R.id.termsOfUse;
                                                                LsTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
                                                                if (termsOfUse != null) {
                                                                    id = R.id.text3DaysFree;
                                                                    // Optional lookup, stored even when null; id moves
                                                                    // straight on to textContinue.
                                                                    TextView text3DaysFree = ViewBindings.findChildViewById(rootView, id);
                                                                    id = R.id.textContinue;
                                                                    TextView textContinue = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textContinue != null) {
                                                                        id = R.id.textEnableTrial;
                                                                        TextView textEnableTrial = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textEnableTrial != null) {
                                                                            id = R.id.titleWeek;
                                                                            TextView titleWeek = ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleWeek != null) {
                                                                                id = R.id.titleYear;
                                                                                TextView titleYear = ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleYear != null) {
                                                                                    id = R.id.viewBottom;
                                                                                    LsLinearView viewBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewBottom != null) {
                                                                                        id = R.id.viewContinue;
                                                                                        MaterialCardView viewContinue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewContinue != null) {
                                                                                            id = R.id.viewEnableFreeTrial;
                                                                                            // Optional lookup; id moves on to viewNoPayment
                                                                                            // immediately, so a failure message never names this
                                                                                            // view.
                                                                                            MaterialCardView viewEnableFreeTrial = ViewBindings.findChildViewById(rootView, id);
                                                                                            id = R.id.viewNoPayment;
                                                                                            LinearLayout viewNoPayment = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewNoPayment != null) {
                                                                                                id = R.id.viewPager;
                                                                                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewPager != null) {
                                                                                                    id = R.id.viewPriceWeek;
                                                                                                    View viewPriceWeek = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewPriceWeek != null) {
                                                                                                        id = R.id.viewTrial;
                                                                                                        // Optional, like the other three unchecked lookups;
                                                                                                        // the chain goes on to viewWeek either way.
                                                                                                        MaterialCardView viewTrial = ViewBindings.findChildViewById(rootView, id);
                                                                                                        id = R.id.viewWeek;
                                                                                                        MaterialCardView viewWeek = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewWeek != null) {
                                                                                                            id = R.id.viewYear;
                                                                                                            MaterialCardView viewYear = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (viewYear != null) {
                                                                                                                // Reached only when every required lookup found its
                                                                                                                // view. rootView is cast again for the root
                                                                                                                // parameter, the same object already passed as main.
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
        // Reached only after a failed check. If the layout lacks R.id.titleYear, id still equals
        // R.id.titleYear, getResourceName returns its full name in package:id/titleYear form, and
        // the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with a required view missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
