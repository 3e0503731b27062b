package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.splash.SplashActivity;

/**
 * Per-screen injector of the activity component: fills the splash screen's injected fields.
 */
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity activity);
}
