package tvcast.casttv.castchromecast.screencast.feature.settings;

import unnamed.b67;
import unnamed.p85;
import unnamed.ree;

/**
 * No-op completion passed when SettingsActivity starts the language screen.
 */
public final class SettingsLanguageCallback extends b67 implements p85 {
  public static final SettingsLanguageCallback INSTANCE = new SettingsLanguageCallback();

  public SettingsLanguageCallback() {
    super(0);
  }

  public final void invokeVoid() {}

  @Override
  public Object invoke() {
    this.invokeVoid();
    return ree.a;
  }
}
