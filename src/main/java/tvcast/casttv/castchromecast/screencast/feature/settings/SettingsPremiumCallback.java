/*
 * A shared no-argument callback that does nothing and returns Unit; SettingsActivity passes it
 * when starting the purchase flow.
 */
package tvcast.casttv.castchromecast.screencast.feature.settings;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsPremiumCallback extends Lambda implements Function0 {
  public static final SettingsPremiumCallback INSTANCE = new SettingsPremiumCallback();

  public SettingsPremiumCallback() {
    super(0);
  }

  /**
   * Empty, so invoking the callback has no effect.
   */
  public final void invokeVoid() {}

  @Override
  public Object invoke() {
    this.invokeVoid();
    return Unit.INSTANCE;
  }
}
