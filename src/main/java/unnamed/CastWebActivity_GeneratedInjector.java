package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.web.cast.CastWebActivity;

/**
 * Field injector of CastWebActivity, a slot of the activity component (Components.java): Hilt_CastWebActivity casts the
 * generated component to it.
 */
public interface CastWebActivity_GeneratedInjector {
    void injectCastWebActivity(CastWebActivity castWebActivity);
}
