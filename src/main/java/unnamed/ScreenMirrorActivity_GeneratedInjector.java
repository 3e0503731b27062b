package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.screen_mirror.ScreenMirrorActivity;

/** Members injector of ScreenMirrorActivity, implemented by the activity component (Components.FeatureComponent). */
public interface ScreenMirrorActivity_GeneratedInjector {
  void inject(ScreenMirrorActivity screenMirrorActivity);
}
