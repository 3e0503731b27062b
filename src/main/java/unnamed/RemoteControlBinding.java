package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;

import tvcast.casttv.castchromecast.screencast.common.indicator.DotsIndicator;

/**
 * Holds typed references to the views of the remote control layout. Fields are set only in the
 * constructor. When built through bind, none is null, because bind throws before constructing if
 * any required view is absent.
 */
public final class RemoteControlBinding implements ViewBinding {
    /**
     * Same object as main; bind passes the root for both.
     */
    @NonNull2
    public final LsConstraintView rootView;

    @NonNull2
    public final LsImageView buttonBack;

    @NonNull2
    public final LsImageView buttonCC;

    @NonNull2
    public final LsImageView buttonHome;

    @NonNull2
    public final LsImageView buttonVolumeUp;

    @NonNull2
    public final LsImageView buttonMute;

    @NonNull2
    public final LsImageView buttonPower;

    @NonNull2
    public final LsImageView buttonVolumeDown;

    @NonNull2
    public final LsImageView buttonYoutube;

    @NonNull2
    public final DotsIndicator dotsIndicator;

    @NonNull2
    public final View iconBack;

    @NonNull2
    public final LsView lineView;

    @NonNull2
    public final LsConstraintView main;

    @NonNull2
    public final LsFrameView navigatorBar;

    @NonNull2
    public final LsFrameView statusBar;

    @NonNull2
    public final LsTextView titleCastDevice;

    @NonNull2
    public final LsCardView viewAdBanner;

    @NonNull2
    public final LsLinearView viewClickCastDevice;

    @NonNull2
    public final LsRelativeView viewHeader;

    @NonNull2
    public final ViewPager2 viewPager;

    @NonNull2
    public final LsView viewPress;

    /**
     * A different LsConstraintView class from the imported one, hence the qualified name; the cast
     * in bind must name the same class.
     */
    @NonNull2
    public final tvcast.casttv.castchromecast.screencast.common.widget.LsConstraintView viewPressTouch;

    @NonNull2
    public final AppCompatImageView viewRemote;

    @NonNull2
    public final LsRelativeView viewRemoteBack;

    @NonNull2
    public final LsView viewTouch;

    @NonNull2
    public final LsRelativeView viewVolume;

    /**
     * Arguments are positional and some names differ from the fields: buttonIncreaseVolumeControl
     * is stored as buttonVolumeUp and buttonReduceVolumeControl as buttonVolumeDown.
     */
    public RemoteControlBinding(@NonNull2 LsConstraintView rootView, @NonNull2 LsImageView buttonBackControl,
            @NonNull2 LsImageView buttonCCControl, @NonNull2 LsImageView buttonHomeControl,
            @NonNull2 LsImageView buttonIncreaseVolumeControl, @NonNull2 LsImageView buttonMuteControl,
            @NonNull2 LsImageView buttonPowerControl, @NonNull2 LsImageView buttonReduceVolumeControl,
            @NonNull2 LsImageView buttonYoutubeControl, @NonNull2 DotsIndicator dotsIndicator,
            @NonNull2 View iconBack, @NonNull2 LsView lineView, @NonNull2 LsConstraintView main,
            @NonNull2 LsFrameView navigatorBar,
            @NonNull2 LsFrameView statusBar, @NonNull2 LsTextView titleCastDevice,
            @NonNull2 LsCardView viewAdBanner, @NonNull2 LsLinearView viewClickCastDevice,
            @NonNull2 LsRelativeView viewHeader, @NonNull2 ViewPager2 viewPager,
            @NonNull2 LsView viewPress,
            @NonNull2 tvcast.casttv.castchromecast.screencast.common.widget.LsConstraintView viewPressTouch,
            @NonNull2 AppCompatImageView viewRemote, @NonNull2 LsRelativeView viewRemoteBack,
            @NonNull2 LsView viewTouch, @NonNull2 LsRelativeView viewVolume) {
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

    /**
     * Returns the same view as main.
     */
    @Override
    @NonNull2
    public LsConstraintView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and takes no layout params from a
     * container.
     */
    @NonNull2
    public static RemoteControlBinding inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static RemoteControlBinding inflate(@NonNull2 LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view by hand afterwards, so root is the
        // inflated view rather than the parent. Passing parent still lets layout params be
        // generated from it.
        View root = inflater.inflate(ResourceIds.Layout2.remoteControl, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first missing one. A child
     * whose type does not match its cast throws ClassCastException instead of the missing-view
     * error.
     */
    @NonNull2
    public static RemoteControlBinding bind(@NonNull2 View rootView) {
        // Holds the id of the lookup in progress, so after a failed null check it still names the
        // missing view.
        int id;
        id = ResourceIds.Id.buttonBackControl;
        LsImageView buttonBack = (LsImageView) ViewBindings.findChildViewById(rootView, id);
        if (buttonBack != null) {
            id = ResourceIds.Id.buttonCCControl;
            LsImageView buttonCC = (LsImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonCC != null) {
                id = ResourceIds.Id.buttonHomeControl;
                LsImageView buttonHome = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                if (buttonHome != null) {
                    id = ResourceIds.Id.buttonIncreaseVolumeControl;
                    LsImageView buttonVolumeUp = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                    if (buttonVolumeUp != null) {
                        id = ResourceIds.Id.buttonMuteControl;
                        LsImageView buttonMute = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                        if (buttonMute != null) {
                            id = ResourceIds.Id.buttonPowerControl;
                            LsImageView buttonPower = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                            if (buttonPower != null) {
                                id = ResourceIds.Id.buttonReduceVolumeControl;
                                LsImageView buttonVolumeDown = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                                if (buttonVolumeDown != null) {
                                    id = ResourceIds.Id.buttonYoutubeControl;
                                    LsImageView buttonYoutube = (LsImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (buttonYoutube != null) {
                                        id = ResourceIds.Id.dotsIndicator;
                                        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
                                        if (dotsIndicator != null) {
                                            id = ResourceIds.Id.iconBack;
                                            // Kept as a plain View, so a view of any type with
                                            // this id is accepted.
                                            View iconBack = ViewBindings.findChildViewById(rootView, id);
                                            if (iconBack != null) {
                                                id = ResourceIds.Id.lineView;
                                                LsView lineView = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                if (lineView != null) {
                                                    // main is the root itself, not looked up by id. A
                                                    // root that is not an LsConstraintView fails this
                                                    // cast, but only after the earlier lookups pass.
                                                    LsConstraintView main = (LsConstraintView) rootView;
                                                    id = ResourceIds.Id.navigatorBar;
                                                    LsFrameView navigatorBar = (LsFrameView) ViewBindings.findChildViewById(rootView, id);
                                                    if (navigatorBar != null) {
                                                        id = ResourceIds.Id.statusBar;
                                                        LsFrameView statusBar = (LsFrameView) ViewBindings.findChildViewById(rootView, id);
                                                        if (statusBar != null) {
                                                            id = ResourceIds.Id.titleCastDevice;
                                                            LsTextView titleCastDevice = (LsTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleCastDevice != null) {
                                                                id = ResourceIds.Id.viewAdBanner;
                                                                LsCardView viewAdBanner = (LsCardView) ViewBindings.findChildViewById(rootView, id);
                                                                if (viewAdBanner != null) {
                                                                    id = ResourceIds.Id.viewClickCastDevice;
                                                                    LsLinearView viewClickCastDevice = (LsLinearView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewClickCastDevice != null) {
                                                                        id = ResourceIds.Id.viewHeader;
                                                                        LsRelativeView viewHeader = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewHeader != null) {
                                                                            id = ResourceIds.Id.viewPager;
                                                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewPager != null) {
                                                                                id = ResourceIds.Id.viewPress;
                                                                                LsView viewPress = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewPress != null) {
                                                                                    id = ResourceIds.Id.viewPressTouch;
                                                                                    tvcast.casttv.castchromecast.screencast.common.widget.LsConstraintView viewPressTouch = (tvcast.casttv.castchromecast.screencast.common.widget.LsConstraintView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewPressTouch != null) {
                                                                                        id = ResourceIds.Id.viewRemote;
                                                                                        AppCompatImageView viewRemote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewRemote != null) {
                                                                                            id = ResourceIds.Id.viewRemoteBack;
                                                                                            LsRelativeView viewRemoteBack = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewRemoteBack != null) {
                                                                                                id = ResourceIds.Id.viewTouch;
                                                                                                LsView viewTouch = (LsView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewTouch != null) {
                                                                                                    id = ResourceIds.Id.viewVolume;
                                                                                                    LsRelativeView viewVolume = (LsRelativeView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (viewVolume != null) {
                                                                                                        // The root is passed twice, as rootView and as main.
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
        // Reached only when a lookup returned null. The message carries that id's resource name;
        // for example, a layout without viewVolume is reported with viewVolume's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
