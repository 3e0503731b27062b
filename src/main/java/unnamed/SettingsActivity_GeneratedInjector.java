package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.settings.SettingsActivity;

/**
 * Per-screen injector of the activity component: fills the settings screen's injected fields.
 */
public interface SettingsActivity_GeneratedInjector {
    void inject(SettingsActivity activity);
}
