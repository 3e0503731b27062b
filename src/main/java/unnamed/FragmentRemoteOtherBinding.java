/*
 * Holds the views of fragment_remote_other under a ScrollView root: power and home buttons, the
 * press and touch views, the direction pad as a nested DpadControlsBinding, a touchpad section
 * with its tutorial view, volume and channel rockers, playback keys and three shortcut buttons.
 * Both inflate methods build the tree and call bind. bind looks up the thirty fields in
 * declaration order and stops at the first missing one. The pad is found as a plain view and
 * passed to DpadControlsBinding.bind, so its five buttons are checked inside that call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView;

/**
 * Typed references to the views of fragment_remote_other.
 */
public final class FragmentRemoteOtherBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final TextView buttonPower;
  /**
   * Separate from buttonHome above; both ids are looked up and each must exist.
   */
  @NonNull
  public final TextView buttonHome;
  @NonNull
  public final TextView home;
  @NonNull
  public final TextView options;
  /**
   * Typed as LinearLayout, so bind's assignment requires this view to be that class.
   */
  @NonNull
  public final LinearLayout pressButtonView;
  @NonNull
  public final TextView viewPress;
  @NonNull
  public final TextView viewTouch;
  /**
   * LsConstraintView from the app's own view package; the lookup's assignment requires the layout
   * to use exactly that class or a subclass.
   */
  @NonNull
  public final LsConstraintView viewPressCircle;
  /**
   * Not a view but the binding of the included pad; its root view carries the id dpadView and must
   * be a LinearLayout because the nested bind casts it.
   */
  @NonNull
  public final DpadControlsBinding dpadView;
  @NonNull
  public final LinearLayout layoutTouchpadSection;
  @NonNull
  public final LsConstraintView touchpadControl;
  /**
   * Typed as plain View, so any view class satisfies the lookup; only its presence is checked.
   */
  @NonNull
  public final View layoutTutorialTouchpad;
  /**
   * The rocker and its buttons are each searched from the ScrollView root, not from the rocker, so
   * bind requires only that the buttons exist somewhere in the tree.
   */
  @NonNull
  public final LsConstraintView volumeRocker;
  @NonNull
  public final TextView btnVolumeUp;
  @NonNull
  public final TextView btnVolumeDown;
  @NonNull
  public final TextView mute;
  @NonNull
  public final LsConstraintView channelRocker;
  @NonNull
  public final TextView btnChannelUp;
  @NonNull
  public final TextView btnChannelDown;
  /**
   * The keys from back to record are plain TextViews; each is required, and a missing one ends
   * bind with its own id in the message.
   */
  @NonNull
  public final TextView back;
  @NonNull
  public final TextView input;
  @NonNull
  public final TextView play;
  @NonNull
  public final TextView pause;
  @NonNull
  public final TextView stop;
  @NonNull
  public final TextView skip;
  @NonNull
  public final TextView prev;
  @NonNull
  public final TextView record;
  @NonNull
  public final TextView btnYoutube;
  @NonNull
  public final TextView btnNetflix;
  @NonNull
  public final TextView btnBrowser;

  /**
   * Private, so instances come only from bind once all thirty lookups succeeded; no field is ever
   * null.
   */
  private FragmentRemoteOtherBinding(@NonNull ScrollView rootView, @NonNull TextView buttonPower, @NonNull TextView buttonHome, @NonNull TextView home, @NonNull TextView options, @NonNull LinearLayout pressButtonView, @NonNull TextView viewPress, @NonNull TextView viewTouch, @NonNull LsConstraintView viewPressCircle, @NonNull DpadControlsBinding dpadView, @NonNull LinearLayout layoutTouchpadSection, @NonNull LsConstraintView touchpadControl, @NonNull View layoutTutorialTouchpad, @NonNull LsConstraintView volumeRocker, @NonNull TextView btnVolumeUp, @NonNull TextView btnVolumeDown, @NonNull TextView mute, @NonNull LsConstraintView channelRocker, @NonNull TextView btnChannelUp, @NonNull TextView btnChannelDown, @NonNull TextView back, @NonNull TextView input, @NonNull TextView play, @NonNull TextView pause, @NonNull TextView stop, @NonNull TextView skip, @NonNull TextView prev, @NonNull TextView record, @NonNull TextView btnYoutube, @NonNull TextView btnNetflix, @NonNull TextView btnBrowser) {
    this.rootView = rootView;
    this.buttonPower = buttonPower;
    this.buttonHome = buttonHome;
    this.home = home;
    this.options = options;
    this.pressButtonView = pressButtonView;
    this.viewPress = viewPress;
    this.viewTouch = viewTouch;
    this.viewPressCircle = viewPressCircle;
    this.dpadView = dpadView;
    this.layoutTouchpadSection = layoutTouchpadSection;
    this.touchpadControl = touchpadControl;
    this.layoutTutorialTouchpad = layoutTutorialTouchpad;
    this.volumeRocker = volumeRocker;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.mute = mute;
    this.channelRocker = channelRocker;
    this.btnChannelUp = btnChannelUp;
    this.btnChannelDown = btnChannelDown;
    this.back = back;
    this.input = input;
    this.play = play;
    this.pause = pause;
    this.stop = stop;
    this.skip = skip;
    this.prev = prev;
    this.record = record;
    this.btnYoutube = btnYoutube;
    this.btnNetflix = btnNetflix;
    this.btnBrowser = btnBrowser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; addView attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remote_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first missing view in this
      // order.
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
      id = R.id.home;
      TextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      id = R.id.options;
      TextView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }
      id = R.id.pressButtonView;
      LinearLayout pressButtonView = ViewBindings.findChildViewById(rootView, id);
      if (pressButtonView == null) {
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
      id = R.id.viewPressCircle;
      LsConstraintView viewPressCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewPressCircle == null) {
        break missingId;
      }
      id = R.id.dpadView;
      // Fetched as a plain View so the null check can run before the nested bind needs a real
      // view.
      View dpadViewView = ViewBindings.findChildViewById(rootView, id);
      if (dpadViewView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the pad's missing child, or a
      // ClassCastException if the pad root is not a LinearLayout; either one ends this bind as
      // well.
      DpadControlsBinding dpadView = DpadControlsBinding.bind(dpadViewView);
      // From here on id moves past the pad, so the pad's inner ids never show up in this method's
      // own message.
      id = R.id.layoutTouchpadSection;
      LinearLayout layoutTouchpadSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchpadSection == null) {
        break missingId;
      }
      id = R.id.touchpadControl;
      LsConstraintView touchpadControl = ViewBindings.findChildViewById(rootView, id);
      if (touchpadControl == null) {
        break missingId;
      }
      id = R.id.layoutTutorialTouchpad;
      // Because the lookup is generic and the target is View, no class check can fail here; only
      // absence breaks out.
      View layoutTutorialTouchpad = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialTouchpad == null) {
        break missingId;
      }
      id = R.id.volumeRocker;
      LsConstraintView volumeRocker = ViewBindings.findChildViewById(rootView, id);
      if (volumeRocker == null) {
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
      id = R.id.channelRocker;
      LsConstraintView channelRocker = ViewBindings.findChildViewById(rootView, id);
      if (channelRocker == null) {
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
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }
      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }
      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }
      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }
      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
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
      // Many arguments share the TextView type, so their order must match the constructor's
      // parameters exactly; swapping two would still compile but bind the wrong buttons.
      return new FragmentRemoteOtherBinding((ScrollView) rootView, buttonPower, buttonHome, home, options, pressButtonView, viewPress, viewTouch, viewPressCircle, dpadView, layoutTouchpadSection, touchpadControl, layoutTutorialTouchpad, volumeRocker, btnVolumeUp, btnVolumeDown, mute, channelRocker, btnChannelUp, btnChannelDown, back, input, play, pause, stop, skip, prev, record, btnYoutube, btnNetflix, btnBrowser);
    }
    // Resolves the last tried id to package:id/entry for the message; it is never a pad id, since
    // those fail inside the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
