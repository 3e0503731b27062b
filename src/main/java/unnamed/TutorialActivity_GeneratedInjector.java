package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.tutorial.TutorialActivity;

/**
 * Per-screen injector of the activity component: fills the tutorial's injected fields.
 */
public interface TutorialActivity_GeneratedInjector {
    void injectTutorialActivity(TutorialActivity activity);
}
