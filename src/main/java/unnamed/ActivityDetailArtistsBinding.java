/*
 * Binds the activity_detail_artists layout: inflate builds it, optionally adds it to a parent, and
 * hands the root to bind. bind resolves nine child views by id: the back icon, the artist avatar
 * and name, the music-cast card with its name, duration and close icon, a navigator bar and the
 * audio list. Every field is set once in the private constructor, so a returned binding has no
 * null views. The root is an LsConstraintView that, unlike in the other bindings, is also a public
 * field alongside getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the artist screen. */
public final class ActivityDetailArtistsBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsImageView avtPreviewArtist;

  @NonNull
  public final LsTextView nameArtist;

  @NonNull
  public final LsCardView layoutInfoMusicCast;

  @NonNull
  public final LsTextView nameMusicCast;

  @NonNull
  public final LsTextView durationMusicCast;

  @NonNull
  public final LsImageView closeCast;

  @NonNull
  public final LsFrameView navigatorBar;

  @NonNull
  public final RecyclerView recyclerAudios;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ActivityDetailArtistsBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView iconBack, @NonNull LsImageView avtPreviewArtist, @NonNull LsTextView nameArtist, @NonNull LsCardView layoutInfoMusicCast, @NonNull LsTextView nameMusicCast, @NonNull LsTextView durationMusicCast, @NonNull LsImageView closeCast, @NonNull LsFrameView navigatorBar, @NonNull RecyclerView recyclerAudios) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.avtPreviewArtist = avtPreviewArtist;
    this.nameArtist = nameArtist;
    this.layoutInfoMusicCast = layoutInfoMusicCast;
    this.nameMusicCast = nameMusicCast;
    this.durationMusicCast = durationMusicCast;
    this.closeCast = closeCast;
    this.navigatorBar = navigatorBar;
    this.recyclerAudios = recyclerAudios;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailArtistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ActivityDetailArtistsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block with id still holding the failing view's id,
    // skipping every lookup after it.
    missingId: {
      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }
      id = R.id.avtPreviewArtist;
      LsImageView avtPreviewArtist = ViewBindings.findChildViewById(rootView, id);
      if (avtPreviewArtist == null) {
        break missingId;
      }
      id = R.id.nameArtist;
      LsTextView nameArtist = ViewBindings.findChildViewById(rootView, id);
      if (nameArtist == null) {
        break missingId;
      }
      id = R.id.layoutInfoMusicCast;
      LsCardView layoutInfoMusicCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMusicCast == null) {
        break missingId;
      }
      id = R.id.nameMusicCast;
      LsTextView nameMusicCast = ViewBindings.findChildViewById(rootView, id);
      if (nameMusicCast == null) {
        break missingId;
      }
      id = R.id.durationMusicCast;
      LsTextView durationMusicCast = ViewBindings.findChildViewById(rootView, id);
      if (durationMusicCast == null) {
        break missingId;
      }
      id = R.id.closeCast;
      LsImageView closeCast = ViewBindings.findChildViewById(rootView, id);
      if (closeCast == null) {
        break missingId;
      }
      id = R.id.navigatorBar;
      LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (navigatorBar == null) {
        break missingId;
      }
      id = R.id.recyclerAudios;
      RecyclerView recyclerAudios = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAudios == null) {
        break missingId;
      }
      // The cast assumes the layout root is an LsConstraintView; any other root type throws
      // ClassCastException.
      return new ActivityDetailArtistsBinding((LsConstraintView) rootView, iconBack, avtPreviewArtist, nameArtist, layoutInfoMusicCast, nameMusicCast, durationMusicCast, closeCast, navigatorBar, recyclerAudios);
    }
    // For example, in a layout lacking closeCast, id is R.id.closeCast here and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
