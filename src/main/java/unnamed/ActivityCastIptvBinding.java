/*
 * View binding for activity_cast_iptv: inflate builds the layout and bind looks up each required
 * child by id. The returned binding holds the back icon, the channel, device and status texts, and
 * the stop-cast card. Lookups stop at the first id with no view and throw a NullPointerException
 * naming its resource. The root must be a LinearLayout, or the cast in bind fails.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of activity_cast_iptv layout.
 */
public final class ActivityCastIptvBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LsImageView iconBack;
  @NonNull
  public final TextView textNameChannel;
  @NonNull
  public final TextView textNameDevice;
  @NonNull
  public final TextView textCastStatus;
  @NonNull
  public final LsCardView cardViewStopCast;

  private ActivityCastIptvBinding(@NonNull LinearLayout rootView, @NonNull LsImageView iconBack, @NonNull TextView textNameChannel, @NonNull TextView textNameDevice, @NonNull TextView textCastStatus, @NonNull LsCardView cardViewStopCast) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.textNameChannel = textNameChannel;
    this.textNameDevice = textNameDevice;
    this.textCastStatus = textCastStatus;
    this.cardViewStopCast = cardViewStopCast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastIptvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while false stops the
    // inflater from attaching it. Attaching is done just below, only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cast_iptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastIptvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if textNameDevice is absent, id is R.id.textNameDevice and the status and
    // stop-card lookups never run.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.textNameChannel;
      TextView textNameChannel = ViewBindings.findChildViewById(rootView, id);
      if (textNameChannel == null) {
        break missingId;
      }
      id = R.id.textNameDevice;
      TextView textNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (textNameDevice == null) {
        break missingId;
      }
      id = R.id.textCastStatus;
      TextView textCastStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCastStatus == null) {
        break missingId;
      }
      id = R.id.cardViewStopCast;
      LsCardView cardViewStopCast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStopCast == null) {
        break missingId;
      }
      // Reached only when all five lookups found a view; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityCastIptvBinding((LinearLayout) rootView, iconBack, textNameChannel, textNameDevice, textCastStatus, cardViewStopCast);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
