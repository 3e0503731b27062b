package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.view.LayoutInflater;

import unnamed.ActivitySettingsBinding;
import unnamed.d99;
import unnamed.ea5;
import unnamed.oe6;
import unnamed.s85;

/**
 * Stateless shared function the settings activity passes to its base class to build the view
 * binding.
 */
public final class SettingsActivityBindingInflater extends ea5 implements s85<LayoutInflater, ActivitySettingsBinding> {
  public static final SettingsActivityBindingInflater INSTANCE = new SettingsActivityBindingInflater();

  public SettingsActivityBindingInflater() {
    // These strings name ActivitySettingsBinding.inflate and must match its signature.
    super(1, ActivitySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivitySettingsBinding;", 0);
  }

  @Override
  @d99
  public final ActivitySettingsBinding invoke(@d99 LayoutInflater p0) {
    oe6.p(p0, "p0");
    return ActivitySettingsBinding.inflate(p0);
  }
}
