/*
 * Holds typed references to the views of the fragment_remote_vizio layout. The inflate overloads
 * create the layout and pass its root to bind, which can also be used on a view inflated
 * elsewhere. bind resolves the ids in a fixed order and throws on the first required one that is
 * absent. marginView is the one exception: it may be absent, so its field can be null. The object
 * is immutable after the private constructor, which only bind calls, and getRoot returns the root
 * cast to ScrollView.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView;
import unnamed.DpadControlsBinding;

/**
 * Typed references to the views of fragment_remote_vizio.
 */
public final class FragmentRemoteVizioBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the view given to bind after the ScrollView
   * cast.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final TextView buttonPower;
  @NonNull
  public final TextView buttonHome;
  @NonNull
  public final TextView setting;
  @NonNull
  public final TextView info;
  @NonNull
  public final LinearLayout modeSwitch;
  @NonNull
  public final TextView viewPress;
  @NonNull
  public final TextView viewTouch;
  @NonNull
  public final TextView keyBoard;
  /**
   * The only nullable field. bind looks it up without a null check, so a layout variant that lacks
   * marginView still binds and leaves this null; callers must check it before use.
   */
  @Nullable
  public final View marginView;
  @NonNull
  public final LinearLayout layoutPress;
  @NonNull
  public final LsConstraintView dpadControl;
  /**
   * Holds the DpadControlsBinding built from the view with id dpadLayout, not the view itself.
   */
  @NonNull
  public final DpadControlsBinding dpadLayout;
  @NonNull
  public final LsConstraintView volumeControl;
  @NonNull
  public final TextView btnVolumeUp;
  @NonNull
  public final TextView btnVolumeDown;
  @NonNull
  public final TextView mute;
  @NonNull
  public final LsConstraintView channelControl;
  @NonNull
  public final TextView btnChannelUp;
  @NonNull
  public final TextView btnChannelDown;
  @NonNull
  public final LinearLayout layoutTouchpad;
  @NonNull
  public final LsConstraintView touchpadControl;
  /**
   * Typed as plain View, so the lookup accepts whatever widget class carries this id.
   */
  @NonNull
  public final View layoutTutorialTouchpad;
  @NonNull
  public final LinearLayout layoutKeypad;
  @NonNull
  public final RecyclerView keypadRecycler;
  @NonNull
  public final TextView back;
  @NonNull
  public final TextView exit;
  @NonNull
  public final TextView caption;
  @NonNull
  public final TextView input;
  @NonNull
  public final TextView viewA;
  @NonNull
  public final TextView viewB;
  @NonNull
  public final TextView viewC;
  @NonNull
  public final TextView viewD;
  @NonNull
  public final TextView watchFree;
  @NonNull
  public final TextView btnYoutube;
  @NonNull
  public final TextView btnNetflix;
  @NonNull
  public final TextView btnBrowser;

  /**
   * Only assigns fields; all null checks happen in bind. The long run of same-typed TextView
   * parameters means a reordering here and in bind's call must be made together, since a mismatch
   * would compile and bind the wrong views.
   */
  private FragmentRemoteVizioBinding(@NonNull ScrollView rootView, @NonNull TextView buttonPower, @NonNull TextView buttonHome, @NonNull TextView setting, @NonNull TextView info, @NonNull LinearLayout modeSwitch, @NonNull TextView viewPress, @NonNull TextView viewTouch, @NonNull TextView keyBoard, @Nullable View marginView, @NonNull LinearLayout layoutPress, @NonNull LsConstraintView dpadControl, @NonNull DpadControlsBinding dpadLayout, @NonNull LsConstraintView volumeControl, @NonNull TextView btnVolumeUp, @NonNull TextView btnVolumeDown, @NonNull TextView mute, @NonNull LsConstraintView channelControl, @NonNull TextView btnChannelUp, @NonNull TextView btnChannelDown, @NonNull LinearLayout layoutTouchpad, @NonNull LsConstraintView touchpadControl, @NonNull View layoutTutorialTouchpad, @NonNull LinearLayout layoutKeypad, @NonNull RecyclerView keypadRecycler, @NonNull TextView back, @NonNull TextView exit, @NonNull TextView caption, @NonNull TextView input, @NonNull TextView viewA, @NonNull TextView viewB, @NonNull TextView viewC, @NonNull TextView viewD, @NonNull TextView watchFree, @NonNull TextView btnYoutube, @NonNull TextView btnNetflix, @NonNull TextView btnBrowser) {
    this.rootView = rootView;
    this.buttonPower = buttonPower;
    this.buttonHome = buttonHome;
    this.setting = setting;
    this.info = info;
    this.modeSwitch = modeSwitch;
    this.viewPress = viewPress;
    this.viewTouch = viewTouch;
    this.keyBoard = keyBoard;
    this.marginView = marginView;
    this.layoutPress = layoutPress;
    this.dpadControl = dpadControl;
    this.dpadLayout = dpadLayout;
    this.volumeControl = volumeControl;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.mute = mute;
    this.channelControl = channelControl;
    this.btnChannelUp = btnChannelUp;
    this.btnChannelDown = btnChannelDown;
    this.layoutTouchpad = layoutTouchpad;
    this.touchpadControl = touchpadControl;
    this.layoutTutorialTouchpad = layoutTutorialTouchpad;
    this.layoutKeypad = layoutKeypad;
    this.keypadRecycler = keypadRecycler;
    this.back = back;
    this.exit = exit;
    this.caption = caption;
    this.input = input;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.watchFree = watchFree;
    this.btnYoutube = btnYoutube;
    this.btnNetflix = btnNetflix;
    this.btnBrowser = btnBrowser;
  }

  /**
   * Returns the root with its concrete ScrollView type in place of the interface's View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no LayoutParams from a ViewGroup; the caller sets
   * them when it adds the view.
   */
  @NonNull
  public static FragmentRemoteVizioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteVizioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because LayoutInflater would otherwise return
    // the parent. The parent is still passed so the root receives LayoutParams that match it.
    View root = inflater.inflate(R.layout.fragment_remote_vizio, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in field order, and a miss on any required one breaks out of the labeled block
   * with id still set to that id. For example, if caption is absent, every lookup up to exit
   * succeeds, the check on caption breaks, and the exception names id/caption. marginView is
   * looked up but never tested.
   */
  @NonNull
  public static FragmentRemoteVizioBinding bind(@NonNull View rootView) {
    int id;
    // Normal flow leaves this block only through its return, so the code after it runs just when a
    // required view is missing.
    missingId: {
      // Each lookup is preceded by an assignment to id, so id always identifies the view a break
      // is reporting.
      id = R.id.buttonPower;
      TextView buttonPower = ViewBindings.findChildViewById(rootView, id);
      if (buttonPower == null) {
        break missingId;
      }
      id = R.id.buttonHome;
      TextView buttonHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonHome == null) {
        break missingId;
      }
      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      id = R.id.modeSwitch;
      LinearLayout modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }
      id = R.id.viewPress;
      TextView viewPress = ViewBindings.findChildViewById(rootView, id);
      if (viewPress == null) {
        break missingId;
      }
      id = R.id.viewTouch;
      TextView viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }
      id = R.id.keyBoard;
      TextView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
        break missingId;
      }
      id = R.id.marginView;
      // No null check, so a missing marginView is passed on as null instead of stopping the bind.
      View marginView = ViewBindings.findChildViewById(rootView, id);
      // id moves on at once, so a failure reported later never names marginView.
      id = R.id.layoutPress;
      LinearLayout layoutPress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPress == null) {
        break missingId;
      }
      id = R.id.dpadControl;
      LsConstraintView dpadControl = ViewBindings.findChildViewById(rootView, id);
      if (dpadControl == null) {
        break missingId;
      }
      id = R.id.dpadLayout;
      // Fetched as a plain View because the stored field is a binding built from it; the null
      // check must come before that binding is built.
      View dpadLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dpadLayoutView == null) {
        break missingId;
      }
      // Leaves id unchanged, so the message below covers only lookups made directly in this
      // method.
      DpadControlsBinding dpadLayout = DpadControlsBinding.bind(dpadLayoutView);
      id = R.id.volumeControl;
      LsConstraintView volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }
      id = R.id.btnVolumeUp;
      TextView btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }
      id = R.id.btnVolumeDown;
      TextView btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }
      id = R.id.mute;
      TextView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }
      id = R.id.channelControl;
      LsConstraintView channelControl = ViewBindings.findChildViewById(rootView, id);
      if (channelControl == null) {
        break missingId;
      }
      id = R.id.btnChannelUp;
      TextView btnChannelUp = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelUp == null) {
        break missingId;
      }
      id = R.id.btnChannelDown;
      TextView btnChannelDown = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelDown == null) {
        break missingId;
      }
      id = R.id.layoutTouchpad;
      LinearLayout layoutTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchpad == null) {
        break missingId;
      }
      id = R.id.touchpadControl;
      LsConstraintView touchpadControl = ViewBindings.findChildViewById(rootView, id);
      if (touchpadControl == null) {
        break missingId;
      }
      id = R.id.layoutTutorialTouchpad;
      View layoutTutorialTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialTouchpad == null) {
        break missingId;
      }
      id = R.id.layoutKeypad;
      LinearLayout layoutKeypad = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeypad == null) {
        break missingId;
      }
      id = R.id.keypadRecycler;
      RecyclerView keypadRecycler = ViewBindings.findChildViewById(rootView, id);
      if (keypadRecycler == null) {
        break missingId;
      }
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.viewA;
      TextView viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
        break missingId;
      }
      id = R.id.viewB;
      TextView viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }
      id = R.id.viewC;
      TextView viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }
      id = R.id.viewD;
      TextView viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }
      id = R.id.watchFree;
      TextView watchFree = ViewBindings.findChildViewById(rootView, id);
      if (watchFree == null) {
        break missingId;
      }
      id = R.id.btnYoutube;
      TextView btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }
      id = R.id.btnNetflix;
      TextView btnNetflix = ViewBindings.findChildViewById(rootView, id);
      if (btnNetflix == null) {
        break missingId;
      }
      id = R.id.btnBrowser;
      TextView btnBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowser == null) {
        break missingId;
      }
      // Reached only after every required lookup succeeded. The cast requires the layout's root to
      // be a ScrollView and throws ClassCastException otherwise.
      return new FragmentRemoteVizioBinding((ScrollView) rootView, buttonPower, buttonHome, setting, info, modeSwitch, viewPress, viewTouch, keyBoard, marginView, layoutPress, dpadControl, dpadLayout, volumeControl, btnVolumeUp, btnVolumeDown, mute, channelControl, btnChannelUp, btnChannelDown, layoutTouchpad, touchpadControl, layoutTutorialTouchpad, layoutKeypad, keypadRecycler, back, exit, caption, input, viewA, viewB, viewC, viewD, watchFree, btnYoutube, btnNetflix, btnBrowser);
    }
    // getResourceName yields package:id/entry, so a missing watchFree is reported as
    // ...:id/watchFree.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
