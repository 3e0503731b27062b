/*
 * Gives typed access to the remote-control layout fragment_remote_chromecast, inside a ScrollView
 * root. It covers power and home keys, setting and info, the viewPress, viewTouch and keyBoard
 * buttons with their containers, a directional pad, volume and channel keys, a keypad
 * RecyclerView, transport keys and three more buttons. bind looks the views up in declaration
 * order, stops at the first absent required view, and otherwise passes all of them to the private
 * constructor. The dpad entry is kept as a nested binding instead of a raw view. layoutContent is
 * the one optional view.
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
 * Typed references to the views of fragment_remote_chromecast.
 */
public final class FragmentRemoteChromecastBinding implements ViewBinding {
  /**
   * Private; the ScrollView root is reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;
  /**
   * Nullable, unlike every other field: bind stores whatever its lookup returns without a check,
   * so code using this field must handle null.
   */
  @Nullable
  public final LinearLayout layoutContent;
  @NonNull
  public final TextView buttonPower;
  @NonNull
  public final TextView buttonHome;
  @NonNull
  public final TextView setting;
  @NonNull
  public final TextView info;
  @NonNull
  public final LinearLayout menuLayout;
  @NonNull
  public final TextView viewPress;
  @NonNull
  public final TextView viewTouch;
  @NonNull
  public final TextView keyBoard;
  @NonNull
  public final LinearLayout layoutPress;
  @NonNull
  public final LsConstraintView pad;
  /**
   * A nested binding built from the view with id dpad rather than a view itself; that view's own
   * children are reached through it.
   */
  @NonNull
  public final DpadControlsBinding dpad;
  @NonNull
  public final LsConstraintView micLayout;
  @NonNull
  public final TextView btnVolumeUp;
  @NonNull
  public final TextView btnVolumeDown;
  @NonNull
  public final TextView mute;
  @NonNull
  public final LsConstraintView zoomLayout;
  @NonNull
  public final TextView btnChannelUp;
  @NonNull
  public final TextView btnChannelDown;
  @NonNull
  public final LinearLayout layoutTouchpad;
  /**
   * Named text but typed as LsConstraintView; the lookup in bind casts to this type, so the layout
   * must declare a compatible view under this id.
   */
  @NonNull
  public final LsConstraintView text;
  /**
   * back2 and exit2 are separate views from back and exit further down, each found under its own
   * id.
   */
  @NonNull
  public final TextView back2;
  @NonNull
  public final TextView exit2;
  @NonNull
  public final LinearLayout layoutKeypad;
  @NonNull
  public final RecyclerView recyclerKeypad;
  @NonNull
  public final TextView back;
  @NonNull
  public final TextView exit;
  @NonNull
  public final TextView menu;
  @NonNull
  public final TextView guide;
  @NonNull
  public final TextView viewA;
  @NonNull
  public final TextView viewB;
  @NonNull
  public final TextView viewC;
  @NonNull
  public final TextView viewD;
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
   * Called only from bind, which has checked every argument except layoutContent for null.
   */
  private FragmentRemoteChromecastBinding(@NonNull ScrollView rootView, @Nullable LinearLayout layoutContent, @NonNull TextView buttonPower, @NonNull TextView buttonHome, @NonNull TextView setting, @NonNull TextView info, @NonNull LinearLayout menuLayout, @NonNull TextView viewPress, @NonNull TextView viewTouch, @NonNull TextView keyBoard, @NonNull LinearLayout layoutPress, @NonNull LsConstraintView pad, @NonNull DpadControlsBinding dpad, @NonNull LsConstraintView micLayout, @NonNull TextView btnVolumeUp, @NonNull TextView btnVolumeDown, @NonNull TextView mute, @NonNull LsConstraintView zoomLayout, @NonNull TextView btnChannelUp, @NonNull TextView btnChannelDown, @NonNull LinearLayout layoutTouchpad, @NonNull LsConstraintView text, @NonNull TextView back2, @NonNull TextView exit2, @NonNull LinearLayout layoutKeypad, @NonNull RecyclerView recyclerKeypad, @NonNull TextView back, @NonNull TextView exit, @NonNull TextView menu, @NonNull TextView guide, @NonNull TextView viewA, @NonNull TextView viewB, @NonNull TextView viewC, @NonNull TextView viewD, @NonNull TextView play, @NonNull TextView pause, @NonNull TextView stop, @NonNull TextView skip, @NonNull TextView prev, @NonNull TextView record, @NonNull TextView btnYoutube, @NonNull TextView btnNetflix, @NonNull TextView btnBrowser) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.buttonPower = buttonPower;
    this.buttonHome = buttonHome;
    this.setting = setting;
    this.info = info;
    this.menuLayout = menuLayout;
    this.viewPress = viewPress;
    this.viewTouch = viewTouch;
    this.keyBoard = keyBoard;
    this.layoutPress = layoutPress;
    this.pad = pad;
    this.dpad = dpad;
    this.micLayout = micLayout;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.mute = mute;
    this.zoomLayout = zoomLayout;
    this.btnChannelUp = btnChannelUp;
    this.btnChannelDown = btnChannelDown;
    this.layoutTouchpad = layoutTouchpad;
    this.text = text;
    this.back2 = back2;
    this.exit2 = exit2;
    this.layoutKeypad = layoutKeypad;
    this.recyclerKeypad = recyclerKeypad;
    this.back = back;
    this.exit = exit;
    this.menu = menu;
    this.guide = guide;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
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
  public static FragmentRemoteChromecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteChromecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_remote_chromecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteChromecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set here but is reassigned at the next step before any check reads it, so a missing
      // layoutContent never reaches the exception; its null or non-null result goes straight to
      // the constructor.
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      id = R.id.buttonPower;
      // Each typed local forces a cast of the found view, so a view of a different class throws
      // ClassCastException instead of being reported as missing.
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
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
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
      id = R.id.layoutPress;
      LinearLayout layoutPress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPress == null) {
        break missingId;
      }
      id = R.id.pad;
      LsConstraintView pad = ViewBindings.findChildViewById(rootView, id);
      if (pad == null) {
        break missingId;
      }
      id = R.id.dpad;
      // Looked up as a plain View because the field keeps a binding built from it, not the view.
      View dpadView = ViewBindings.findChildViewById(rootView, id);
      if (dpadView == null) {
        break missingId;
      }
      // Runs only after the null check above, so DpadControlsBinding.bind always receives the
      // found dpad view.
      DpadControlsBinding dpad = DpadControlsBinding.bind(dpadView);
      // Lookups continue on the outer root after the nested binding is built. The order of these
      // steps decides which id is reported when several views are absent; for example, micLayout
      // is named before btnVolumeUp.
      id = R.id.micLayout;
      LsConstraintView micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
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
      id = R.id.zoomLayout;
      LsConstraintView zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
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
      id = R.id.text;
      LsConstraintView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.back2;
      TextView back2 = ViewBindings.findChildViewById(rootView, id);
      if (back2 == null) {
        break missingId;
      }
      id = R.id.exit2;
      TextView exit2 = ViewBindings.findChildViewById(rootView, id);
      if (exit2 == null) {
        break missingId;
      }
      id = R.id.layoutKeypad;
      LinearLayout layoutKeypad = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeypad == null) {
        break missingId;
      }
      // The keypad is a RecyclerView, so this binding holds only the list; its items come from
      // whatever adapter the caller sets.
      id = R.id.recyclerKeypad;
      RecyclerView recyclerKeypad = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeypad == null) {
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
      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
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
      // Last required lookup; once it passes, every local below except layoutContent is non-null.
      id = R.id.btnBrowser;
      TextView btnBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowser == null) {
        break missingId;
      }
      // The root cast requires a ScrollView. Arguments are positional and many share the TextView
      // type, so their order must follow the constructor's parameter list exactly; two swapped
      // buttons would still compile.
      return new FragmentRemoteChromecastBinding((ScrollView) rootView, layoutContent, buttonPower, buttonHome, setting, info, menuLayout, viewPress, viewTouch, keyBoard, layoutPress, pad, dpad, micLayout, btnVolumeUp, btnVolumeDown, mute, zoomLayout, btnChannelUp, btnChannelDown, layoutTouchpad, text, back2, exit2, layoutKeypad, recyclerKeypad, back, exit, menu, guide, viewA, viewB, viewC, viewD, play, pause, stop, skip, prev, record, btnYoutube, btnNetflix, btnBrowser);
    }
    // Reached only through a break; id then holds the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
