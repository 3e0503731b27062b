/*
 * Binds the item_channel layout, a LinearLayout root holding the channel-name TextView. inflate()
 * inflates without attaching, adds the root to the parent if asked, and hands it to bind(). bind()
 * finds textNameChannel by id; if it is absent, it throws NullPointerException naming that id's
 * resource name.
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
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of item_channel layout.
 */
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textNameChannel;

  private ItemChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView textNameChannel) {
    this.rootView = rootView;
    this.textNameChannel = textNameChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Keeps the sought id so the error message can name it after the break.
    int id;
    missingId: {
      id = R.id.textNameChannel;
      TextView textNameChannel = ViewBindings.findChildViewById(rootView, id);
      if (textNameChannel == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemChannelBinding((LinearLayout) rootView, textNameChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
