package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.image_online.PreviewMediaOnlineActivity;

/**
 * Member injector of PreviewMediaOnlineActivity; Components.FeatureComponent implements it.
 */
public interface PreviewMediaOnlineActivityInjector {
    void injectPreviewMediaOnlineActivity(PreviewMediaOnlineActivity activity);
}
