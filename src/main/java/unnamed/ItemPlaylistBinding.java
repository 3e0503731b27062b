/*
 * Binds the item_playlist layout: a LinearLayout root holding the playlist name, the channel count
 * and a more icon. inflate() inflates without attaching, optionally adds the root to the parent,
 * and hands it to bind(). bind() looks up the three views by id in a fixed order and throws
 * NullPointerException naming the first one absent. The adapter fills the two texts and sets click
 * handling on the icon and the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of item_playlist layout.
 */
public final class ItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView textNamePlaylist;
  @NonNull
  public final TextView textCountChannel;
  @NonNull
  public final ImageView iconMore;

  private ItemPlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView textNamePlaylist, @NonNull TextView textCountChannel, @NonNull ImageView iconMore) {
    this.rootView = rootView;
    this.textNamePlaylist = textNamePlaylist;
    this.textCountChannel = textCountChannel;
    this.iconMore = iconMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistBinding bind(@NonNull View rootView) {
    // Holds the sought id so the message after a break names the view not found.
    int id;
    missingId: {
      // Looked up in order name, count, icon; with several absent, the error names
      // textNamePlaylist.
      id = R.id.textNamePlaylist;
      TextView textNamePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (textNamePlaylist == null) {
        break missingId;
      }
      id = R.id.textCountChannel;
      TextView textCountChannel = ViewBindings.findChildViewById(rootView, id);
      if (textCountChannel == null) {
        break missingId;
      }
      id = R.id.iconMore;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemPlaylistBinding((LinearLayout) rootView, textNamePlaylist, textCountChannel, iconMore);
    }
    // The resource name is looked up only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
