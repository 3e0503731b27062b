/*
 * Wraps the pair-code dialog's views: an animation, cancel and ok buttons, the PIN field, a title,
 * an error panel and the PIN panel. Only bind exists, so callers first set the layout as a
 * dialog's content and then pass in the view found by its root id, as both pairing dialogs do with
 * layout_pair_code. The dialogs then show or hide viewPinCode and viewError to switch between the
 * entry and error states.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the pair-code dialog layouts (dialog_pair_code_fire_tv).
 */
public final class PairCodeBinding implements ViewBinding {
  /**
   * Public, so it is reachable both directly and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView ok;
  @NonNull
  public final EditText pinCode;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final FrameLayout viewError;
  @NonNull
  public final LinearLayout viewPinCode;

  private PairCodeBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull EditText pinCode, @NonNull TextView tvTitle,
      @NonNull FrameLayout viewError, @NonNull LinearLayout viewPinCode) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cancel = cancel;
    this.ok = ok;
    this.pinCode = pinCode;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
    this.viewPinCode = viewPinCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairCodeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. The first null breaks out with id still set to that view,
    // so the exception names exactly one missing id even when several are absent.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }
      id = R.id.pinCode;
      EditText pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewError;
      FrameLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      id = R.id.viewPinCode;
      LinearLayout viewPinCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPinCode == null) {
        break missingId;
      }
      // Reached only when all seven children were found; the passed view must itself be a
      // LinearLayout for this cast.
      return new PairCodeBinding((LinearLayout) rootView, animationView, cancel, ok, pinCode, tvTitle,
          viewError, viewPinCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
