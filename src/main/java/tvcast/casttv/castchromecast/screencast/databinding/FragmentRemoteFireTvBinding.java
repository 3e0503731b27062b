/*
 * Gives typed access to fragment_remote_fire_tv, a remote-control layout inside a ScrollView root.
 * It has power, home, back and menu keys, a dpadArea container, volume keys and mute, a keyBoard
 * button, transport keys including rewind and fastForward, record, and three more buttons. bind
 * resolves every view in field order and builds the binding only after all are found. layoutDpad
 * is the one nested binding, created from the view with id layoutDpad through
 * DpadControlsBinding.bind. Unlike FragmentRemoteChromecastBinding, every view here is required.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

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
import unnamed.DpadControlsBinding;

/**
 * Typed references to the views of fragment_remote_fire_tv.
 */
public final class FragmentRemoteFireTvBinding implements ViewBinding {
  /**
   * Private; callers reach the ScrollView root only through getRoot.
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
  public final TextView menu;
  /**
   * dpadArea and layoutDpad are found under different ids; this one is kept as a raw
   * LsConstraintView, the next as a nested binding.
   */
  @NonNull
  public final LsConstraintView dpadArea;
  /**
   * Holds a binding, not a view; the view it was built from is reached through that binding.
   */
  @NonNull
  public final DpadControlsBinding layoutDpad;
  @NonNull
  public final LsConstraintView volumeControl;
  @NonNull
  public final TextView btnVolumeUp;
  @NonNull
  public final TextView btnVolumeDown;
  @NonNull
  public final TextView mute;
  @NonNull
  public final TextView keyBoard;
  @NonNull
  public final TextView play;
  @NonNull
  public final TextView pause;
  @NonNull
  public final TextView stop;
  @NonNull
  public final TextView rewind;
  @NonNull
  public final TextView fastForward;
  @NonNull
  public final TextView record;
  @NonNull
  public final TextView btnYoutube;
  @NonNull
  public final TextView btnNetflix;
  @NonNull
  public final TextView btnBrowser;

  /**
   * Called only from bind after every argument has passed its null check; parameters are
   * positional, so bind must pass them in this order.
   */
  private FragmentRemoteFireTvBinding(@NonNull ScrollView rootView, @NonNull TextView buttonPower, @NonNull TextView buttonHome, @NonNull TextView back, @NonNull TextView menu, @NonNull LsConstraintView dpadArea, @NonNull DpadControlsBinding layoutDpad, @NonNull LsConstraintView volumeControl, @NonNull TextView btnVolumeUp, @NonNull TextView btnVolumeDown, @NonNull TextView mute, @NonNull TextView keyBoard, @NonNull TextView play, @NonNull TextView pause, @NonNull TextView stop, @NonNull TextView rewind, @NonNull TextView fastForward, @NonNull TextView record, @NonNull TextView btnYoutube, @NonNull TextView btnNetflix, @NonNull TextView btnBrowser) {
    this.rootView = rootView;
    this.buttonPower = buttonPower;
    this.buttonHome = buttonHome;
    this.back = back;
    this.menu = menu;
    this.dpadArea = dpadArea;
    this.layoutDpad = layoutDpad;
    this.volumeControl = volumeControl;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.mute = mute;
    this.keyBoard = keyBoard;
    this.play = play;
    this.pause = pause;
    this.stop = stop;
    this.rewind = rewind;
    this.fastForward = fastForward;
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
  public static FragmentRemoteFireTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteFireTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_remote_fire_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteFireTvBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after the labelled block names the first view
    // that was not found.
    int id;
    missingId: {
      // The first lookup is already required, so bind returns only when every view in this layout
      // is present.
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
      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.dpadArea;
      LsConstraintView dpadArea = ViewBindings.findChildViewById(rootView, id);
      if (dpadArea == null) {
        break missingId;
      }
      id = R.id.layoutDpad;
      // Found as a plain View and null-checked before wrapping, so DpadControlsBinding.bind is
      // never handed null.
      View layoutDpadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDpadView == null) {
        break missingId;
      }
      DpadControlsBinding layoutDpad = DpadControlsBinding.bind(layoutDpadView);
      // Lookup order matters only for the error: with both volumeControl and btnVolumeUp absent,
      // the message names volumeControl.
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
      id = R.id.keyBoard;
      TextView keyBoard = ViewBindings.findChildViewById(rootView, id);
      if (keyBoard == null) {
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
      // rewind and fastForward have no counterpart in FragmentRemoteChromecastBinding, which uses
      // skip and prev at this point in its list instead.
      id = R.id.rewind;
      TextView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }
      id = R.id.fastForward;
      TextView fastForward = ViewBindings.findChildViewById(rootView, id);
      if (fastForward == null) {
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
      // The cast requires a ScrollView root; any other root throws ClassCastException even after
      // all children were found.
      return new FragmentRemoteFireTvBinding((ScrollView) rootView, buttonPower, buttonHome, back, menu, dpadArea, layoutDpad, volumeControl, btnVolumeUp, btnVolumeDown, mute, keyBoard, play, pause, stop, rewind, fastForward, record, btnYoutube, btnNetflix, btnBrowser);
    }
    // Reached only after a break, with id naming the failed view; getResourceName converts it for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
