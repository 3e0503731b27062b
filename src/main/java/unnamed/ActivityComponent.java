package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.iptv.IPTVActivity;

/**
 * Member injector of IPTVActivity (Hilt_IPTVActivity casts the activity component to it);
 * Components.FeatureComponent implements it and Dagger writes the method.
 */
public interface ActivityComponent {
    void injectActivity(IPTVActivity activity);
}
