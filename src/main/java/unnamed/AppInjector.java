package unnamed;

import tvcast.casttv.castchromecast.screencast.common.App;

/**
 * Injector entry point of the application: the root component implements it and Hilt_App calls it
 * once from onCreate.
 */
public interface AppInjector {
   void injectApp(App app);
}
