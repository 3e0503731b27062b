/*
 * Binds the item_albums_music layout. inflate() inflates it without attaching, adds it to the
 * parent if asked, and passes the root to bind(), which looks up the album image and the two text
 * views by id. The result holds the root and the three child views as final public fields, so a
 * row can be filled without repeated lookups. The root is cast to LsConstraintView, so a layout
 * with another root type fails with ClassCastException instead of the missing-id error.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import tvcast.casttv.castchromecast.screencast.R;

/** One album (or artist) row. */
public final class ItemAlbumsMusicBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot(); both give the same view.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView previewImgAlbum;

  @NonNull
  public final LsTextView textAlbumName;

  @NonNull
  public final LsTextView textArtist;

  private ItemAlbumsMusicBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView previewImgAlbum, @NonNull LsTextView textAlbumName, @NonNull LsTextView textArtist) {
    this.rootView = rootView;
    this.previewImgAlbum = previewImgAlbum;
    this.textAlbumName = textAlbumName;
    this.textArtist = textArtist;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumsMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumsMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so bind() receives the layout root itself rather than the
    // parent that attaching would return; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_albums_music, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds each view by its id; a missing one throws, naming the id. */
  @NonNull
  public static ItemAlbumsMusicBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the error names the first,
      // previewImgAlbum.
      id = R.id.previewImgAlbum;
      LsImageView previewImgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (previewImgAlbum == null) {
        break missingId;
      }
      id = R.id.textAlbumName;
      LsTextView textAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (textAlbumName == null) {
        break missingId;
      }
      id = R.id.textArtist;
      LsTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }
      return new ItemAlbumsMusicBinding((LsConstraintView) rootView, previewImgAlbum, textAlbumName, textArtist);
    }
    // The resource name is resolved only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
