package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity;

/**
 * Per-screen injector of the activity component: fills the paywall's injected fields.
 */
public interface IAPActivity_GeneratedInjector {
    void injectIAPActivity(IAPActivity activity);
}
