/*
 * Injects four dependencies into a RemoteFireTvFragment from providers held since construction.
 * injectMembers takes one value from each provider on every call and assigns them in a fixed
 * order. lsPrefs and navigator go through LsFragmentMembersInjector's static methods, then
 * configApp and prefs through this class's own static setters.
 */
package unnamed;

@QualifierMetadata
@TypeMarker
public final class RemoteFireTvFragmentMembersInjector implements MembersInjector<RemoteFireTvFragment> {
    /**
     * Each provider is kept rather than its value, and it is queried again on every injectMembers
     * call.
     */
    public final Provider<AppPreferences> lsPrefsProvider;

    public final Provider<IntentLauncher> navigatorProvider;

    public final Provider<CastSessionViewModel> configAppProvider;

    public final Provider<Preferences> prefsProvider;

    /**
     * Stores the four providers without calling them; nothing is fetched until injectMembers runs.
     */
    public RemoteFireTvFragmentMembersInjector(Provider<AppPreferences> lsPrefsProvider,
                                               Provider<IntentLauncher> navigatorProvider,
                                               Provider<CastSessionViewModel> configAppProvider,
                                               Provider<Preferences> prefsProvider) {
        this.lsPrefsProvider = lsPrefsProvider;
        this.navigatorProvider = navigatorProvider;
        this.configAppProvider = configAppProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<RemoteFireTvFragment> create(Provider<AppPreferences> lsPrefsProvider,
                                                               Provider<IntentLauncher> navigatorProvider,
                                                               Provider<CastSessionViewModel> configAppProvider,
                                                               Provider<Preferences> prefsProvider) {
        // Static factory that builds the same injector as the constructor, typed as the
        // MembersInjector interface.
        return new RemoteFireTvFragmentMembersInjector(lsPrefsProvider, navigatorProvider, configAppProvider, prefsProvider);
    }

    @Override
    public void injectMembers(RemoteFireTvFragment instance) {
        // The first two fields are set through LsFragmentMembersInjector's static methods rather
        // than this class's. The four assignments happen in the order of these calls.
        LsFragmentMembersInjector.injectLsPrefs(instance, lsPrefsProvider.get());
        LsFragmentMembersInjector.injectNavigator(instance, navigatorProvider.get());
        injectConfigApp(instance, configAppProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    /**
     * The annotation names the fragment field this setter writes; the assignment is direct, with
     * no check of the value.
     */
    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment.configApp")
    public static void injectConfigApp(RemoteFireTvFragment instance, CastSessionViewModel configApp) {
        instance.configApp = configApp;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv.RemoteFireTvFragment.prefs")
    public static void injectPrefs(RemoteFireTvFragment instance, Preferences prefs) {
        instance.prefs = prefs;
    }
}
