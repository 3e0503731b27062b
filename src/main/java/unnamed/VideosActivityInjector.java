package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.videos.VideosActivity;

/** Members injector of VideosActivity, implemented by the activity component (Components.FeatureComponent). */
public interface VideosActivityInjector {
  void injectVideosActivity(VideosActivity videosActivity);
}
