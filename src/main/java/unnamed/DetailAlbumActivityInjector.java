package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.detailalbum.DetailAlbumActivity;

/** Members injector of DetailAlbumActivity, implemented by the activity component (Components.FeatureComponent). */
public interface DetailAlbumActivityInjector {
  void injectDetailAlbumActivity(DetailAlbumActivity detailAlbumActivity);
}
