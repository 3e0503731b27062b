/*
 * View binding for the remote control layout: it inflates the layout or wraps an existing view
 * tree, then holds typed references to its root and 24 child views. bind looks up each child by
 * resource id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The binding is built only after every lookup has succeeded. inflate never attaches during
 * inflation; it adds the root to the parent afterwards when asked, then hands off to bind. The
 * root is stored twice, as rootView and as main, and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;

import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

public final class RemoteControlBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView rootView;

    /**
     * Looked up by the id buttonBackControl; the field name differs from the layout id.
     */
    @NonNull
    public final LsImageView buttonBack;

    /**
     * Looked up by the id buttonCCControl.
     */
    @NonNull
    public final LsImageView buttonCC;

    /**
     * Looked up by the id buttonHomeControl.
     */
    @NonNull
    public final LsImageView buttonHome;

    /**
     * Looked up by the id buttonIncreaseVolumeControl, so searching the layout for the field name
     * will not find it.
     */
    @NonNull
    public final LsImageView buttonVolumeUp;

    /**
     * Looked up by the id buttonMuteControl.
     */
    @NonNull
    public final LsImageView buttonMute;

    /**
     * Looked up by the id buttonPowerControl.
     */
    @NonNull
    public final LsImageView buttonPower;

    /**
     * Looked up by the id buttonReduceVolumeControl; the field name and the id use different
     * words.
     */
    @NonNull
    public final LsImageView buttonVolumeDown;

    /**
     * Looked up by the id buttonYoutubeControl.
     */
    @NonNull
    public final LsImageView buttonYoutube;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * Typed as plain View, so bind accepts any view class for this id.
     */
    @NonNull
    public final View iconBack;

    @NonNull
    public final LsView lineView;

    /**
     * Not looked up: bind sets this to the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public final LsConstraintView main;

    @NonNull
    public final LsFrameView navigatorBar;

    @NonNull
    public final LsFrameView statusBar;

    @NonNull
    public final LsTextView titleCastDevice;

    @NonNull
    public final LsCardView viewAdBanner;

    @NonNull
    public final LsLinearView viewClickCastDevice;

    @NonNull
    public final LsRelativeView viewHeader;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LsView viewPress;

    /**
     * This LsConstraintView comes from a different package than the one used for rootView and
     * main. bind casts to exactly this class, so the layout must declare it for this id.
     */
    @NonNull
    public final tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView viewPressTouch;

    @NonNull
    public final AppCompatImageView viewRemote;

    @NonNull
    public final LsRelativeView viewRemoteBack;

    @NonNull
    public final LsView viewTouch;

    @NonNull
    public final LsRelativeView viewVolume;

    /**
     * Parameters keep the layout id names and are stored in fields with other names, such as
     * buttonIncreaseVolumeControl into buttonVolumeUp. Many neighbouring parameters share a type,
     * so a swapped argument in bind would still compile; the argument order there must match this
     * list.
     */
    public RemoteControlBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView buttonBackControl,
            @NonNull LsImageView buttonCCControl, @NonNull LsImageView buttonHomeControl,
            @NonNull LsImageView buttonIncreaseVolumeControl, @NonNull LsImageView buttonMuteControl,
            @NonNull LsImageView buttonPowerControl, @NonNull LsImageView buttonReduceVolumeControl,
            @NonNull LsImageView buttonYoutubeControl, @NonNull DotsIndicator dotsIndicator,
            @NonNull View iconBack, @NonNull LsView lineView, @NonNull LsConstraintView main,
            @NonNull LsFrameView navigatorBar,
            @NonNull LsFrameView statusBar, @NonNull LsTextView titleCastDevice,
            @NonNull LsCardView viewAdBanner, @NonNull LsLinearView viewClickCastDevice,
            @NonNull LsRelativeView viewHeader, @NonNull ViewPager2 viewPager,
            @NonNull LsView viewPress,
            @NonNull tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView viewPressTouch,
            @NonNull AppCompatImageView viewRemote, @NonNull LsRelativeView viewRemoteBack,
            @NonNull LsView viewTouch, @NonNull LsRelativeView viewVolume) {
        this.rootView = rootView;
        this.buttonBack = buttonBackControl;
        this.buttonCC = buttonCCControl;
        this.buttonHome = buttonHomeControl;
        this.buttonVolumeUp = buttonIncreaseVolumeControl;
        this.buttonMute = buttonMuteControl;
        this.buttonPower = buttonPowerControl;
        this.buttonVolumeDown = buttonReduceVolumeControl;
        this.buttonYoutube = buttonYoutubeControl;
        this.dotsIndicator = dotsIndicator;
        this.iconBack = iconBack;
        this.lineView = lineView;
        this.main = main;
        this.navigatorBar = navigatorBar;
        this.statusBar = statusBar;
        this.titleCastDevice = titleCastDevice;
        this.viewAdBanner = viewAdBanner;
        this.viewClickCastDevice = viewClickCastDevice;
        this.viewHeader = viewHeader;
        this.viewPager = viewPager;
        this.viewPress = viewPress;
        this.viewPressTouch = viewPressTouch;
        this.viewRemote = viewRemote;
        this.viewRemoteBack = viewRemoteBack;
        this.viewTouch = viewTouch;
        this.viewVolume = viewVolume;
    }

    @Override
    @NonNull
    public LsConstraintView getRoot() {
        // Same object as main, since bind passes the root for both.
        return rootView;
    }

    @NonNull
    public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation, so inflate returns the layout's root
        // rather than the parent, and bind always receives the root.
        View root = inflater.inflate(R.layout.remote_control, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RemoteControlBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so when one fails, the code after the nested
        // checks knows which resource to report.
        int id;
        id = R.id.buttonBackControl;
        // findChildViewById searches below the root. A null result skips the remaining lookups and
        // drops through to the error at the end, so only the first missing view is reported even
        // if several are absent.
        LsImageView buttonBack = (LsImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonBack != null) {
            id = R.id.buttonCCControl;
            LsImageView buttonCC = (LsImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonCC != null) {
                id = R.id.buttonHomeControl;
                LsImageView buttonHome = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                if (buttonHome != null) {
                    id = R.id.buttonIncreaseVolumeControl;
                    // The lookup uses the id buttonIncreaseVolumeControl but stores the result
                    // under the field name buttonVolumeUp.
                    LsImageView buttonVolumeUp = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                    if (buttonVolumeUp != null) {
                        id = R.id.buttonMuteControl;
                        LsImageView buttonMute = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                        if (buttonMute != null) {
                            id = R.id.buttonPowerControl;
                            LsImageView buttonPower = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                            if (buttonPower != null) {
                                id = R.id.buttonReduceVolumeControl;
                                // The lookup uses the id buttonReduceVolumeControl but stores the
                                // result under the field name buttonVolumeDown.
                                LsImageView buttonVolumeDown = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                                if (buttonVolumeDown != null) {
                                    id = R.id.buttonYoutubeControl;
                                    LsImageView buttonYoutube = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (buttonYoutube != null) {
                                        id = R.id.dotsIndicator;
                                        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
                                        if (dotsIndicator != null) {
                                            id = R.id.iconBack;
                                            // No cast here, so any view type with this id passes.
                                            View iconBack = ViewBindings.findChildViewById(rootView, id);
                                            if (iconBack != null) {
                                                id = R.id.lineView;
                                                LsView lineView = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                if (lineView != null) {
                                                    // main is the root itself, cast rather than looked
                                                    // up, so this step cannot report a missing id. If
                                                    // the root is another class, the cast throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    LsConstraintView main = (LsConstraintView) rootView;
                                                    id = R.id.navigatorBar;
                                                    LsFrameView navigatorBar = (LsFrameView) ViewBindings.findChildViewById(rootView, id);
                                                    if (navigatorBar != null) {
                                                        id = R.id.statusBar;
                                                        LsFrameView statusBar = (LsFrameView) ViewBindings.findChildViewById(rootView, id);
                                                        if (statusBar != null) {
                                                            id = R.id.titleCastDevice;
                                                            LsTextView titleCastDevice = (LsTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleCastDevice != null) {
                                                                id = R.id.viewAdBanner;
                                                                LsCardView viewAdBanner = (LsCardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (viewAdBanner != null) {
                                                                    id = R.id.viewClickCastDevice;
                                                                    LsLinearView viewClickCastDevice = (LsLinearView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewClickCastDevice != null) {
                                                                        id = R.id.viewHeader;
                                                                        LsRelativeView viewHeader = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewHeader != null) {
                                                                            id = R.id.viewPager;
                                                                            // The cast ties this id to ViewPager2; a different
                                                                            // widget under this id fails with
                                                                            // ClassCastException, not the missing-view message.
                                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewPager != null) {
                                                                                id = R.id.viewPress;
                                                                                LsView viewPress = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewPress != null) {
                                                                                    id = R.id.viewPressTouch;
                                                                                    // Fully qualified because the imported
                                                                                    // LsConstraintView name is already taken by the
                                                                                    // root's class.
                                                                                    tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView viewPressTouch = (tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewPressTouch != null) {
                                                                                        id = R.id.viewRemote;
                                                                                        AppCompatImageView viewRemote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewRemote != null) {
                                                                                            id = R.id.viewRemoteBack;
                                                                                            LsRelativeView viewRemoteBack = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewRemoteBack != null) {
                                                                                                id = R.id.viewTouch;
                                                                                                LsView viewTouch = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewTouch != null) {
                                                                                                    id = R.id.viewVolume;
                                                                                                    LsRelativeView viewVolume = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewVolume != null) {
                                                                                                        // Reached only after all 24 lookups succeed; main is
                                                                                                        // passed twice, first as the root and again as the
                                                                                                        // main field.
                                                                                                        return new RemoteControlBinding(main,
                                                                                                                buttonBack, buttonCC, buttonHome, buttonVolumeUp,
                                                                                                                buttonMute, buttonPower, buttonVolumeDown, buttonYoutube,
                                                                                                                dotsIndicator, iconBack, lineView, main, navigatorBar,
                                                                                                                statusBar, titleCastDevice, viewAdBanner,
                                                                                                                viewClickCastDevice, viewHeader, viewPager, viewPress,
                                                                                                                viewPressTouch, viewRemote, viewRemoteBack, viewTouch,
                                                                                                                viewVolume);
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
        // Reached only when some lookup returned null, and id still holds that lookup's id. For
        // example, if viewPager is absent, id is R.id.viewPager, and getResourceName turns it into
        // the resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
