package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.detailplaylist.DetailPlaylistActivity;

/**
 * Member injector of DetailPlaylistActivity; Components.FeatureComponent implements it.
 */
public interface DetailPlaylistActivityInjector {
    void injectDetailPlaylistActivity(DetailPlaylistActivity activity);
}
