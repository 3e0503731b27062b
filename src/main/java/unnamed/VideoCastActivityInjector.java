package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.videos.cast.VideoCastActivity;

/** Members injector of VideoCastActivity, implemented by the activity component (Components.FeatureComponent). */
public interface VideoCastActivityInjector {
  void injectVideoCastActivity(VideoCastActivity videoCastActivity);
}
