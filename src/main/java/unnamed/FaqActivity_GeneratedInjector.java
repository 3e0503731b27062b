package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.main.setting.faq.FaqActivity;

/**
 * Per-screen injector of the activity component: fills the FAQ screen's injected fields.
 */
public interface FaqActivity_GeneratedInjector {
    void injectFaqActivity(FaqActivity activity);
}
