package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView;
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView2;

/**
 * Holds a reference to every view in the remote control layout, looked up once by bind. All fields
 * are final and are set only by the constructor.
 */
public final class RemoteControlBinding2 implements ViewBinding {
    @NonNull2
    public final ConstraintLayout rootView;

    @NonNull2
    public final AppCompatImageView back;

    @NonNull2
    public final View back2;

    @NonNull2
    public final AppCompatImageView btnBrowser;

    @NonNull2
    public final View btnChannelDown;

    @NonNull2
    public final View btnChannelUp;

    @NonNull2
    public final AppCompatImageView btnNetflix;

    @NonNull2
    public final View btnVolumeDown;

    @NonNull2
    public final View btnVolumeUp;

    @NonNull2
    public final AppCompatImageView btnYoutube;

    @NonNull2
    public final AppCompatImageView buttonHome;

    @NonNull2
    public final AppCompatImageView buttonPower;

    @NonNull2
    public final LinearLayout channelBottom;

    @NonNull2
    public final AppCompatImageView exit;

    @NonNull2
    public final View exit2;

    @NonNull2
    public final AppCompatImageView imgDpadCircle;

    @NonNull2
    public final DpadControlsBinding includeDpadControls;

    @NonNull2
    public final AppCompatImageView info;

    @NonNull2
    public final View keyBoard;

    @NonNull2
    public final LsConstraintView layoutBtnChannel;

    @NonNull2
    public final LsConstraintView layoutBtnVolume;

    @NonNull2
    public final ConstraintLayout layoutDpad;

    @NonNull2
    public final ConstraintLayout layoutFunction;

    @NonNull2
    public final ConstraintLayout layoutKeypad;

    @NonNull2
    public final ConstraintLayout layoutPress;

    @NonNull2
    public final ConstraintLayout layoutTouchpad;

    @NonNull2
    public final AppCompatImageView menu;

    @NonNull2
    public final AppCompatImageView mute;

    @NonNull2
    public final AppCompatImageView pause;

    @NonNull2
    public final AppCompatImageView play;

    @NonNull2
    public final LinearLayout pressOrTouch;

    @NonNull2
    public final AppCompatImageView prev;

    @NonNull2
    public final AppCompatImageView record;

    @NonNull2
    public final RecyclerView recyclerKeypad;

    @NonNull2
    public final AppCompatImageView skip;

    @NonNull2
    public final AppCompatImageView source;

    @NonNull2
    public final AppCompatImageView stop;

    @NonNull2
    public final AppCompatImageView tool;

    @NonNull2
    public final LsConstraintView touchpadControl;

    @NonNull2
    public final AppCompatImageView viewA;

    @NonNull2
    public final LinearLayout viewAB;

    @NonNull2
    public final AppCompatImageView viewB;

    @NonNull2
    public final ConstraintLayout viewBottom;

    @NonNull2
    public final AppCompatImageView viewC;

    @NonNull2
    public final LinearLayout viewCD;

    @NonNull2
    public final LsConstraintView viewChannel;

    @NonNull2
    public final AppCompatImageView viewD;

    /**
     * This is the only nullable field. It is null when the layout has no such view, so callers
     * must check it before use.
     */
    @Nullable2
    public final ConstraintLayout viewGroupKeypad;

    @NonNull2
    public final LsConstraintView viewOption0;

    @NonNull2
    public final LsConstraintView viewOption1;

    @NonNull2
    public final View viewPress;

    @NonNull2
    public final LsConstraintView2 viewPressCircle;

    @NonNull2
    public final View viewTouch;

    @NonNull2
    public final LsConstraintView viewVolume;

    /**
     * Stores each argument as given without checking it. bind is the path that makes sure every
     * non-nullable view was found.
     */
    public RemoteControlBinding2(@NonNull2 ConstraintLayout rootView, @NonNull2 AppCompatImageView back,
            @NonNull2 View back2, @NonNull2 AppCompatImageView btnBrowser, @NonNull2 View btnChannelDown,
            @NonNull2 View btnChannelUp, @NonNull2 AppCompatImageView btnNetflix,
            @NonNull2 View btnVolumeDown, @NonNull2 View btnVolumeUp, @NonNull2 AppCompatImageView btnYoutube,
            @NonNull2 AppCompatImageView buttonHome, @NonNull2 AppCompatImageView buttonPower,
            @NonNull2 LinearLayout channelBottom, @NonNull2 AppCompatImageView exit, @NonNull2 View exit2,
            @NonNull2 AppCompatImageView imgDpadCircle, @NonNull2 DpadControlsBinding includeDpadControls,
            @NonNull2 AppCompatImageView info, @NonNull2 View keyBoard,
            @NonNull2 LsConstraintView layoutBtnChannel, @NonNull2 LsConstraintView layoutBtnVolume,
            @NonNull2 ConstraintLayout layoutDpad, @NonNull2 ConstraintLayout layoutFunction,
            @NonNull2 ConstraintLayout layoutKeypad, @NonNull2 ConstraintLayout layoutPress,
            @NonNull2 ConstraintLayout layoutTouchpad, @NonNull2 AppCompatImageView menu,
            @NonNull2 AppCompatImageView mute, @NonNull2 AppCompatImageView pause,
            @NonNull2 AppCompatImageView play, @NonNull2 LinearLayout pressOrTouch,
            @NonNull2 AppCompatImageView prev, @NonNull2 AppCompatImageView record,
            @NonNull2 RecyclerView recyclerKeypad, @NonNull2 AppCompatImageView skip,
            @NonNull2 AppCompatImageView source, @NonNull2 AppCompatImageView stop,
            @NonNull2 AppCompatImageView tool, @NonNull2 LsConstraintView touchpadControl,
            @NonNull2 AppCompatImageView viewA, @NonNull2 LinearLayout viewAB,
            @NonNull2 AppCompatImageView viewB, @NonNull2 ConstraintLayout viewBottom,
            @NonNull2 AppCompatImageView viewC, @NonNull2 LinearLayout viewCD,
            @NonNull2 LsConstraintView viewChannel, @NonNull2 AppCompatImageView viewD,
            @Nullable2 ConstraintLayout viewGroupKeypad, @NonNull2 LsConstraintView viewOption0,
            @NonNull2 LsConstraintView viewOption1, @NonNull2 View viewPress,
            @NonNull2 LsConstraintView2 viewPressCircle, @NonNull2 View viewTouch,
            @NonNull2 LsConstraintView viewVolume) {
        this.rootView = rootView;
        this.back = back;
        this.back2 = back2;
        this.btnBrowser = btnBrowser;
        this.btnChannelDown = btnChannelDown;
        this.btnChannelUp = btnChannelUp;
        this.btnNetflix = btnNetflix;
        this.btnVolumeDown = btnVolumeDown;
        this.btnVolumeUp = btnVolumeUp;
        this.btnYoutube = btnYoutube;
        this.buttonHome = buttonHome;
        this.buttonPower = buttonPower;
        this.channelBottom = channelBottom;
        this.exit = exit;
        this.exit2 = exit2;
        this.imgDpadCircle = imgDpadCircle;
        this.includeDpadControls = includeDpadControls;
        this.info = info;
        this.keyBoard = keyBoard;
        this.layoutBtnChannel = layoutBtnChannel;
        this.layoutBtnVolume = layoutBtnVolume;
        this.layoutDpad = layoutDpad;
        this.layoutFunction = layoutFunction;
        this.layoutKeypad = layoutKeypad;
        this.layoutPress = layoutPress;
        this.layoutTouchpad = layoutTouchpad;
        this.menu = menu;
        this.mute = mute;
        this.pause = pause;
        this.play = play;
        this.pressOrTouch = pressOrTouch;
        this.prev = prev;
        this.record = record;
        this.recyclerKeypad = recyclerKeypad;
        this.skip = skip;
        this.source = source;
        this.stop = stop;
        this.tool = tool;
        this.touchpadControl = touchpadControl;
        this.viewA = viewA;
        this.viewAB = viewAB;
        this.viewB = viewB;
        this.viewBottom = viewBottom;
        this.viewC = viewC;
        this.viewCD = viewCD;
        this.viewChannel = viewChannel;
        this.viewD = viewD;
        this.viewGroupKeypad = viewGroupKeypad;
        this.viewOption0 = viewOption0;
        this.viewOption1 = viewOption1;
        this.viewPress = viewPress;
        this.viewPressCircle = viewPressCircle;
        this.viewTouch = viewTouch;
        this.viewVolume = viewVolume;
    }

    @Override
    @NonNull2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull2
    public static RemoteControlBinding2 inflate(@NonNull2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull2
    public static RemoteControlBinding2 inflate(@NonNull2 LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attach set to false. parent still supplies layout params,
        // but the returned view is the layout's own root rather than parent, and that root is what
        // bind needs.
        View root = inflater.inflate(ResourceIds.Layout2.remoteControl2, parent, false);
        // The add is done here rather than by the inflater so that root stays the layout root.
        // Passing true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull2
    public static RemoteControlBinding2 bind(@NonNull2 View rootView) {
        // id is reassigned before each required lookup so that, after a break, it names the
        // missing view. A new required view must set id before its lookup, or a failure would
        // report the previous view's name.
        int id = ResourceIds.Id.back;
        // Every required lookup sits in this labeled block. The first null result breaks out to
        // the throw below, so later views are not searched. The return at the end of the block is
        // the only success path.
        missing_id: {
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missing_id;
            }

            id = ResourceIds.Id.back2;
            View back2 = ViewBindings.findChildViewById(rootView, id);
            if (back2 == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnBrowser;
            AppCompatImageView btnBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnBrowser == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnChannelDown;
            View btnChannelDown = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelDown == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnChannelUp;
            View btnChannelUp = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelUp == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnNetflix;
            AppCompatImageView btnNetflix = ViewBindings.findChildViewById(rootView, id);
            if (btnNetflix == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnVolumeDown;
            View btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeDown == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnVolumeUp;
            View btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeUp == null) {
                break missing_id;
            }

            id = ResourceIds.Id.btnYoutube;
            AppCompatImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (btnYoutube == null) {
                break missing_id;
            }

            id = ResourceIds.Id.buttonHome;
            AppCompatImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
            if (buttonHome == null) {
                break missing_id;
            }

            id = ResourceIds.Id.buttonPower;
            AppCompatImageView buttonPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonPower == null) {
                break missing_id;
            }

            id = ResourceIds.Id.channelBottom;
            LinearLayout channelBottom = ViewBindings.findChildViewById(rootView, id);
            if (channelBottom == null) {
                break missing_id;
            }

            id = ResourceIds.Id.exit;
            AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missing_id;
            }

            id = ResourceIds.Id.exit2;
            View exit2 = ViewBindings.findChildViewById(rootView, id);
            if (exit2 == null) {
                break missing_id;
            }

            id = ResourceIds.Id.imgDpadCircle;
            AppCompatImageView imgDpadCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgDpadCircle == null) {
                break missing_id;
            }

            id = ResourceIds.Id.includeDpadControls;
            View includeDpadControlsView = ViewBindings.findChildViewById(rootView, id);
            if (includeDpadControlsView == null) {
                break missing_id;
            }
            // The include is found by its own id in this layout, and then DpadControlsBinding
            // binds its contents. includeDpadControls holds that nested binding, not the view.
            DpadControlsBinding includeDpadControls = DpadControlsBinding.bind(includeDpadControlsView);

            id = ResourceIds.Id.info;
            AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missing_id;
            }

            id = ResourceIds.Id.keyBoard;
            View keyBoard = ViewBindings.findChildViewById(rootView, id);
            if (keyBoard == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutBtnChannel;
            LsConstraintView layoutBtnChannel = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnChannel == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutBtnVolume;
            LsConstraintView layoutBtnVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnVolume == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutDpad;
            ConstraintLayout layoutDpad = ViewBindings.findChildViewById(rootView, id);
            if (layoutDpad == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutFunction;
            ConstraintLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunction == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutKeypad;
            ConstraintLayout layoutKeypad = ViewBindings.findChildViewById(rootView, id);
            if (layoutKeypad == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutPress;
            ConstraintLayout layoutPress = ViewBindings.findChildViewById(rootView, id);
            if (layoutPress == null) {
                break missing_id;
            }

            id = ResourceIds.Id.layoutTouchpad;
            ConstraintLayout layoutTouchpad = ViewBindings.findChildViewById(rootView, id);
            if (layoutTouchpad == null) {
                break missing_id;
            }

            id = ResourceIds.Id.menu;
            AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missing_id;
            }

            id = ResourceIds.Id.mute;
            AppCompatImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missing_id;
            }

            id = ResourceIds.Id.pause;
            AppCompatImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missing_id;
            }

            id = ResourceIds.Id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missing_id;
            }

            id = ResourceIds.Id.pressOrTouch;
            LinearLayout pressOrTouch = ViewBindings.findChildViewById(rootView, id);
            if (pressOrTouch == null) {
                break missing_id;
            }

            id = ResourceIds.Id.prev;
            AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missing_id;
            }

            id = ResourceIds.Id.record;
            AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) {
                break missing_id;
            }

            id = ResourceIds.Id.recyclerKeypad;
            RecyclerView recyclerKeypad = ViewBindings.findChildViewById(rootView, id);
            if (recyclerKeypad == null) {
                break missing_id;
            }

            id = ResourceIds.Id.skip;
            AppCompatImageView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missing_id;
            }

            id = ResourceIds.Id.source;
            AppCompatImageView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missing_id;
            }

            id = ResourceIds.Id.stop;
            AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missing_id;
            }

            id = ResourceIds.Id.tool;
            AppCompatImageView tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missing_id;
            }

            id = ResourceIds.Id.touchpadControl;
            LsConstraintView touchpadControl = ViewBindings.findChildViewById(rootView, id);
            if (touchpadControl == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewA;
            AppCompatImageView viewA = ViewBindings.findChildViewById(rootView, id);
            if (viewA == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewAB;
            LinearLayout viewAB = ViewBindings.findChildViewById(rootView, id);
            if (viewAB == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewB;
            AppCompatImageView viewB = ViewBindings.findChildViewById(rootView, id);
            if (viewB == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewBottom;
            ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewC;
            AppCompatImageView viewC = ViewBindings.findChildViewById(rootView, id);
            if (viewC == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewCD;
            LinearLayout viewCD = ViewBindings.findChildViewById(rootView, id);
            if (viewCD == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewChannel;
            LsConstraintView viewChannel = ViewBindings.findChildViewById(rootView, id);
            if (viewChannel == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewD;
            AppCompatImageView viewD = ViewBindings.findChildViewById(rootView, id);
            if (viewD == null) {
                break missing_id;
            }

            // May be absent from the layout, so it is not checked.
            ConstraintLayout viewGroupKeypad = ViewBindings.findChildViewById(rootView, ResourceIds.Id.viewGroupKeypad);

            // The viewGroupKeypad lookup does not touch id, so id still holds viewD's id until
            // here. That is harmless because no break follows that lookup.
            id = ResourceIds.Id.viewOption0;
            LsConstraintView viewOption0 = ViewBindings.findChildViewById(rootView, id);
            if (viewOption0 == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewOption1;
            LsConstraintView viewOption1 = ViewBindings.findChildViewById(rootView, id);
            if (viewOption1 == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewPress;
            View viewPress = ViewBindings.findChildViewById(rootView, id);
            if (viewPress == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewPressCircle;
            LsConstraintView2 viewPressCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewPressCircle == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewTouch;
            View viewTouch = ViewBindings.findChildViewById(rootView, id);
            if (viewTouch == null) {
                break missing_id;
            }

            id = ResourceIds.Id.viewVolume;
            LsConstraintView viewVolume = ViewBindings.findChildViewById(rootView, id);
            if (viewVolume == null) {
                break missing_id;
            }

            // rootView is cast only here, after all lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new RemoteControlBinding2((ConstraintLayout) rootView, back, back2, btnBrowser,
                    btnChannelDown, btnChannelUp, btnNetflix, btnVolumeDown, btnVolumeUp, btnYoutube,
                    buttonHome, buttonPower, channelBottom, exit, exit2, imgDpadCircle, includeDpadControls,
                    info, keyBoard, layoutBtnChannel, layoutBtnVolume, layoutDpad, layoutFunction, layoutKeypad,
                    layoutPress, layoutTouchpad, menu, mute, pause, play, pressOrTouch, prev, record,
                    recyclerKeypad, skip, source, stop, tool, touchpadControl, viewA, viewAB, viewB,
                    viewBottom, viewC, viewCD, viewChannel, viewD, viewGroupKeypad, viewOption0, viewOption1,
                    viewPress, viewPressCircle, viewTouch, viewVolume);
        }
        // Reached only through a break out of missing_id. id still holds the last id assigned,
        // which is the view whose lookup came back null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
