package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity;

/**
 * Field injector of WebActivity, a slot of the activity component (Components.java): Hilt_WebActivity casts the
 * generated component to it.
 */
public interface WebActivity_GeneratedInjector {
    void injectWebActivity(WebActivity webActivity);
}
