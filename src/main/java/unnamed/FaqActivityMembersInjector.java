/*
 * Dagger members injector for FaqActivity. It holds one provider for each injected dependency, and
 * when a is called with an activity it pulls a value from each provider and stores it on that
 * activity.
 */
package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.main.setting.faq.FaqActivity;

@qqa
@vs2
public final class FaqActivityMembersInjector implements fo8<FaqActivity> {
  public final koa<AppPreferences> lsPrefsProvider;
  public final koa<ColorManager> colorManagerProvider;
  public final koa<wh4> adapterProvider;
  public FaqActivityMembersInjector(
      koa<AppPreferences> lsPrefsProvider,
      koa<ColorManager> colorManagerProvider,
      koa<wh4> adapterProvider) {
    this.lsPrefsProvider = lsPrefsProvider;
    this.colorManagerProvider = colorManagerProvider;
    this.adapterProvider = adapterProvider;
  }
  public static fo8<FaqActivity> create(koa<AppPreferences> lsPrefsProvider,
      koa<ColorManager> colorManagerProvider, koa<wh4> adapterProvider) {
    return new FaqActivityMembersInjector(lsPrefsProvider, colorManagerProvider, adapterProvider);
  }
  /**
   * Preferences and colour manager are passed to BaseActivityInjector.d and c before the adapter
   * is written, and each get call happens at injection time rather than when the injector is
   * built.
   */
  @Override
  public void a(FaqActivity instance) {
    BaseActivityInjector.d(instance, lsPrefsProvider.get());
    BaseActivityInjector.c(instance, colorManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }
  @w66("tvcast.casttv.castchromecast.screencast.feature.main.setting.faq.FaqActivity.adapter")
  public static void injectAdapter(FaqActivity instance, wh4 adapter) {
    instance.adapter = adapter;
  }
}
