package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.search_device.control.PressControlRemoteActivity;

/**
 * Injector of PressControlRemoteActivity: the activity component implements it, and
 * Hilt_PressControlRemoteActivity calls it once the context is available.
 */
public interface PressControlRemoteComponent {
   void inject(PressControlRemoteActivity activity);
}
