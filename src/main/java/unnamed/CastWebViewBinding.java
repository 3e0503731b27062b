/*
 * Gives typed references to the views of the cast_web_view layout. inflate builds the layout from
 * R.layout.cast_web_view and hands its root to bind. bind looks up each view by id and passes them
 * all to the constructor, which only stores them in final fields. Three views (iconGift,
 * lineViewBottom, watchAdView) may be absent and are stored as null. A missing required view makes
 * bind throw NullPointerException naming that id. The root view is held twice, as rootView and as
 * main.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import tvcast.casttv.castchromecast.screencast.R;

/**
 * Every field is final and tied to one inflated hierarchy, so each inflation of the layout needs
 * its own binding.
 */
public final class CastWebViewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind requires the root to be an
   * LsConstraintView.
   */
  @NonNull
  public final LsConstraintView rootView;

  @NonNull
  public final LsImageView btnBack;

  @NonNull
  public final LsImageView btnForward;

  @NonNull
  public final LsImageView btnOpenLink;

  @NonNull
  public final LsTextView cancel;

  @NonNull
  public final LsCardView cardViewEdtSearch;

  @NonNull
  public final LsImageView closeTabLinkCast;

  @NonNull
  public final LsRelativeView closeView;

  @NonNull
  public final LsEditText edtSearch;

  @NonNull
  public final LsImageView iconBack;

  @NonNull
  public final LsImageView iconClose;

  /**
   * Optional: bind looks this id up without a check, so the field is null when the inflated
   * hierarchy has no view with this id. Callers must test it before use.
   */
  @Nullable
  public final LsImageView iconGift;

  @NonNull
  public final LsImageView iconReload;

  @NonNull
  public final LsImageView iconSearch;

  @NonNull
  public final LsLinearView layoutInfoVideoCast;

  @NonNull
  public final LsRelativeView layoutWebView;

  /**
   * Optional, with the same null rule as iconGift.
   */
  @Nullable
  public final LsView lineViewBottom;

  @NonNull
  public final LinearProgressIndicator loading;

  /**
   * Same instance as rootView. bind fills this slot by casting the root itself, not by searching
   * for a child.
   */
  @NonNull
  public final LsConstraintView main;

  @NonNull
  public final LsFrameView navigatorBar;

  @NonNull
  public final LsRelativeView nonVideoLayout;

  @NonNull
  public final LsLinearView peopleWatchingView;

  @NonNull
  public final AppCompatImageView previewVideoCast;

  @NonNull
  public final RecyclerView recyclerViewCastWeb;

  @NonNull
  public final LsFrameView statusBar;

  @NonNull
  public final LsLinearView tabToCast;

  @NonNull
  public final LsTextView textLinkCast;

  @NonNull
  public final LsTextView titleNameWebCast;

  @NonNull
  public final AppCompatImageView video;

  @NonNull
  public final LsRelativeView videoLayout;

  @NonNull
  public final LsLinearView viewBottom;

  @NonNull
  public final LsRelativeView viewHeader;

  @NonNull
  public final LsCardView viewPreviewVideoCast;

  @NonNull
  public final LsRelativeView viewSearch;

  /**
   * Optional, with the same null rule as iconGift.
   */
  @Nullable
  public final LsCardView watchAdView;

  @NonNull
  public final WebView webView;

  /**
   * Stores the references exactly as given, with no lookup or null check. The non-null promises on
   * the fields hold only for instances built by bind.
   */
  public CastWebViewBinding(@NonNull LsConstraintView rootView, @NonNull LsImageView btnBack,
      @NonNull LsImageView btnForward, @NonNull LsImageView btnOpenLink,
      @NonNull LsTextView cancel, @NonNull LsCardView cardViewEdtSearch,
      @NonNull LsImageView closeTabLinkCast, @NonNull LsRelativeView closeView,
      @NonNull LsEditText edtSearch, @NonNull LsImageView iconBack,
      @NonNull LsImageView iconClose, @Nullable LsImageView iconGift,
      @NonNull LsImageView iconReload, @NonNull LsImageView iconSearch,
      @NonNull LsLinearView layoutInfoVideoCast, @NonNull LsRelativeView layoutWebView,
      @Nullable LsView lineViewBottom, @NonNull LinearProgressIndicator loading,
      @NonNull LsConstraintView main, @NonNull LsFrameView navigatorBar,
      @NonNull LsRelativeView nonVideoLayout, @NonNull LsLinearView peopleWatchingView,
      @NonNull AppCompatImageView previewVideoCast, @NonNull RecyclerView recyclerViewCastWeb,
      @NonNull LsFrameView statusBar, @NonNull LsLinearView tabToCast,
      @NonNull LsTextView textLinkCast, @NonNull LsTextView titleNameWebCast,
      @NonNull AppCompatImageView video, @NonNull LsRelativeView videoLayout,
      @NonNull LsLinearView viewBottom, @NonNull LsRelativeView viewHeader,
      @NonNull LsCardView viewPreviewVideoCast, @NonNull LsRelativeView viewSearch,
      @Nullable LsCardView watchAdView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnOpenLink = btnOpenLink;
    this.cancel = cancel;
    this.cardViewEdtSearch = cardViewEdtSearch;
    this.closeTabLinkCast = closeTabLinkCast;
    this.closeView = closeView;
    this.edtSearch = edtSearch;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconGift = iconGift;
    this.iconReload = iconReload;
    this.iconSearch = iconSearch;
    this.layoutInfoVideoCast = layoutInfoVideoCast;
    this.layoutWebView = layoutWebView;
    this.lineViewBottom = lineViewBottom;
    this.loading = loading;
    this.main = main;
    this.navigatorBar = navigatorBar;
    this.nonVideoLayout = nonVideoLayout;
    this.peopleWatchingView = peopleWatchingView;
    this.previewVideoCast = previewVideoCast;
    this.recyclerViewCastWeb = recyclerViewCastWeb;
    this.statusBar = statusBar;
    this.tabToCast = tabToCast;
    this.textLinkCast = textLinkCast;
    this.titleNameWebCast = titleNameWebCast;
    this.video = video;
    this.videoLayout = videoLayout;
    this.viewBottom = viewBottom;
    this.viewHeader = viewHeader;
    this.viewPreviewVideoCast = viewPreviewVideoCast;
    this.viewSearch = viewSearch;
    this.watchAdView = watchAdView;
    this.webView = webView;
  }

  /**
   * ViewBinding contract: returns the layout root, the same object as main.
   */
  @Override
  @NonNull
  public LsConstraintView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static CastWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static CastWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. A non-null parent still supplies layout params
    // for the root. LayoutInflater then returns the layout root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.cast_web_view, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an LsConstraintView, or the casts below throw ClassCastException. Lookups run
   * in field order, so when several required views are missing, the error names the first one in
   * that order. For example, with btnForward and webView both absent, the message names
   * btnForward.
   */
  @NonNull
  public static CastWebViewBinding bind(@NonNull View rootView) {
    // Each required view that cannot be found leaves the block with its id for the error below;
    // optional views may be null.
    int id;
    missingId: {
      id = R.id.btnBack;
      LsImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      LsImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnOpenLink;
      LsImageView btnOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.cancel;
      LsTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardViewEdtSearch;
      LsCardView cardViewEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEdtSearch == null) {
        break missingId;
      }

      id = R.id.closeTabLinkCast;
      LsImageView closeTabLinkCast = ViewBindings.findChildViewById(rootView, id);
      if (closeTabLinkCast == null) {
        break missingId;
      }

      id = R.id.closeView;
      LsRelativeView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      LsEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconClose;
      LsImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // Optional lookup. id is left unchanged because a null result here never reaches the error
      // path.
      LsImageView iconGift = ViewBindings.findChildViewById(rootView, R.id.iconGift);

      id = R.id.iconReload;
      LsImageView iconReload = ViewBindings.findChildViewById(rootView, id);
      if (iconReload == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      LsImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.layoutInfoVideoCast;
      LsLinearView layoutInfoVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoVideoCast == null) {
        break missingId;
      }

      id = R.id.layoutWebView;
      LsRelativeView layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      // Optional lookup, so a null result is stored as is and does not touch id.
      LsView lineViewBottom = ViewBindings.findChildViewById(rootView, R.id.lineViewBottom);

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is used directly. ViewBindings.findChildViewById searches the root's children
      // with findViewById and never matches the root itself, so main could not be found by id. If
      // an id appears more than once, the match under the earliest child wins.
      LsConstraintView main = (LsConstraintView) rootView;

      id = R.id.navigatorBar;
      LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (navigatorBar == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      LsRelativeView nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.peopleWatchingView;
      LsLinearView peopleWatchingView = ViewBindings.findChildViewById(rootView, id);
      if (peopleWatchingView == null) {
        break missingId;
      }

      id = R.id.previewVideoCast;
      AppCompatImageView previewVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoCast == null) {
        break missingId;
      }

      id = R.id.recyclerViewCastWeb;
      RecyclerView recyclerViewCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCastWeb == null) {
        break missingId;
      }

      id = R.id.statusBar;
      LsFrameView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabToCast;
      LsLinearView tabToCast = ViewBindings.findChildViewById(rootView, id);
      if (tabToCast == null) {
        break missingId;
      }

      id = R.id.textLinkCast;
      LsTextView textLinkCast = ViewBindings.findChildViewById(rootView, id);
      if (textLinkCast == null) {
        break missingId;
      }

      id = R.id.titleNameWebCast;
      LsTextView titleNameWebCast = ViewBindings.findChildViewById(rootView, id);
      if (titleNameWebCast == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LsRelativeView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LsLinearView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      LsRelativeView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewPreviewVideoCast;
      LsCardView viewPreviewVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewVideoCast == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LsRelativeView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      // Optional lookup. Null is stored when the hierarchy has no view with this id.
      LsCardView watchAdView = ViewBindings.findChildViewById(rootView, R.id.watchAdView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. rootView fills both the rootView slot
      // and the main slot.
      return new CastWebViewBinding((LsConstraintView) rootView, btnBack, btnForward, btnOpenLink,
          cancel, cardViewEdtSearch, closeTabLinkCast, closeView, edtSearch, iconBack, iconClose,
          iconGift, iconReload, iconSearch, layoutInfoVideoCast, layoutWebView, lineViewBottom,
          loading, main, navigatorBar, nonVideoLayout, peopleWatchingView, previewVideoCast,
          recyclerViewCastWeb, statusBar, tabToCast, textLinkCast, titleNameWebCast, video,
          videoLayout, viewBottom, viewHeader, viewPreviewVideoCast, viewSearch, watchAdView,
          webView);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a name of the
    // form package:id/entry for the message, for example one ending in id/btnBack when btnBack is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
