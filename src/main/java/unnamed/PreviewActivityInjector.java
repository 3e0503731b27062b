/*
 * Fills the injected members of a PreviewMediaOnlineActivity from four providers. The constructor
 * and create only store the providers. Each call to a asks every provider for a value at that
 * moment and writes it into the activity. The first two values go through BaseActivityInjector,
 * and the last two go through this class's static setters, which assign the activity's fields s
 * and u.
 */
package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.image_online.PreviewMediaOnlineActivity;

@qqa
@vs2
public final class PreviewActivityInjector implements fo8<PreviewMediaOnlineActivity> {
  public final koa<AppPreferences> lsPrefsProvider;

  public final koa<ColorManager> colorManagerProvider;

  public final koa<CastSessionViewModel> configAppProvider;

  public final koa<PreviewImgOnlineAdapter> previewImgOnlineAdapterProvider;

  public PreviewActivityInjector(koa<AppPreferences> lsPrefsProvider,
      koa<ColorManager> colorManagerProvider,
      koa<CastSessionViewModel> configAppProvider,
      koa<PreviewImgOnlineAdapter> previewImgOnlineAdapterProvider) {
    this.lsPrefsProvider = lsPrefsProvider;
    this.colorManagerProvider = colorManagerProvider;
    this.configAppProvider = configAppProvider;
    this.previewImgOnlineAdapterProvider = previewImgOnlineAdapterProvider;
  }

  public static fo8<PreviewMediaOnlineActivity> create(
      koa<AppPreferences> lsPrefsProvider,
      koa<ColorManager> colorManagerProvider,
      koa<CastSessionViewModel> configAppProvider,
      koa<PreviewImgOnlineAdapter> previewImgOnlineAdapterProvider) {
    return new PreviewActivityInjector(lsPrefsProvider, colorManagerProvider, configAppProvider, previewImgOnlineAdapterProvider);
  }

  /**
   * The annotation names the member this setter serves, while the assignment targets field s.
   */
  @w66("tvcast.casttv.castchromecast.screencast.feature.image_online.PreviewMediaOnlineActivity.configApp")
  public static void injectConfigApp(PreviewMediaOnlineActivity instance,
      CastSessionViewModel configApp) {
    instance.s = configApp;
  }

  @w66("tvcast.casttv.castchromecast.screencast.feature.image_online.PreviewMediaOnlineActivity.previewImgOnlineAdapter")
  public static void injectPreviewImgOnlineAdapter(PreviewMediaOnlineActivity instance,
      PreviewImgOnlineAdapter previewImgOnlineAdapter) {
    instance.u = previewImgOnlineAdapter;
  }

  /**
   * Base-class members are filled first, then this activity's own; each provider's get is called
   * exactly once per injection.
   */
  @Override
  public void a(PreviewMediaOnlineActivity instance) {
    BaseActivityInjector.injectLsPrefs(instance, lsPrefsProvider.get());
    BaseActivityInjector.injectColorManager(instance, colorManagerProvider.get());
    injectConfigApp(instance, configAppProvider.get());
    injectPreviewImgOnlineAdapter(instance, previewImgOnlineAdapterProvider.get());
  }
}
