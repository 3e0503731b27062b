/*
 * The settings screen. An ActivitySettingsBinding is built from the inflater reference passed to
 * the superclass. setupViews attaches eight click handlers: back, language, rate, privacy, terms,
 * contact, share and premium. onResume shows or hides the premium icon from the stored premium
 * flag. Each handler is a local Lambda class that reaches DialogUtils or the injected
 * IntentLauncher through SettingsActivity.this. navigator and prefs are read through getters that
 * throw while the field is unset, so handlers and onResume depend on injection having run.
 */
package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.view.View;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsRelativeView;

import unnamed.DialogUtils;
import unnamed.ActivitySettingsBinding;
import unnamed.AppPreferences;
import unnamed.IntentLauncher;
import unnamed.ViewClicks;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dagger.hilt.android.AndroidEntryPoint;
import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

@AndroidEntryPoint
public final class SettingsActivity
    extends Hilt_SettingsActivity<ActivitySettingsBinding> {

  /**
   * Set by injection and used by the rate, privacy, terms, contact and share handlers; read it
   * through getNavigator.
   */
  @Inject
  public IntentLauncher navigator;

  /**
   * Set by injection and used only in onResume to read the premium flag.
   */
  @Inject
  public AppPreferences prefs;

  public SettingsActivity() {
    // Hands the superclass the singleton reference that inflates ActivitySettingsBinding.
    super(SettingsActivityBindingInflater.INSTANCE);
  }

  /**
   * Empty, so setupViews only binds the click listeners.
   */
  private void prepareLayout() {

  }

  @Override
  public void setupViews() {
    prepareLayout();
    bindClickListeners();
  }

  /**
   * Each view is checked for null before a handler is attached, and every handler is registered
   * through ViewClicks.setOnClick with the same 500L and true arguments.
   */
  private void bindClickListeners() {
    ActivitySettingsBinding binding = getBinding();

    View view = binding.iconBack;
    Intrinsics.checkNotNullExpressionValue(view, "iconBack");
    // Each click class passes 1 to Lambda, and invoke casts its argument to View before delegating to
    // a, so a non-View argument throws.
    final class BackClick extends Lambda implements Function1 {
      public BackClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DialogUtils.finishWithAnimation$default(SettingsActivity.this, 0, 1, null);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(view, 500L, true, new BackClick());

    LsRelativeView lsRelativeView = binding.languageView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView, "languageView");
    final class LanguageClick extends Lambda implements Function1 {
      public LanguageClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Opens the language screen with a callback whose invoke does nothing.
        DialogUtils.startLanguageActivity(SettingsActivity.this, true,
            SettingsLanguageCallback.INSTANCE);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView, 500L, true, new LanguageClick());

    LsRelativeView lsRelativeView4 = binding.rateUsView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView4, "rateUsView");
    final class RateUsClick extends Lambda implements Function1 {
      public RateUsClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getNavigator throws if injection has not set navigator yet.
        SettingsActivity.this.getNavigator().openStoreListing();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView4, 500L, true, new RateUsClick());

    LsRelativeView lsRelativeView5 = binding.privacyView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView5, "privacyView");
    final class PrivacyClick extends Lambda implements Function1 {
      public PrivacyClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsActivity.this.getNavigator().openPrivacyPolicy();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView5, 500L, true, new PrivacyClick());

    LsRelativeView lsRelativeView6 = binding.termOfUseView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView6, "termOfUseView");
    final class TermsClick extends Lambda implements Function1 {
      public TermsClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsActivity.this.getNavigator().openTermsOfService();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView6, 500L, true, new TermsClick());

    LsRelativeView lsRelativeView7 = binding.contactView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView7, "contactView");
    final class ContactClick extends Lambda implements Function1 {
      public ContactClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsActivity.this.getNavigator().sendSupportEmail();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView7, 500L, true, new ContactClick());

    LsRelativeView lsRelativeView8 = binding.shareAppView;
    Intrinsics.checkNotNullExpressionValue(lsRelativeView8, "shareAppView");
    final class ShareClick extends Lambda implements Function1 {
      public ShareClick() {
        super(1);
      }

      public final void a(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SettingsActivity.this.getNavigator().shareApp();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsRelativeView8, 500L, true, new ShareClick());

    LsImageView lsImageView = binding.iconPremium;
    Intrinsics.checkNotNullExpressionValue(lsImageView, "iconPremium");
    final class PremiumClick extends Lambda implements Function1 {
      public PremiumClick() {
        super(1);
      }

      public final void a(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // The callback passed in, SettingsPremiumCallback, does nothing when it is invoked.
        DialogUtils.startIapForResult$default(SettingsActivity.this, false, 0,
            SettingsPremiumCallback.INSTANCE, 3, null);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return Unit.INSTANCE;
      }
    }
    ViewClicks.setOnClick(lsImageView, 500L, true, new PremiumClick());
  }

  /**
   * Works like a lateinit getter: it returns the field when it is set and otherwise throws
   * UninitializedPropertyAccessException, so the null return is never reached.
   */
  @NotNull
  public final IntentLauncher getNavigator() {
    IntentLauncher navigator = this.navigator;
    if (navigator != null) {
      return navigator;
    }

    Intrinsics.throwUninitializedPropertyAccessException("navigator");
    return null;
  }

  /**
   * Same pattern as getNavigator: it throws UninitializedPropertyAccessException while prefs is
   * unset, so onResume fails if injection has not run.
   */
  @NotNull
  public final AppPreferences getPrefs() {
    AppPreferences appPreferences = this.prefs;
    if (appPreferences != null) {
      return appPreferences;
    }

    Intrinsics.throwUninitializedPropertyAccessException("prefs");
    return null;
  }

  /**
   * The parameter check rejects null with an exception before the field is written.
   */
  public final void setNavigator(@NotNull IntentLauncher intentLauncher) {
    Intrinsics.checkNotNullParameter(intentLauncher, "<set-?>");
    this.navigator = intentLauncher;
  }

  /**
   * Rejects a null argument before assigning prefs.
   */
  public final void setPrefs(@NotNull AppPreferences appPreferences) {
    Intrinsics.checkNotNullParameter(appPreferences, "<set-?>");
    this.prefs = appPreferences;
  }

  @Override
  public void onResume() {
    // The icon is recomputed on every resume, so a premium change made elsewhere shows when the
    // user returns. 0 and 8 are View.VISIBLE and View.GONE.
    ActivitySettingsBinding binding = getBinding();
    // The premium icon is only shown to users without premium.
    binding.iconPremium.setVisibility(
        !((Boolean)getPrefs().premium().get()).booleanValue() ? 0 : 8);
    super.onResume();
  }
}
