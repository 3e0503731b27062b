package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.image_online.ImageOnlineActivity;

/**
 * Member injector of ImageOnlineActivity; Components.FeatureComponent implements it.
 */
public interface ImageOnlineActivityInjector {
    void injectImageOnlineActivity(ImageOnlineActivity activity);
}
