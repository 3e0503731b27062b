/*
 * Robolectric tests cover the main screen's Apps tab: which list it shows for the connected TV
 * (Roku, LG, Android TV, Fire TV or none), what a tap sends to the TV, how search filters the
 * list, and how the Recent section is built. Each test connects to a StandInTv first, then opens
 * the tab by pressing tabChannel, so the fragment is created the way a user reaches it, and reads
 * the RecyclerView's adapter. Launches are checked by counting lines in the TV's log. The Fire TV
 * case instead calls the activity-scoped ViewModel directly with rows inserted into the recent
 * dao, and each TV is stopped in finally.
 */
package tvcast.casttv.castchromecast.screencast.feature.main

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.AppDriver.connectTo
import standin.AppDriver.mainScreen
import standin.AppDriver.press
import standin.AppDriver.startAll
import standin.AppDriver.stopAll
import standin.AppDriver.waitFor
import standin.StandInTv
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.AppsGames
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel
import tvcast.casttv.castchromecast.screencast.feature.iap.IAPActivity
import tvcast.casttv.castchromecast.screencast.media.Media
import tvcast.casttv.castchromecast.screencast.feature.search_device.SearchDeviceActivity
import unnamed.AppsFragment
import unnamed.ChannelChromecastAdapter
import unnamed.ChannelLGAdapter
import unnamed.ChannelRokuAdapter
import unnamed.RokuChannelInfo

/** The main screen's Apps tab. */
@RunWith(RobolectricTestRunner::class)
class AppsFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The main screen's Apps tab, opened as a user opens it. */
    private fun showAppsTab(): Pair<NewMainActivity, AppsFragment> {
        val main = mainScreen()
        main.binding.tabChannel.press()
        // A second of main-looper time lets the tab switch finish, so that exactly one
        // AppsFragment is attached for single().
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main to main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
    }

    /** Taps the app at position, scrolled into view. */
    private fun AppsFragment.tap(position: Int) = Media.tapRow(binding.recyclerView, position)

    @Test
    fun aRokuListsItsOwnAppsAndATapLaunchesOne() {
        val tv = StandInTv(220) // 127.0.0.220-222
        try {
            app.prefs.premium().set(true)
            app.connectToStandIn(tv) { it.rokuHost() }
            val (_, fragment) = showAppsTab()
            // Roku apps are fetched from the TV, so the test waits until the adapter is non-empty
            // before it reads the list.
            waitFor("the TV's apps listed") { (fragment.binding.recyclerView.adapter as? ChannelRokuAdapter)?.currentList?.isNotEmpty() == true }
            val adapter = fragment.binding.recyclerView.adapter as ChannelRokuAdapter
            assertEquals(listOf("Netflix", "YouTube"), adapter.currentList.map { (it as RokuChannelInfo).title })
            // At least one /query/apps request is required; a refetch is not treated as a failure.
            assertTrue(tv.awaitCount("GET /query/apps", 1) >= 1)

            fragment.tap(1)
            // Row 1 is YouTube in the list checked above, and the tap must produce exactly one
            // launch request for it.
            assertEquals(1, tv.awaitCount("POST /launch/837", 1))
        } finally {
            tv.stop()
        }
    }

    @Test
    fun aTapOnAnLgAppLaunchesItOnTheTv() {
        val tv = StandInTv(220)
        try {
            app.prefs.premium().set(true)
            val lg = app.connectToStandIn(tv) { it.webOsHost() }
            waitFor("the TV connected") { lg.isConnected }
            val (_, fragment) = showAppsTab()
            // The adapter's position equals the enum index, because the LG list is
            // LGChannel.entries in order, as the catalogue test checks.
            fragment.tap(LGChannel.entries.indexOf(LGChannel.Netflix))
            assertEquals(1, tv.awaitCount("ssap://system.launcher/launch {\"id\":\"netflix\"", 1))
        } finally {
            tv.stop()
        }
    }

    @Test
    fun withNoDeviceTheConnectButtonOpensDeviceSearchForPremiumAndThePaywallOtherwise() {
        val (activity, fragment) = showAppsTab()
        assertTrue(fragment.binding.empty.isShown)
        assertFalse(fragment.binding.recyclerView.isShown)

        fragment.binding.btnConnect.performClick()
        // Without premium, the connect button opens the paywall.
        assertEquals(IAPActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        app.prefs.premium().set(true)
        // Idling lets the fragment pick up the premium change before the second click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        fragment.binding.btnConnect.performClick()
        assertEquals(SearchDeviceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anLgTvListsItsCatalogueAndTheSearchFiltersIt() {
        val tv = StandInTv(150)
        try {
            app.connectToStandIn(tv) { it.webOsHost() }
            val (_, fragment) = showAppsTab()
            val adapter = fragment.binding.recyclerView.adapter as ChannelLGAdapter
            assertEquals(LGChannel.entries, adapter.currentList)

            // "NET" matches Netflix, so matching ignores case.
            fragment.binding.search.setText("NET")
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(LGChannel.Netflix), adapter.currentList)

            fragment.binding.search.setText("no such app")
            ShadowLooper.idleMainLooper()
            assertEquals(emptyList<LGChannel>(), adapter.currentList)
        } finally {
            tv.stop()
        }
    }

    @Test
    fun aChannelLaunchedOnAnAndroidTvIsListedFirstUnderRecent() {
        val tv = StandInTv(190) // 127.0.0.190-197
        try {
            tv.startAll()
            app.prefs.premium().set(true)
            connectTo(tv.androidTvHost())
            val main = mainScreen()
            main.binding.tabChannel.press()
            val apps = main.supportFragmentManager.fragments.filterIsInstance<AppsFragment>().single()
            val list = apps.binding.recyclerView
            waitFor("the TV's apps listed") { (list.adapter as? ChannelChromecastAdapter)?.currentList?.isNotEmpty() == true }
            val adapter = list.adapter as ChannelChromecastAdapter
            // The list opens with the Installed apps title because nothing has been launched yet.
            assertEquals(AppsGames.Title("Installed apps"), adapter.currentList[0]) // nothing recent yet
            list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(AppsGames.AppOrGame(ChromecastChannel.Netflix)))!!.itemView.press()
            assertEquals(1, tv.awaitCount("open app link https://www.netflix.com/title", 1))
            // Launching Netflix adds a Recent section, which the test waits to become the first
            // title.
            waitFor("a Recent section") { adapter.currentList.firstOrNull() == AppsGames.Title("Recent") }
            assertEquals(AppsGames.AppOrGame(ChromecastChannel.Netflix), adapter.currentList[1])
        } finally {
            tv.stopAll()
        }
    }

    @Test
    fun aLaunchedFireTvAppIsListedFirstUnderRecentForFireTvOnly() {
        // The Fire TV list is shown for a connected, paired Fire TV; its repository adds the TV's installed apps.
        val tv = StandInTv(170) // 127.0.0.170-177
        try {
            tv.startAll()
            connectTo(tv.fireTvHost()) // paired with the PIN it shows
            val (activity, fragment) = showAppsTab()
            val dao = fragment.appOrGameInRecentDao
            dao.insert(AppOrGameInRecent().apply {
                setDeviceType(DeviceType.FIRE_TV)
                fireTvChannel = FireTvChannel(appId = "com.netflix.ninja", name = "Netflix")
            })
            // A Chromecast row is added so that getByDeviceType is shown to leave it out of the
            // Fire TV recents.
            dao.insert(AppOrGameInRecent().apply { setDeviceType(DeviceType.CHROMECAST) })
            val recents = dao.getByDeviceType(DeviceType.FIRE_TV.ordinal)
            // The ViewModel is taken from the activity's store, so it is the same instance the
            // fragment would get when scoped to its activity.
            val viewModel = ViewModelProvider(activity)[ViewModel::class.java]

            // An empty query gives the full list: Recent with its Netflix row, then Installed
            // apps, with Lifestyle at index 5.
            val all = runBlocking { viewModel.getAllAppsOrGamesInRecentForFireTv(recents, "") }
            assertEquals(AppsGames.Title("Recent"), all[0])
            assertEquals(AppsGames.AppOrGame(FireTvChannel(appId = "com.netflix.ninja", name = "Netflix")), all[1])
            assertEquals(AppsGames.Title("Installed apps"), all[2])
            assertEquals(AppsGames.Title("Lifestyle"), all[5])

            val searched = runBlocking { viewModel.getAllAppsOrGamesInRecentForFireTv(recents, "netf") }
            // Searching "netf" keeps four rows, with the Recent title first and Installed apps at
            // index 2.
            assertEquals(4, searched.size)
            assertEquals(AppsGames.Title("Recent"), searched[0])
            assertEquals(AppsGames.Title("Installed apps"), searched[2])
        } finally {
            tv.stopAll()
        }
    }
}
