/*
 * A shared no-argument callback that returns Unit and does nothing; SettingsActivity passes it to
 * the language screen launcher.
 */
package tvcast.casttv.castchromecast.screencast.feature.settings;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SettingsLanguageCallback extends Lambda implements Function0 {
  public static final SettingsLanguageCallback INSTANCE = new SettingsLanguageCallback();

  public SettingsLanguageCallback() {
    super(0);
  }

  /**
   * Empty body, so invoke only returns Unit.INSTANCE.
   */
  public final void invokeVoid() {}

  @Override
  public Object invoke() {
    this.invokeVoid();
    return Unit.INSTANCE;
  }
}
