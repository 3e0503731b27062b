/*
 * Holds typed references to the views of one inflated remote-control layout, so callers can reach
 * them without their own lookups. Either inflate method inflates the layout and passes its root to
 * bind. Bind looks up each child by id, builds the nested DpadControlsBinding for the included
 * block, and hands every result to the constructor. All fields are final, so the set is fixed once
 * bind returns. The first required view that is not found stops the lookups with a
 * NullPointerException naming its id; only viewGroupKeypad may come back null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView;

/**
 * ViewBinding asks only for getRoot; everything else here is public final fields filled once by
 * the constructor.
 */
public final class RemoteControlBinding2 implements ViewBinding {
    /**
     * Root of the bound hierarchy and the value getRoot returns. Bind casts the view it was given
     * to ConstraintLayout, so a layout whose root has another class fails there with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    /**
     * Declared as plain View, like btnChannelDown, btnChannelUp, btnVolumeDown, btnVolumeUp,
     * exit2, keyBoard, viewPress and viewTouch. The lookup in bind therefore accepts any view
     * class with this id, and callers get no typed methods beyond View.
     */
    @NonNull
    public final View back2;

    @NonNull
    public final AppCompatImageView btnBrowser;

    @NonNull
    public final View btnChannelDown;

    @NonNull
    public final View btnChannelUp;

    @NonNull
    public final AppCompatImageView btnNetflix;

    @NonNull
    public final View btnVolumeDown;

    @NonNull
    public final View btnVolumeUp;

    @NonNull
    public final AppCompatImageView btnYoutube;

    @NonNull
    public final AppCompatImageView buttonHome;

    @NonNull
    public final AppCompatImageView buttonPower;

    @NonNull
    public final LinearLayout channelBottom;

    @NonNull
    public final AppCompatImageView exit;

    @NonNull
    public final View exit2;

    @NonNull
    public final AppCompatImageView imgDpadCircle;

    /**
     * Not a view but a nested binding, built by DpadControlsBinding.bind from the view with the
     * includeDpadControls id. Bind checks that this view exists before handing it over, and the
     * views inside the included block are reached through this object.
     */
    @NonNull
    public final DpadControlsBinding includeDpadControls;

    @NonNull
    public final AppCompatImageView info;

    @NonNull
    public final View keyBoard;

    /**
     * The lookup assigns to LsConstraintView, so the view with this id must be of that class or a
     * subclass. The same holds for layoutBtnVolume, touchpadControl, viewChannel, viewOption0,
     * viewOption1, viewPressCircle and viewVolume.
     */
    @NonNull
    public final LsConstraintView layoutBtnChannel;

    @NonNull
    public final LsConstraintView layoutBtnVolume;

    @NonNull
    public final ConstraintLayout layoutDpad;

    @NonNull
    public final ConstraintLayout layoutFunction;

    @NonNull
    public final ConstraintLayout layoutKeypad;

    @NonNull
    public final ConstraintLayout layoutPress;

    @NonNull
    public final ConstraintLayout layoutTouchpad;

    @NonNull
    public final AppCompatImageView menu;

    @NonNull
    public final AppCompatImageView mute;

    @NonNull
    public final AppCompatImageView pause;

    @NonNull
    public final AppCompatImageView play;

    @NonNull
    public final LinearLayout pressOrTouch;

    @NonNull
    public final AppCompatImageView prev;

    @NonNull
    public final AppCompatImageView record;

    /**
     * Handed over exactly as found: this class sets no adapter or layout manager on it, so these
     * come from the layout or from the code using the binding.
     */
    @NonNull
    public final RecyclerView recyclerKeypad;

    @NonNull
    public final AppCompatImageView skip;

    @NonNull
    public final AppCompatImageView source;

    @NonNull
    public final AppCompatImageView stop;

    @NonNull
    public final AppCompatImageView tool;

    @NonNull
    public final LsConstraintView touchpadControl;

    @NonNull
    public final AppCompatImageView viewA;

    @NonNull
    public final LinearLayout viewAB;

    @NonNull
    public final AppCompatImageView viewB;

    @NonNull
    public final ConstraintLayout viewBottom;

    @NonNull
    public final AppCompatImageView viewC;

    @NonNull
    public final LinearLayout viewCD;

    @NonNull
    public final LsConstraintView viewChannel;

    @NonNull
    public final AppCompatImageView viewD;

    /**
     * The only field that may be null, because bind looks this id up without a check. Code reading
     * it must test for null before use.
     */
    @Nullable
    public final ConstraintLayout viewGroupKeypad;

    @NonNull
    public final LsConstraintView viewOption0;

    @NonNull
    public final LsConstraintView viewOption1;

    @NonNull
    public final View viewPress;

    @NonNull
    public final LsConstraintView viewPressCircle;

    @NonNull
    public final View viewTouch;

    @NonNull
    public final LsConstraintView viewVolume;

    /**
     * Stores each argument in the field of the same name without any checks; the annotations are
     * not enforced at runtime, so only bind guarantees non-null values. Many neighbouring
     * parameters share a type, such as the AppCompatImageView run menu, mute, pause, play.
     * Swapping two such arguments still compiles but binds views to the wrong fields, so the order
     * in bind's call must match this list.
     */
    public RemoteControlBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
            @NonNull View back2, @NonNull AppCompatImageView btnBrowser, @NonNull View btnChannelDown,
            @NonNull View btnChannelUp, @NonNull AppCompatImageView btnNetflix,
            @NonNull View btnVolumeDown, @NonNull View btnVolumeUp, @NonNull AppCompatImageView btnYoutube,
            @NonNull AppCompatImageView buttonHome, @NonNull AppCompatImageView buttonPower,
            @NonNull LinearLayout channelBottom, @NonNull AppCompatImageView exit, @NonNull View exit2,
            @NonNull AppCompatImageView imgDpadCircle, @NonNull DpadControlsBinding includeDpadControls,
            @NonNull AppCompatImageView info, @NonNull View keyBoard,
            @NonNull LsConstraintView layoutBtnChannel, @NonNull LsConstraintView layoutBtnVolume,
            @NonNull ConstraintLayout layoutDpad, @NonNull ConstraintLayout layoutFunction,
            @NonNull ConstraintLayout layoutKeypad, @NonNull ConstraintLayout layoutPress,
            @NonNull ConstraintLayout layoutTouchpad, @NonNull AppCompatImageView menu,
            @NonNull AppCompatImageView mute, @NonNull AppCompatImageView pause,
            @NonNull AppCompatImageView play, @NonNull LinearLayout pressOrTouch,
            @NonNull AppCompatImageView prev, @NonNull AppCompatImageView record,
            @NonNull RecyclerView recyclerKeypad, @NonNull AppCompatImageView skip,
            @NonNull AppCompatImageView source, @NonNull AppCompatImageView stop,
            @NonNull AppCompatImageView tool, @NonNull LsConstraintView touchpadControl,
            @NonNull AppCompatImageView viewA, @NonNull LinearLayout viewAB,
            @NonNull AppCompatImageView viewB, @NonNull ConstraintLayout viewBottom,
            @NonNull AppCompatImageView viewC, @NonNull LinearLayout viewCD,
            @NonNull LsConstraintView viewChannel, @NonNull AppCompatImageView viewD,
            @Nullable ConstraintLayout viewGroupKeypad, @NonNull LsConstraintView viewOption0,
            @NonNull LsConstraintView viewOption1, @NonNull View viewPress,
            @NonNull LsConstraintView viewPressCircle, @NonNull View viewTouch,
            @NonNull LsConstraintView viewVolume) {
        // The binding only holds references; it does not copy, wrap or change any view it
        // receives.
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

    /**
     * Returns the ConstraintLayout that bind received, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static RemoteControlBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoteControlBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here and is done by addView below instead. That way inflate
        // returns the inflated layout itself rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.remote_control2, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws; when attachToParent was true, the root is
        // already in parent by then.
        return bind(root);
    }

    @NonNull
    public static RemoteControlBinding2 bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so when a check fails and
        // breaks out of the labelled block, the throw below reports that id. Example: if back is
        // found but back2 is not, id was set to back2's id before the lookup, and the message
        // names back2.
        int id = R.id.back;
        // Each break missing_id leaves this block and skips the constructor call, landing on the
        // throw. Lookups run in the order written, so only the first missing view is reported even
        // if several are absent.
        missing_id: {
            // findChildViewById returns null when no child has the id. The assignment casts the
            // result to the variable's type, so a view of an unrelated class throws
            // ClassCastException here instead of reaching the null check.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missing_id;
            }

            // The same three steps repeat for every required view: set id, look up, break on null.
            // A new required view needs all three; without the id assignment, its failure would
            // report the previous view's id.
            id = R.id.back2;
            View back2 = ViewBindings.findChildViewById(rootView, id);
            if (back2 == null) {
                break missing_id;
            }

            id = R.id.btnBrowser;
            AppCompatImageView btnBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnBrowser == null) {
                break missing_id;
            }

            id = R.id.btnChannelDown;
            View btnChannelDown = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelDown == null) {
                break missing_id;
            }

            id = R.id.btnChannelUp;
            View btnChannelUp = ViewBindings.findChildViewById(rootView, id);
            if (btnChannelUp == null) {
                break missing_id;
            }

            id = R.id.btnNetflix;
            AppCompatImageView btnNetflix = ViewBindings.findChildViewById(rootView, id);
            if (btnNetflix == null) {
                break missing_id;
            }

            id = R.id.btnVolumeDown;
            View btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeDown == null) {
                break missing_id;
            }

            id = R.id.btnVolumeUp;
            View btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
            if (btnVolumeUp == null) {
                break missing_id;
            }

            id = R.id.btnYoutube;
            AppCompatImageView btnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (btnYoutube == null) {
                break missing_id;
            }

            id = R.id.buttonHome;
            AppCompatImageView buttonHome = ViewBindings.findChildViewById(rootView, id);
            if (buttonHome == null) {
                break missing_id;
            }

            id = R.id.buttonPower;
            AppCompatImageView buttonPower = ViewBindings.findChildViewById(rootView, id);
            if (buttonPower == null) {
                break missing_id;
            }

            id = R.id.channelBottom;
            LinearLayout channelBottom = ViewBindings.findChildViewById(rootView, id);
            if (channelBottom == null) {
                break missing_id;
            }

            id = R.id.exit;
            AppCompatImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missing_id;
            }

            id = R.id.exit2;
            View exit2 = ViewBindings.findChildViewById(rootView, id);
            if (exit2 == null) {
                break missing_id;
            }

            id = R.id.imgDpadCircle;
            AppCompatImageView imgDpadCircle = ViewBindings.findChildViewById(rootView, id);
            if (imgDpadCircle == null) {
                break missing_id;
            }

            id = R.id.includeDpadControls;
            // The included block is first looked up as a plain View, so its absence is reported
            // with this method's message before any wrapping.
            View includeDpadControlsView = ViewBindings.findChildViewById(rootView, id);
            if (includeDpadControlsView == null) {
                break missing_id;
            }
            // This runs before the remaining lookups, so the nested binding is built even when a
            // later required view turns out to be missing and bind throws.
            DpadControlsBinding includeDpadControls = DpadControlsBinding.bind(includeDpadControlsView);

            id = R.id.info;
            AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missing_id;
            }

            id = R.id.keyBoard;
            View keyBoard = ViewBindings.findChildViewById(rootView, id);
            if (keyBoard == null) {
                break missing_id;
            }

            id = R.id.layoutBtnChannel;
            LsConstraintView layoutBtnChannel = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnChannel == null) {
                break missing_id;
            }

            id = R.id.layoutBtnVolume;
            LsConstraintView layoutBtnVolume = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnVolume == null) {
                break missing_id;
            }

            id = R.id.layoutDpad;
            ConstraintLayout layoutDpad = ViewBindings.findChildViewById(rootView, id);
            if (layoutDpad == null) {
                break missing_id;
            }

            id = R.id.layoutFunction;
            ConstraintLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunction == null) {
                break missing_id;
            }

            id = R.id.layoutKeypad;
            ConstraintLayout layoutKeypad = ViewBindings.findChildViewById(rootView, id);
            if (layoutKeypad == null) {
                break missing_id;
            }

            id = R.id.layoutPress;
            ConstraintLayout layoutPress = ViewBindings.findChildViewById(rootView, id);
            if (layoutPress == null) {
                break missing_id;
            }

            id = R.id.layoutTouchpad;
            ConstraintLayout layoutTouchpad = ViewBindings.findChildViewById(rootView, id);
            if (layoutTouchpad == null) {
                break missing_id;
            }

            id = R.id.menu;
            AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missing_id;
            }

            id = R.id.mute;
            AppCompatImageView mute = ViewBindings.findChildViewById(rootView, id);
            if (mute == null) {
                break missing_id;
            }

            id = R.id.pause;
            AppCompatImageView pause = ViewBindings.findChildViewById(rootView, id);
            if (pause == null) {
                break missing_id;
            }

            id = R.id.play;
            AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missing_id;
            }

            id = R.id.pressOrTouch;
            LinearLayout pressOrTouch = ViewBindings.findChildViewById(rootView, id);
            if (pressOrTouch == null) {
                break missing_id;
            }

            id = R.id.prev;
            AppCompatImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missing_id;
            }

            id = R.id.record;
            AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) {
                break missing_id;
            }

            id = R.id.recyclerKeypad;
            RecyclerView recyclerKeypad = ViewBindings.findChildViewById(rootView, id);
            if (recyclerKeypad == null) {
                break missing_id;
            }

            id = R.id.skip;
            AppCompatImageView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missing_id;
            }

            id = R.id.source;
            AppCompatImageView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missing_id;
            }

            id = R.id.stop;
            AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
            if (stop == null) {
                break missing_id;
            }

            id = R.id.tool;
            AppCompatImageView tool = ViewBindings.findChildViewById(rootView, id);
            if (tool == null) {
                break missing_id;
            }

            id = R.id.touchpadControl;
            LsConstraintView touchpadControl = ViewBindings.findChildViewById(rootView, id);
            if (touchpadControl == null) {
                break missing_id;
            }

            id = R.id.viewA;
            AppCompatImageView viewA = ViewBindings.findChildViewById(rootView, id);
            if (viewA == null) {
                break missing_id;
            }

            id = R.id.viewAB;
            LinearLayout viewAB = ViewBindings.findChildViewById(rootView, id);
            if (viewAB == null) {
                break missing_id;
            }

            id = R.id.viewB;
            AppCompatImageView viewB = ViewBindings.findChildViewById(rootView, id);
            if (viewB == null) {
                break missing_id;
            }

            id = R.id.viewBottom;
            ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missing_id;
            }

            id = R.id.viewC;
            AppCompatImageView viewC = ViewBindings.findChildViewById(rootView, id);
            if (viewC == null) {
                break missing_id;
            }

            id = R.id.viewCD;
            LinearLayout viewCD = ViewBindings.findChildViewById(rootView, id);
            if (viewCD == null) {
                break missing_id;
            }

            id = R.id.viewChannel;
            LsConstraintView viewChannel = ViewBindings.findChildViewById(rootView, id);
            if (viewChannel == null) {
                break missing_id;
            }

            id = R.id.viewD;
            AppCompatImageView viewD = ViewBindings.findChildViewById(rootView, id);
            if (viewD == null) {
                break missing_id;
            }

            // May be absent from the layout, so it is not checked.
            ConstraintLayout viewGroupKeypad = ViewBindings.findChildViewById(rootView, R.id.viewGroupKeypad);

            // Reassigning id here matters: the unchecked viewGroupKeypad lookup above left id at
            // viewD's value, and a failure on this lookup must report viewOption0's id instead.
            id = R.id.viewOption0;
            LsConstraintView viewOption0 = ViewBindings.findChildViewById(rootView, id);
            if (viewOption0 == null) {
                break missing_id;
            }

            id = R.id.viewOption1;
            LsConstraintView viewOption1 = ViewBindings.findChildViewById(rootView, id);
            if (viewOption1 == null) {
                break missing_id;
            }

            id = R.id.viewPress;
            View viewPress = ViewBindings.findChildViewById(rootView, id);
            if (viewPress == null) {
                break missing_id;
            }

            id = R.id.viewPressCircle;
            LsConstraintView viewPressCircle = ViewBindings.findChildViewById(rootView, id);
            if (viewPressCircle == null) {
                break missing_id;
            }

            id = R.id.viewTouch;
            View viewTouch = ViewBindings.findChildViewById(rootView, id);
            if (viewTouch == null) {
                break missing_id;
            }

            id = R.id.viewVolume;
            LsConstraintView viewVolume = ViewBindings.findChildViewById(rootView, id);
            if (viewVolume == null) {
                break missing_id;
            }

            // Reached only when every checked lookup succeeded. The cast assumes the layout root
            // is a ConstraintLayout and throws ClassCastException otherwise, after all lookups
            // have already run.
            return new RemoteControlBinding2((ConstraintLayout) rootView, back, back2, btnBrowser,
                    btnChannelDown, btnChannelUp, btnNetflix, btnVolumeDown, btnVolumeUp, btnYoutube,
                    buttonHome, buttonPower, channelBottom, exit, exit2, imgDpadCircle, includeDpadControls,
                    info, keyBoard, layoutBtnChannel, layoutBtnVolume, layoutDpad, layoutFunction, layoutKeypad,
                    layoutPress, layoutTouchpad, menu, mute, pause, play, pressOrTouch, prev, record,
                    recyclerKeypad, skip, source, stop, tool, touchpadControl, viewA, viewAB, viewB,
                    viewBottom, viewC, viewCD, viewChannel, viewD, viewGroupKeypad, viewOption0, viewOption1,
                    viewPress, viewPressCircle, viewTouch, viewVolume);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, ending for example in id/back, so the message names the missing view
        // rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
