/*
 * Inflates the dialog_delete_playlist layout and hands back typed fields for its cancel and ok
 * text views. inflate creates the view tree, then bind looks up each child by id and throws if one
 * is missing. DeletePlaylistDialog passes a reference to inflate and wires cancel and ok in its
 * initViews.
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
 * Typed references to the views of dialog_delete_playlist layout.
 */
public final class DialogDeletePlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView ok;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it only calls this
   * after both views are found.
   */
  private DialogDeletePlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so root stays the layout's own
    // root, which bind needs. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_delete_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. On a break, id therefore names the first view not
    // found; for example, a missing ok leaves R.id.ok for the message below.
    missingId: {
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
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogDeletePlaylistBinding((LinearLayout) rootView, cancel, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
