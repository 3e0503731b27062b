package tvcast.casttv.castchromecast.screencast.feature.settings;

import unnamed.b67;
import unnamed.p85;
import unnamed.ree;

/**
 * No-op completion passed when SettingsActivity starts the purchase screen.
 */
public final class SettingsPremiumCallback extends b67 implements p85 {
  public static final SettingsPremiumCallback INSTANCE = new SettingsPremiumCallback();

  public SettingsPremiumCallback() {
    super(0);
  }

  public final void invokeVoid() {}

  @Override
  public Object invoke() {
    this.invokeVoid();
    return ree.a;
  }
}
