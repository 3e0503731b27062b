/*
 * Holds typed references to the seven child views of the fragment_setting layout, plus its
 * LinearLayout root. inflate builds the tree from that layout and hands it to bind. bind looks
 * each view up by id in a fixed order and throws on the first one that is absent, so every field
 * is non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsRelativeView;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * Typed references to the views of the fragment_setting layout.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LsRelativeView contactView;

  @NonNull
  public final LsImageView iconPremium;

  @NonNull
  public final LsRelativeView languageView;

  @NonNull
  public final LsRelativeView privacyView;

  @NonNull
  public final LsRelativeView rateUsView;

  @NonNull
  public final LsRelativeView shareAppView;

  @NonNull
  public final LsRelativeView termOfUseView;

  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull LsRelativeView contactView, @NonNull LsImageView iconPremium, @NonNull LsRelativeView languageView, @NonNull LsRelativeView privacyView, @NonNull LsRelativeView rateUsView, @NonNull LsRelativeView shareAppView, @NonNull LsRelativeView termOfUseView) {
    this.rootView = rootView;
    this.contactView = contactView;
    this.iconPremium = iconPremium;
    this.languageView = languageView;
    this.privacyView = privacyView;
    this.rateUsView = rateUsView;
    this.shareAppView = shareAppView;
    this.termOfUseView = termOfUseView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given params from a container; the
    // caller must add getRoot() to its own views.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching is requested. parent only decides the type of layout
    // params, and the addView below does the attaching, so a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.contactView;
      LsRelativeView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }
      id = R.id.iconPremium;
      LsImageView iconPremium = ViewBindings.findChildViewById(rootView, id);
      if (iconPremium == null) {
        break missingId;
      }
      id = R.id.languageView;
      LsRelativeView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }
      id = R.id.privacyView;
      LsRelativeView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }
      id = R.id.rateUsView;
      LsRelativeView rateUsView = ViewBindings.findChildViewById(rootView, id);
      if (rateUsView == null) {
        break missingId;
      }
      id = R.id.shareAppView;
      LsRelativeView shareAppView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppView == null) {
        break missingId;
      }
      id = R.id.termOfUseView;
      LsRelativeView termOfUseView = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseView == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, contactView, iconPremium, languageView, privacyView, rateUsView, shareAppView, termOfUseView);
    }
    // The message carries the resource name of the first missing view in lookup order, which
    // starts at contactView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
