package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity;

/** Members injector of MusicActivity, implemented by the activity component (Components.FeatureComponent). */
public interface MusicActivityInjector {
  void injectMusicActivity(MusicActivity musicActivity);
}
