package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.iptv.cast.CastIPTVActivity;

/**
 * Member injector of CastIPTVActivity; Components.FeatureComponent implements it.
 */
public interface CastIPTVComponent {
    void injectCastIPTVActivity(CastIPTVActivity activity);
}
