/*
 * Holds typed references to the views of the fragment_songs layout. The inflate overloads create
 * the layout and pass the root to bind, which resolves six ids in order, stops at the first
 * missing one and throws with its resource name. The root must be an LsConstraintView because bind
 * casts to it. The root is a public final field here and is also returned by getRoot.
 */
package tvcast.casttv.castchromecast.screencast.databinding;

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
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** Views of the songs tab. */
public final class FragmentSongsBinding implements ViewBinding {
  /**
   * Public, unlike getRoot alone would suggest; it is the view passed to bind after the cast.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsTextView viewEmpty;

  @NonNull
  public final LsCardView layoutInfoMusicCast;

  @NonNull
  public final LsTextView tvTitle;

  @NonNull
  public final LsTextView tvDuration;

  @NonNull
  public final LsImageView closeCast;

  @NonNull
  public final RecyclerView rvSongs;

  private FragmentSongsBinding(@NonNull LsConstraintView rootView, @NonNull LsTextView viewEmpty, @NonNull LsCardView layoutInfoMusicCast, @NonNull LsTextView tvTitle, @NonNull LsTextView tvDuration, @NonNull LsImageView closeCast, @NonNull RecyclerView rvSongs) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.layoutInfoMusicCast = layoutInfoMusicCast;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.closeCast = closeCast;
    this.rvSongs = rvSongs;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself instead of the parent; the
    // parent still supplies matching LayoutParams, and attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static FragmentSongsBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only on a break, with id holding the
    // missing view's id.
    missingId: {
      id = R.id.viewEmpty;
      LsTextView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      id = R.id.layoutInfoMusicCast;
      LsCardView layoutInfoMusicCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMusicCast == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      LsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDuration;
      LsTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.closeCast;
      LsImageView closeCast = ViewBindings.findChildViewById(rootView, id);
      if (closeCast == null) {
        break missingId;
      }
      id = R.id.rvSongs;
      RecyclerView rvSongs = ViewBindings.findChildViewById(rootView, id);
      if (rvSongs == null) {
        break missingId;
      }
      // Every lookup succeeded; a root that is not an LsConstraintView throws ClassCastException
      // here.
      return new FragmentSongsBinding((LsConstraintView) rootView, viewEmpty, layoutInfoMusicCast, tvTitle, tvDuration, closeCast, rvSongs);
    }
    // For example, a missing rvSongs gives a message ending in :id/rvSongs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
