package unnamed;

/**
 * Injector of AppsFragment: the fragment component implements it, and Hilt_AppsFragment calls it
 * when the fragment is attached.
 */
public interface AppsFragment_GeneratedInjector {
   void injectAppsFragment(AppsFragment appsFragment);
}
