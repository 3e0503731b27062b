package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity;

/**
 * Per-screen injector of the activity component: fills the tutorial's injected fields.
 */
public interface m6e {
    void injectTutorialActivity(TutorialActivity activity);
}
