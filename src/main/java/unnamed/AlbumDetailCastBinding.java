/*
 * Holds typed references to the views of the album_detail_cast layout, so callers can reach them
 * without repeated lookups. Callers get an instance through inflate or inflateAndAttach, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root they already
 * have. bind finds each required child by ID and stops with a NullPointerException naming the
 * first ID it cannot find. Otherwise it hands every view to the constructor, which stores them in
 * public final fields. getRoot returns the root constraint view, and the same object is also
 * stored as main.
 */
package unnamed;

import tvcast.casttv.castchromecast.screencast.R;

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
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;

public final class AlbumDetailCastBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsTextView artistAlbum;

  @NonNull
  public final LsImageView avtPreviewAlbum;

  @NonNull
  public final LsCardView cardViewContentPreviewAlbum;

  @NonNull
  public final LsCardView cardViewPreviewAlbum;

  @NonNull
  public final LsImageView closeCast;

  @NonNull
  public final LsTextView duration;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsImageView imagePlay;

  @NonNull
  public final LsImageView imageVideoCast;

  @NonNull
  public final LsCardView layoutInfoMusicCast;

  /**
   * Not looked up by ID: bind takes it from the root view itself, so it is identical to rootView.
   */
  @NonNull
  public final LsConstraintView main;

  @NonNull
  public final LsTextView nameAlbum;

  @NonNull
  public final LsTextView nameSong;

  @NonNull
  public final LsFrameView navigatorBar;

  @NonNull
  public final RecyclerView recyclerViewDetailAlbum;

  @NonNull
  public final LsFrameView statusBar;

  @NonNull
  public final LsLinearView tabToCast;

  @NonNull
  public final LsRelativeView viewHeader;

  /**
   * Only stores the references and does no lookup or checking, so bind is the path that makes sure
   * every argument was found under one root.
   */
  public AlbumDetailCastBinding(@NonNull LsConstraintView rootView, @NonNull LsTextView artistAlbum,
      @NonNull LsImageView avtPreviewAlbum, @NonNull LsCardView cardViewContentPreviewAlbum,
      @NonNull LsCardView cardViewPreviewAlbum, @NonNull LsImageView closeCast,
      @NonNull LsTextView duration, @NonNull LsImageView iconBack, @NonNull LsImageView imagePlay,
      @NonNull LsImageView imageVideoCast, @NonNull LsCardView layoutInfoMusicCast,
      @NonNull LsConstraintView main, @NonNull LsTextView nameAlbum, @NonNull LsTextView nameSong,
      @NonNull LsFrameView navigatorBar, @NonNull RecyclerView recyclerViewDetailAlbum,
      @NonNull LsFrameView statusBar, @NonNull LsLinearView tabToCast,
      @NonNull LsRelativeView viewHeader) {
    this.rootView = rootView;
    this.artistAlbum = artistAlbum;
    this.avtPreviewAlbum = avtPreviewAlbum;
    this.cardViewContentPreviewAlbum = cardViewContentPreviewAlbum;
    this.cardViewPreviewAlbum = cardViewPreviewAlbum;
    this.closeCast = closeCast;
    this.duration = duration;
    this.iconBack = iconBack;
    this.imagePlay = imagePlay;
    this.imageVideoCast = imageVideoCast;
    this.layoutInfoMusicCast = layoutInfoMusicCast;
    this.main = main;
    this.nameAlbum = nameAlbum;
    this.nameSong = nameSong;
    this.navigatorBar = navigatorBar;
    this.recyclerViewDetailAlbum = recyclerViewDetailAlbum;
    this.statusBar = statusBar;
    this.tabToCast = tabToCast;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDetailCastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere; the caller must add it to a hierarchy itself.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailCastBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach step to the code below, so root is always the layout's top view and
    // not the parent. When attachToParent is true, parent must be non-null, because it is
    // dereferenced on the next line.
    View root = inflater.inflate(R.layout.album_detail_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDetailCastBinding bind(@NonNull View rootView2) {
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this labeled block
    // leaves id holding the first required view that is missing; reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.artistAlbum;
      // The generic result is cast to the field's type on assignment, so a view that has the right
      // ID but the wrong class fails with a ClassCastException here, not with a missing-ID error.
      LsTextView artistAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (artistAlbum == null) {
        break missingId;
      }

      id = R.id.avtPreviewAlbum;
      LsImageView avtPreviewAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (avtPreviewAlbum == null) {
        break missingId;
      }

      id = R.id.cardViewContentPreviewAlbum;
      LsCardView cardViewContentPreviewAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (cardViewContentPreviewAlbum == null) {
        break missingId;
      }

      id = R.id.cardViewPreviewAlbum;
      LsCardView cardViewPreviewAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (cardViewPreviewAlbum == null) {
        break missingId;
      }

      id = R.id.closeCast;
      LsImageView closeCast = ViewBindings.findChildViewById(rootView2, id);
      if (closeCast == null) {
        break missingId;
      }

      id = R.id.duration;
      LsTextView duration = ViewBindings.findChildViewById(rootView2, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView2, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      LsImageView imagePlay = ViewBindings.findChildViewById(rootView2, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.imageVideoCast;
      LsImageView imageVideoCast = ViewBindings.findChildViewById(rootView2, id);
      if (imageVideoCast == null) {
        break missingId;
      }

      id = R.id.layoutInfoMusicCast;
      LsCardView layoutInfoMusicCast = ViewBindings.findChildViewById(rootView2, id);
      if (layoutInfoMusicCast == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not an LsConstraintView
      // throws ClassCastException here, before any later lookup runs.
      LsConstraintView main = (LsConstraintView) rootView2;

      id = R.id.nameAlbum;
      LsTextView nameAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (nameAlbum == null) {
        break missingId;
      }

      id = R.id.nameSong;
      LsTextView nameSong = ViewBindings.findChildViewById(rootView2, id);
      if (nameSong == null) {
        break missingId;
      }

      id = R.id.navigatorBar;
      LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView2, id);
      if (navigatorBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetailAlbum;
      RecyclerView recyclerViewDetailAlbum = ViewBindings.findChildViewById(rootView2, id);
      if (recyclerViewDetailAlbum == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LsFrameView statusBar = ViewBindings.findChildViewById(rootView2, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabToCast;
      LsLinearView tabToCast = ViewBindings.findChildViewById(rootView2, id);
      if (tabToCast == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      LsRelativeView viewHeader = ViewBindings.findChildViewById(rootView2, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The first and twelfth arguments are the same object, filling both rootView and main.
      return new AlbumDetailCastBinding((LsConstraintView) rootView2, artistAlbum, avtPreviewAlbum,
          cardViewContentPreviewAlbum, cardViewPreviewAlbum, closeCast, duration, iconBack,
          imagePlay, imageVideoCast, layoutInfoMusicCast, main, nameAlbum, nameSong, navigatorBar,
          recyclerViewDetailAlbum, statusBar, tabToCast, viewHeader);
    }
    // For example, if the first three lookups succeed and cardViewPreviewAlbum is absent, id holds
    // R.id.cardViewPreviewAlbum, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView2.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
