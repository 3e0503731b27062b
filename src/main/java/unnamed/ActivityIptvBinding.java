/*
 * Holds typed references to the five views of the IPTV playlist layout under its LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which looks up each
 * view by id and builds the instance, so callers use the public final fields instead of repeated
 * lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of activity_iptv layout.
 */
public final class ActivityIptvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LsImageView iconBack;
  @NonNull
  public final LsImageView iconAdd;
  @NonNull
  public final LsCardView cardViewAddFile;
  @NonNull
  public final RecyclerView recyclerViewPlaylist;
  @NonNull
  public final LinearLayout viewEmpty;

  private ActivityIptvBinding(@NonNull LinearLayout rootView, @NonNull LsImageView iconBack, @NonNull LsImageView iconAdd, @NonNull LsCardView cardViewAddFile, @NonNull RecyclerView recyclerViewPlaylist, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconAdd = iconAdd;
    this.cardViewAddFile = cardViewAddFile;
    this.recyclerViewPlaylist = recyclerViewPlaylist;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIptvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays unattached, so
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIptvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately with addView because
    // inflating with attach set returns the parent, not the layout root that bind needs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_iptv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIptvBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break leaves it naming the first view not
    // found. For example, if iconAdd is absent, iconBack passes, id becomes R.id.iconAdd, and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.iconAdd;
      LsImageView iconAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconAdd == null) {
        break missingId;
      }
      id = R.id.cardViewAddFile;
      LsCardView cardViewAddFile = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddFile == null) {
        break missingId;
      }
      id = R.id.recyclerViewPlaylist;
      RecyclerView recyclerViewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlaylist == null) {
        break missingId;
      }
      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityIptvBinding((LinearLayout) rootView, iconBack, iconAdd, cardViewAddFile, recyclerViewPlaylist, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
