package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.detailartists.DetailArtistsActivity;

/** Members injector of DetailArtistsActivity, implemented by the activity component (Components.FeatureComponent). */
public interface DetailArtistsActivityInjector {
  void injectDetailArtistsActivity(DetailArtistsActivity detailArtistsActivity);
}
