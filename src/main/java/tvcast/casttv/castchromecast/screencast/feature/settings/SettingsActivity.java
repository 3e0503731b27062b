package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.view.View;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsRelativeView;

import unnamed.ActivityNavigator;
import unnamed.ActivitySettingsBinding;
import unnamed.AppPreferences;
import unnamed.IntentLauncher;
import unnamed.ViewClicks;
import unnamed.b67;
import unnamed.d99;
import unnamed.oe6;
import unnamed.ree;
import unnamed.rj;
import unnamed.s85;
import unnamed.t66;

/**
 * Settings screen where each row starts a navigator or ActivityNavigator action on a debounced
 * click.
 */
@rj
public final class SettingsActivity
    extends Hilt_SettingsActivity<ActivitySettingsBinding> {

  @t66
  public IntentLauncher navigator;

  @t66
  public AppPreferences prefs;

  public SettingsActivity() {
    super(SettingsActivityBindingInflater.INSTANCE);
  }

  private void prepareLayout() {

  }

  @Override
  public void setupViews() {
    prepareLayout();
    bindClickListeners();
  }

  private void bindClickListeners() {
    ActivitySettingsBinding binding = getBinding();

    View view = binding.iconBack;
    oe6.o(view, "iconBack");
    // Each click class passes 1 to b67, and invoke casts its argument to View before delegating to
    // a, so a non-View argument throws.
    final class BackClick extends b67 implements s85 {
      public BackClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        ActivityNavigator.finishWithAnimation$default(SettingsActivity.this, 0, 1, null);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(view, 0L, false, new BackClick(), 3, null);

    LsRelativeView lsRelativeView = binding.languageView;
    oe6.o(lsRelativeView, "languageView");
    final class LanguageClick extends b67 implements s85 {
      public LanguageClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        // SettingsLanguageCallback does nothing, so returning from the language screen needs no
        // action here.
        ActivityNavigator.startLanguageActivity(SettingsActivity.this, true,
            SettingsLanguageCallback.INSTANCE);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView, 0L, false, new LanguageClick(), 3, null);

    LsRelativeView lsRelativeView4 = binding.rateUsView;
    oe6.o(lsRelativeView4, "rateUsView");
    final class RateUsClick extends b67 implements s85 {
      public RateUsClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        SettingsActivity.this.getNavigator().showRateUs();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView4, 0L, false, new RateUsClick(), 3, null);

    LsRelativeView lsRelativeView5 = binding.privacyView;
    oe6.o(lsRelativeView5, "privacyView");
    final class PrivacyClick extends b67 implements s85 {
      public PrivacyClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        SettingsActivity.this.getNavigator().showPrivacyPolicy();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView5, 0L, false, new PrivacyClick(), 3, null);

    LsRelativeView lsRelativeView6 = binding.termOfUseView;
    oe6.o(lsRelativeView6, "termOfUseView");
    final class TermsClick extends b67 implements s85 {
      public TermsClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        SettingsActivity.this.getNavigator().showTermsOfUse();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView6, 0L, false, new TermsClick(), 3, null);

    LsRelativeView lsRelativeView7 = binding.contactView;
    oe6.o(lsRelativeView7, "contactView");
    final class ContactClick extends b67 implements s85 {
      public ContactClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        SettingsActivity.this.getNavigator().showContact();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView7, 0L, false, new ContactClick(), 3, null);

    LsRelativeView lsRelativeView8 = binding.shareAppView;
    oe6.o(lsRelativeView8, "shareAppView");
    final class ShareClick extends b67 implements s85 {
      public ShareClick() {
        super(1);
      }

      public final void a(@d99 View it) {
        oe6.p(it, "it");
        SettingsActivity.this.getNavigator().shareApp();
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsRelativeView8, 0L, false, new ShareClick(), 3, null);

    LsImageView lsImageView = binding.iconPremium;
    oe6.o(lsImageView, "iconPremium");
    final class PremiumClick extends b67 implements s85 {
      public PremiumClick() {
        super(1);
      }

      public final void a(@d99 View view) {
        oe6.p(view, "it");
        // SettingsPremiumCallback is a no-op, and onResume refreshes the premium icon instead.
        ActivityNavigator.startIapForResult$default(SettingsActivity.this, false, 0,
            SettingsPremiumCallback.INSTANCE, 3, null);
      }

      @Override
      public Object invoke(Object o) {
        a((View) o);
        return ree.a;
      }
    }
    ViewClicks.setDebouncedClick(lsImageView, 0L, false, new PremiumClick(), 3, null);
  }

  /**
   * Reading this before injection reaches oe6.S, and the null return is reached only if that call
   * returns.
   */
  @d99
  public final IntentLauncher getNavigator() {
    IntentLauncher navigator = this.navigator;
    if (navigator != null) {
      return navigator;
    }

    oe6.S("navigator");
    return null;
  }

  @d99
  public final AppPreferences getPrefs() {
    AppPreferences appPreferences = this.prefs;
    if (appPreferences != null) {
      return appPreferences;
    }

    oe6.S("prefs");
    return null;
  }

  /**
   * The value is passed to oe6.p before it is stored.
   */
  public final void setNavigator(@d99 IntentLauncher intentLauncher) {
    oe6.p(intentLauncher, "<set-?>");
    this.navigator = intentLauncher;
  }

  public final void setPrefs(@d99 AppPreferences appPreferences) {
    oe6.p(appPreferences, "<set-?>");
    this.prefs = appPreferences;
  }

  @Override
  public void onResume() {
    ActivitySettingsBinding binding = getBinding();
    // The premium icon is only shown to users without premium.
    binding.iconPremium.setVisibility(
        !((Boolean)getPrefs().premiumState().get()).booleanValue() ? 0 : 8);
    super.onResume();
  }
}
