package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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

/**
 * Typed references to the views of the castWebView layout. Every field is non-null after bind()
 * except iconGift, lineViewBottom and watchAdView, which may be null.
 */
public final class CastWebViewBinding implements ViewBinding {
  /**
   * The same object as main: bind() passes the one root view to both parameters.
   */
  @NonNull2
  public final LsConstraintView rootView;

  @NonNull2
  public final LsImageView btnBack;

  @NonNull2
  public final LsImageView btnForward;

  @NonNull2
  public final LsImageView btnOpenLink;

  @NonNull2
  public final LsTextView cancel;

  @NonNull2
  public final LsCardView cardViewEdtSearch;

  @NonNull2
  public final LsImageView closeTabLinkCast;

  @NonNull2
  public final LsRelativeView closeView;

  @NonNull2
  public final LsEditText edtSearch;

  @NonNull2
  public final LsImageView iconBack;

  @NonNull2
  public final LsImageView iconClose;

  /**
   * Optional. bind() does not require this view, so callers must check for null before use.
   */
  @Nullable2
  public final LsImageView iconGift;

  @NonNull2
  public final LsImageView iconReload;

  @NonNull2
  public final LsImageView iconSearch;

  @NonNull2
  public final LsLinearView layoutInfoVideoCast;

  @NonNull2
  public final LsRelativeView layoutWebView;

  /**
   * Optional. It may be null after bind(), so callers must check for null before use.
   */
  @Nullable2
  public final LsView lineViewBottom;

  @NonNull2
  public final LinearProgressIndicator loading;

  /**
   * The root view cast to LsConstraintView, so it is the same instance as rootView.
   */
  @NonNull2
  public final LsConstraintView main;

  @NonNull2
  public final LsFrameView navigatorBar;

  @NonNull2
  public final LsRelativeView nonVideoLayout;

  @NonNull2
  public final LsLinearView peopleWatchingView;

  @NonNull2
  public final AppCompatImageView previewVideoCast;

  @NonNull2
  public final RecyclerView recyclerViewCastWeb;

  @NonNull2
  public final LsFrameView statusBar;

  @NonNull2
  public final LsLinearView tabToCast;

  @NonNull2
  public final LsTextView textLinkCast;

  @NonNull2
  public final LsTextView titleNameWebCast;

  @NonNull2
  public final AppCompatImageView video;

  @NonNull2
  public final LsRelativeView videoLayout;

  @NonNull2
  public final LsLinearView viewBottom;

  @NonNull2
  public final LsRelativeView viewHeader;

  @NonNull2
  public final LsCardView viewPreviewVideoCast;

  @NonNull2
  public final LsRelativeView viewSearch;

  /**
   * Optional. It may be null after bind(), so callers must check for null before use.
   */
  @Nullable2
  public final LsCardView watchAdView;

  @NonNull2
  public final WebView webView;

  public CastWebViewBinding(@NonNull2 LsConstraintView rootView, @NonNull2 LsImageView btnBack,
      @NonNull2 LsImageView btnForward, @NonNull2 LsImageView btnOpenLink,
      @NonNull2 LsTextView cancel, @NonNull2 LsCardView cardViewEdtSearch,
      @NonNull2 LsImageView closeTabLinkCast, @NonNull2 LsRelativeView closeView,
      @NonNull2 LsEditText edtSearch, @NonNull2 LsImageView iconBack,
      @NonNull2 LsImageView iconClose, @Nullable2 LsImageView iconGift,
      @NonNull2 LsImageView iconReload, @NonNull2 LsImageView iconSearch,
      @NonNull2 LsLinearView layoutInfoVideoCast, @NonNull2 LsRelativeView layoutWebView,
      @Nullable2 LsView lineViewBottom, @NonNull2 LinearProgressIndicator loading,
      @NonNull2 LsConstraintView main, @NonNull2 LsFrameView navigatorBar,
      @NonNull2 LsRelativeView nonVideoLayout, @NonNull2 LsLinearView peopleWatchingView,
      @NonNull2 AppCompatImageView previewVideoCast, @NonNull2 RecyclerView recyclerViewCastWeb,
      @NonNull2 LsFrameView statusBar, @NonNull2 LsLinearView tabToCast,
      @NonNull2 LsTextView textLinkCast, @NonNull2 LsTextView titleNameWebCast,
      @NonNull2 AppCompatImageView video, @NonNull2 LsRelativeView videoLayout,
      @NonNull2 LsLinearView viewBottom, @NonNull2 LsRelativeView viewHeader,
      @NonNull2 LsCardView viewPreviewVideoCast, @NonNull2 LsRelativeView viewSearch,
      @Nullable2 LsCardView watchAdView, @NonNull2 WebView webView) {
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

  @Override
  @NonNull2
  public LsConstraintView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout params declared on the root element of the XML are therefore
   * not resolved against any container.
   */
  @NonNull2
  public static CastWebViewBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static CastWebViewBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards. LayoutInflater.inflate returns
    // the parent when it attaches, and bind() needs the layout's own root.
    View root = inflater.inflate(ResourceIds.Layout2.castWebView, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an LsConstraintView, otherwise the casts throw ClassCastException. Required
   * views are checked in field order, and the first one missing is named in the thrown
   * NullPointerException.
   */
  @NonNull2
  public static CastWebViewBinding bind(@NonNull2 View rootView) {
    // Each required view that cannot be found leaves the block with its id for the error below;
    // optional views may be null.
    int id;
    missingId: {
      // id is set before each required lookup so that a break reports the view that was actually
      // missing.
      id = ResourceIds.Id.btnBack;
      LsImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ResourceIds.Id.btnForward;
      LsImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = ResourceIds.Id.btnOpenLink;
      LsImageView btnOpenLink = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = ResourceIds.Id.cancel;
      LsTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.Id.cardViewEdtSearch;
      LsCardView cardViewEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEdtSearch == null) {
        break missingId;
      }

      id = ResourceIds.Id.closeTabLinkCast;
      LsImageView closeTabLinkCast = ViewBindings.findChildViewById(rootView, id);
      if (closeTabLinkCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.closeView;
      LsRelativeView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = ResourceIds.Id.edtSearch;
      LsEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = ResourceIds.Id.iconBack;
      LsImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = ResourceIds.Id.iconClose;
      LsImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // Optional lookups do not update id, because a null result is accepted and never reported.
      LsImageView iconGift = ViewBindings.findChildViewById(rootView, ResourceIds.Id.iconGift);

      id = ResourceIds.Id.iconReload;
      LsImageView iconReload = ViewBindings.findChildViewById(rootView, id);
      if (iconReload == null) {
        break missingId;
      }

      id = ResourceIds.Id.iconSearch;
      LsImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = ResourceIds.Id.layoutInfoVideoCast;
      LsLinearView layoutInfoVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoVideoCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.layoutWebView;
      LsRelativeView layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      LsView lineViewBottom = ViewBindings.findChildViewById(rootView, ResourceIds.Id.lineViewBottom);

      id = ResourceIds.Id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This cast runs only after the earlier required views were found. A root of the wrong type
      // therefore fails here with ClassCastException rather than with the missing-view error.
      LsConstraintView main = (LsConstraintView) rootView;

      id = ResourceIds.Id.navigatorBar;
      LsFrameView navigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (navigatorBar == null) {
        break missingId;
      }

      id = ResourceIds.Id.nonVideoLayout;
      LsRelativeView nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.peopleWatchingView;
      LsLinearView peopleWatchingView = ViewBindings.findChildViewById(rootView, id);
      if (peopleWatchingView == null) {
        break missingId;
      }

      id = ResourceIds.Id.previewVideoCast;
      AppCompatImageView previewVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (previewVideoCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.recyclerViewCastWeb;
      RecyclerView recyclerViewCastWeb = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCastWeb == null) {
        break missingId;
      }

      id = ResourceIds.Id.statusBar;
      LsFrameView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.Id.tabToCast;
      LsLinearView tabToCast = ViewBindings.findChildViewById(rootView, id);
      if (tabToCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.textLinkCast;
      LsTextView textLinkCast = ViewBindings.findChildViewById(rootView, id);
      if (textLinkCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.titleNameWebCast;
      LsTextView titleNameWebCast = ViewBindings.findChildViewById(rootView, id);
      if (titleNameWebCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.video;
      AppCompatImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = ResourceIds.Id.videoLayout;
      LsRelativeView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = ResourceIds.Id.viewBottom;
      LsLinearView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = ResourceIds.Id.viewHeader;
      LsRelativeView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = ResourceIds.Id.viewPreviewVideoCast;
      LsCardView viewPreviewVideoCast = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewVideoCast == null) {
        break missingId;
      }

      id = ResourceIds.Id.viewSearch;
      LsRelativeView viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      LsCardView watchAdView = ViewBindings.findChildViewById(rootView, ResourceIds.Id.watchAdView);

      id = ResourceIds.Id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CastWebViewBinding((LsConstraintView) rootView, btnBack, btnForward, btnOpenLink,
          cancel, cardViewEdtSearch, closeTabLinkCast, closeView, edtSearch, iconBack, iconClose,
          iconGift, iconReload, iconSearch, layoutInfoVideoCast, layoutWebView, lineViewBottom,
          loading, main, navigatorBar, nonVideoLayout, peopleWatchingView, previewVideoCast,
          recyclerViewCastWeb, statusBar, tabToCast, textLinkCast, titleNameWebCast, video,
          videoLayout, viewBottom, viewHeader, viewPreviewVideoCast, viewSearch, watchAdView,
          webView);
    }
    // getResourceName gives the full "package:type/entry" name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
