/*
 * Holds the views of fragment_remote_roku under a ScrollView root: power, home, back and info
 * buttons, a pad area with the nested DpadControlsBinding, volume and channel controls, play and
 * keyboard keys, and three shortcut buttons. Both inflate methods end in bind. bind checks the
 * eighteen fields in declaration order and stops at the first missing one. The pad is looked up as
 * a plain view and handed to DpadControlsBinding.bind, which checks its five buttons itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;
import tvcast.casttv.castchromecast.screencast.common.view.LsConstraintView;

/**
 * Typed references to the views of fragment_remote_roku.
 */
public final class FragmentRemoteRokuBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final TextView buttonPower;
  @NonNull
  public final TextView buttonHome;
  @NonNull
  public final TextView back;
  @NonNull
  public final TextView info;
  /**
   * dpadArea and layoutDpad are separate ids; the area is only located and typed, while the pad is
   * wrapped in its own binding.
   */
  @NonNull
  public final LsConstraintView dpadArea;
  /**
   * The binding of the included pad; the view with id layoutDpad must be a LinearLayout because
   * DpadControlsBinding.bind casts it.
   */
  @NonNull
  public final DpadControlsBinding layoutDpad;
  /**
   * The volume and channel buttons are searched from the root, not from these control views, so
   * bind only needs them somewhere in the tree.
   */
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
  public final TextView play;
  @NonNull
  public final TextView keyBoard;
  @NonNull
  public final TextView btnYoutube;
  @NonNull
  public final TextView btnNetflix;
  @NonNull
  public final TextView btnAppleTv;

  /**
   * Private, so an instance exists only after bind found every view; no field is ever null.
   */
  private FragmentRemoteRokuBinding(@NonNull ScrollView rootView, @NonNull TextView buttonPower, @NonNull TextView buttonHome, @NonNull TextView back, @NonNull TextView info, @NonNull LsConstraintView dpadArea, @NonNull DpadControlsBinding layoutDpad, @NonNull LsConstraintView volumeControl, @NonNull TextView btnVolumeUp, @NonNull TextView btnVolumeDown, @NonNull TextView mute, @NonNull LsConstraintView channelControl, @NonNull TextView btnChannelUp, @NonNull TextView btnChannelDown, @NonNull TextView play, @NonNull TextView keyBoard, @NonNull TextView btnYoutube, @NonNull TextView btnNetflix, @NonNull TextView btnAppleTv) {
    this.rootView = rootView;
    this.buttonPower = buttonPower;
    this.buttonHome = buttonHome;
    this.back = back;
    this.info = info;
    this.dpadArea = dpadArea;
    this.layoutDpad = layoutDpad;
    this.volumeControl = volumeControl;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.mute = mute;
    this.channelControl = channelControl;
    this.btnChannelUp = btnChannelUp;
    this.btnChannelDown = btnChannelDown;
    this.play = play;
    this.keyBoard = keyBoard;
    this.btnYoutube = btnYoutube;
    this.btnNetflix = btnNetflix;
    this.btnAppleTv = btnAppleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteRokuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remote_roku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteRokuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before looking up, so a break leaves id naming the first view that
      // is absent.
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
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      id = R.id.dpadArea;
      LsConstraintView dpadArea = ViewBindings.findChildViewById(rootView, id);
      if (dpadArea == null) {
        break missingId;
      }
      id = R.id.layoutDpad;
      // Taken as a plain View so its absence is caught here before the nested bind runs.
      View layoutDpadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDpadView == null) {
        break missingId;
      }
      // A missing pad button throws inside this nested call with that button's own id, and a pad
      // root that is not a LinearLayout throws ClassCastException; either aborts this bind.
      DpadControlsBinding layoutDpad = DpadControlsBinding.bind(layoutDpadView);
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
      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = R.id.keyBoard;
      TextView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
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
      id = R.id.btnAppleTv;
      TextView btnAppleTv = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleTv == null) {
        break missingId;
      }
      // Several arguments are TextViews, so their order must match the constructor's parameters; a
      // swap would compile yet wire the wrong buttons. The root must be a ScrollView for the cast.
      return new FragmentRemoteRokuBinding((ScrollView) rootView, buttonPower, buttonHome, back, info, dpadArea, layoutDpad, volumeControl, btnVolumeUp, btnVolumeDown, mute, channelControl, btnChannelUp, btnChannelDown, play, keyBoard, btnYoutube, btnNetflix, btnAppleTv);
    }
    // Names the last id tried; pad ids never reach this line because the nested bind throws on its
    // own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
