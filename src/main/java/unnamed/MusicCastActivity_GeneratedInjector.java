package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.music.cast.MusicCastActivity;

/** Members injector of MusicCastActivity, implemented by the activity component (Components.FeatureComponent). */
public interface MusicCastActivity_GeneratedInjector {
  void inject(MusicCastActivity musicCastActivity);
}
