package unnamed;

import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity;

/**
 * Injector of SearchDeviceActivity: the activity component implements it, and
 * Hilt_SearchDeviceActivity calls it once the context is available.
 */
public interface SearchDeviceComponent {
   void inject(SearchDeviceActivity activity);
}
