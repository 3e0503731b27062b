/*
 * Binds activity_detail_playlist: inflate creates the view tree and bind fills ten typed
 * references by id. These are the back and search icons, the header and search containers, a
 * cancel text, the search field, a close icon, the channel list, an empty view and a loading card.
 * Lookups run in field order and stop at the first id with no view, throwing a
 * NullPointerException that names it. Views after that id are never searched. The root must be a
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of activity_detail_playlist layout.
 */
public final class ActivityDetailPlaylistBinding implements ViewBinding {
  /**
   * Private; available only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LsImageView iconBack;
  @NonNull
  public final LinearLayout viewHeader;
  @NonNull
  public final LsImageView iconSearch;
  @NonNull
  public final LinearLayout viewSearch;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final EditText edtSearch;
  @NonNull
  public final ImageView iconClose;
  @NonNull
  public final RecyclerView recyclerChannel;
  @NonNull
  public final LinearLayout viewEmpty;
  @NonNull
  public final LsCardView cardViewLoading;

  /**
   * Instances come only from bind, after all ten views were found, so no field is null.
   */
  private ActivityDetailPlaylistBinding(@NonNull FrameLayout rootView, @NonNull LsImageView iconBack, @NonNull LinearLayout viewHeader, @NonNull LsImageView iconSearch, @NonNull LinearLayout viewSearch, @NonNull TextView cancel, @NonNull EditText edtSearch, @NonNull ImageView iconClose, @NonNull RecyclerView recyclerChannel, @NonNull LinearLayout viewEmpty, @NonNull LsCardView cardViewLoading) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.viewHeader = viewHeader;
    this.iconSearch = iconSearch;
    this.viewSearch = viewSearch;
    this.cancel = cancel;
    this.edtSearch = edtSearch;
    this.iconClose = iconClose;
    this.recyclerChannel = recyclerChannel;
    this.viewEmpty = viewEmpty;
    this.cardViewLoading = cardViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params; attaching happens just below when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_detail_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so a break reports the right view. For example, with
    // edtSearch missing, five lookups succeed and the sixth breaks with id equal to
    // R.id.edtSearch.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.viewHeader;
      LinearLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      id = R.id.iconSearch;
      LsImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }
      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }
      id = R.id.recyclerChannel;
      RecyclerView recyclerChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChannel == null) {
        break missingId;
      }
      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      id = R.id.cardViewLoading;
      LsCardView cardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLoading == null) {
        break missingId;
      }
      // Requires the layout root to be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityDetailPlaylistBinding((FrameLayout) rootView, iconBack, viewHeader, iconSearch, viewSearch, cancel, edtSearch, iconClose, recyclerChannel, viewEmpty, cardViewLoading);
    }
    // Maps the numeric id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
