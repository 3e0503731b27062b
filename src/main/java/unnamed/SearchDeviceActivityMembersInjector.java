/*
 * Dagger members injector for SearchDeviceActivity, holding one Provider for each of thirteen
 * injected fields. injectMembers asks each provider for a value and writes it into the activity.
 * The first two values go through LsActivity_MembersInjector and the other eleven through this
 * class's static methods. Each static inject method sets exactly one field and can be called by
 * itself, without a full injector instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import tvcast.casttv.castchromecast.screencast.common.base.LsActivity_MembersInjector;
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity;

@QualifierMetadata
@DaggerGenerated
public final class SearchDeviceActivityMembersInjector implements MembersInjector<SearchDeviceActivity> {
    /**
     * Feeds lsPrefs through the base-activity injector. It is distinct from prefsProvider, so
     * whether lsPrefs and prefs end up as the same AppPreferences object depends on how each
     * provider is bound.
     */
    public final Provider<AppPreferences> lsPrefsProvider;

    public final Provider<ColorManager> colorManagerProvider;

    /**
     * Supplies the CastSessionViewModel that injectConfigApp stores in the configApp field.
     */
    public final Provider<CastSessionViewModel> configAppProvider;

    /**
     * Supplies the IntentLauncher written into the navigator field.
     */
    public final Provider<IntentLauncher> navigatorProvider;

    public final Provider<DeviceAdapter> deviceAdapterProvider;

    public final Provider<DisconnectDialog> disconnectDialogProvider;

    /**
     * The second AppPreferences source, written into prefs rather than lsPrefs.
     */
    public final Provider<AppPreferences> prefsProvider;

    /**
     * The four pair-code dialog providers each feed a separate field, one per TV platform dialog
     * type.
     */
    public final Provider<PairCodeFireTvDialog> pairCodeFireTvDialogProvider;

    public final Provider<PairCodeChromeCastDialog> pairCodeChromecastDialogProvider;

    public final Provider<PairCodeVizioDialog> pairCodeVizioDialogProvider;

    public final Provider<PairCodeLgDialog> pairCodeLGDialogProvider;

    public final Provider<ConnectedDialog> connectedDialogProvider;

    public final Provider<RequestConnectDialog> requestConnectDialogProvider;

    /**
     * Only stores the providers. No get() runs here, so building the injector creates none of the
     * dependencies.
     */
    public SearchDeviceActivityMembersInjector(Provider<AppPreferences> lsPrefsProvider,
                                               Provider<ColorManager> colorManagerProvider, Provider<CastSessionViewModel> configAppProvider,
                                               Provider<IntentLauncher> navigatorProvider, Provider<DeviceAdapter> deviceAdapterProvider,
                                               Provider<DisconnectDialog> disconnectDialogProvider, Provider<AppPreferences> prefsProvider,
                                               Provider<PairCodeFireTvDialog> pairCodeFireTvDialogProvider,
                                               Provider<PairCodeChromeCastDialog> pairCodeChromecastDialogProvider,
                                               Provider<PairCodeVizioDialog> pairCodeVizioDialogProvider,
                                               Provider<PairCodeLgDialog> pairCodeLGDialogProvider,
                                               Provider<ConnectedDialog> connectedDialogProvider,
                                               Provider<RequestConnectDialog> requestConnectDialogProvider) {
        this.lsPrefsProvider = lsPrefsProvider;
        this.colorManagerProvider = colorManagerProvider;
        this.configAppProvider = configAppProvider;
        this.navigatorProvider = navigatorProvider;
        this.deviceAdapterProvider = deviceAdapterProvider;
        this.disconnectDialogProvider = disconnectDialogProvider;
        this.prefsProvider = prefsProvider;
        this.pairCodeFireTvDialogProvider = pairCodeFireTvDialogProvider;
        this.pairCodeChromecastDialogProvider = pairCodeChromecastDialogProvider;
        this.pairCodeVizioDialogProvider = pairCodeVizioDialogProvider;
        this.pairCodeLGDialogProvider = pairCodeLGDialogProvider;
        this.connectedDialogProvider = connectedDialogProvider;
        this.requestConnectDialogProvider = requestConnectDialogProvider;
    }

    /**
     * Static factory. The arguments pass straight to the constructor in the same order, so both
     * parameter lists must stay aligned.
     */
    public static MembersInjector<SearchDeviceActivity> create(
            Provider<AppPreferences> lsPrefsProvider, Provider<ColorManager> colorManagerProvider,
            Provider<CastSessionViewModel> configAppProvider, Provider<IntentLauncher> navigatorProvider,
            Provider<DeviceAdapter> deviceAdapterProvider,
            Provider<DisconnectDialog> disconnectDialogProvider, Provider<AppPreferences> prefsProvider,
            Provider<PairCodeFireTvDialog> pairCodeFireTvDialogProvider,
            Provider<PairCodeChromeCastDialog> pairCodeChromecastDialogProvider,
            Provider<PairCodeVizioDialog> pairCodeVizioDialogProvider,
            Provider<PairCodeLgDialog> pairCodeLGDialogProvider,
            Provider<ConnectedDialog> connectedDialogProvider,
            Provider<RequestConnectDialog> requestConnectDialogProvider) {
        return new SearchDeviceActivityMembersInjector(lsPrefsProvider, colorManagerProvider, configAppProvider, navigatorProvider, deviceAdapterProvider, disconnectDialogProvider, prefsProvider, pairCodeFireTvDialogProvider, pairCodeChromecastDialogProvider, pairCodeVizioDialogProvider, pairCodeLGDialogProvider, connectedDialogProvider, requestConnectDialogProvider);
    }

    @Override
    public void injectMembers(SearchDeviceActivity instance) {
        // Every injectMembers call invokes get() on each provider again. Whether a fresh object or
        // a shared one comes back depends on the provider's binding, not on this class.
        LsActivity_MembersInjector.injectLsPrefs(instance, lsPrefsProvider.get());
        LsActivity_MembersInjector.injectColorManager(instance, colorManagerProvider.get());
        // The remaining fields are set in declaration order, and each get() result is assigned as
        // returned, with no null check in this class.
        injectConfigApp(instance, configAppProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectDeviceAdapter(instance, deviceAdapterProvider.get());
        injectDisconnectDialog(instance, disconnectDialogProvider.get());
        injectPrefs(instance, prefsProvider.get());
        injectPairCodeFireTvDialog(instance, pairCodeFireTvDialogProvider.get());
        injectPairCodeChromecastDialog(instance, pairCodeChromecastDialogProvider.get());
        injectPairCodeVizioDialog(instance, pairCodeVizioDialogProvider.get());
        injectPairCodeLgDialog(instance, pairCodeLGDialogProvider.get());
        injectConnectedDialog(instance, connectedDialogProvider.get());
        injectRequestConnectDialog(instance, requestConnectDialogProvider.get());
    }

    /**
     * The annotation records the fully qualified target field. Because the activity is in another
     * package, the direct assignment compiles only while that field stays public.
     */
    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.configApp")
    public static void injectConfigApp(SearchDeviceActivity instance, CastSessionViewModel configApp) {
        instance.configApp = configApp;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.navigator")
    public static void injectNavigator(SearchDeviceActivity instance, IntentLauncher navigator) {
        instance.navigator = navigator;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.deviceAdapter")
    public static void injectDeviceAdapter(SearchDeviceActivity instance,
                                           DeviceAdapter deviceAdapter) {
        instance.deviceAdapter = deviceAdapter;
    }

    /**
     * Like the other dialog setters, this replaces whatever dialog the field held before.
     */
    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.disconnectDialog")
    public static void injectDisconnectDialog(SearchDeviceActivity instance,
                                              DisconnectDialog disconnectDialog) {
        instance.disconnectDialog = disconnectDialog;
    }

    /**
     * Sets prefs only. The other AppPreferences value reaches lsPrefs through the base injector.
     */
    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.prefs")
    public static void injectPrefs(SearchDeviceActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.pairCodeFireTvDialog")
    public static void injectPairCodeFireTvDialog(SearchDeviceActivity instance,
                                                  PairCodeFireTvDialog pairCodeFireTvDialog) {
        instance.pairCodeFireTvDialog = pairCodeFireTvDialog;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.pairCodeChromecastDialog")
    public static void injectPairCodeChromecastDialog(SearchDeviceActivity instance,
                                                      PairCodeChromeCastDialog pairCodeChromecastDialog) {
        instance.pairCodeChromecastDialog = pairCodeChromecastDialog;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.pairCodeVizioDialog")
    public static void injectPairCodeVizioDialog(SearchDeviceActivity instance,
                                                 PairCodeVizioDialog pairCodeVizioDialog) {
        instance.pairCodeVizioDialog = pairCodeVizioDialog;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.pairCodeLGDialog")
    public static void injectPairCodeLgDialog(SearchDeviceActivity instance,
                                              PairCodeLgDialog pairCodeLGDialog) {
        instance.pairCodeLGDialog = pairCodeLGDialog;
    }

    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.connectedDialog")
    public static void injectConnectedDialog(SearchDeviceActivity instance,
                                             ConnectedDialog connectedDialog) {
        instance.connectedDialog = connectedDialog;
    }

    /**
     * The last field injectMembers sets.
     */
    @InjectedFieldSignature("tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity.requestConnectDialog")
    public static void injectRequestConnectDialog(SearchDeviceActivity instance,
                                                  RequestConnectDialog requestConnectDialog) {
        instance.requestConnectDialog = requestConnectDialog;
    }
}
