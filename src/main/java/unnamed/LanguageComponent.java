package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.languge.LanguageActivity;

/**
 * Per-screen injector of the activity component: fills the language screen's injected fields.
 */
public interface LanguageComponent {
    void injectLanguageActivity(LanguageActivity activity);
}
