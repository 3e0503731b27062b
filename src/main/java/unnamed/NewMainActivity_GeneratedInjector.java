package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.main.NewMainActivity;

/**
 * Per-screen injector of the activity component: fills the main screen's injected fields.
 */
public interface NewMainActivity_GeneratedInjector {
    void injectNewMainActivity(NewMainActivity activity);
}
