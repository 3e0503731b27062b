/*
 * Builds the flat, sectioned list used for app and game search on a connected cast device, with
 * one method for Chromecast and one for Fire TV. Each method runs on the IO dispatcher and draws
 * from three sources: the stored recent entries, the channels reported by the connected device's
 * repository, and the fixed app catalog. All three are filtered by a case-insensitive substring
 * match against the query. Each non-empty group is then emitted after a Title row. Section labels
 * come from the current activity's string resources, so when no activity is current the result is
 * an empty list.
 */
package tvcast.casttv.castchromecast.screencast.feature.main

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.AppType
import tvcast.casttv.castchromecast.screencast.domain.model.AppsGames
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.R

/**
 * Hilt supplies the CastSessionViewModel. Its connectedDevice and getRepository are read again on
 * every call, so results follow whichever device is connected when the search runs.
 */
@HiltViewModel
class ViewModel @Inject constructor(
        private val configApp: CastSessionViewModel,
) : androidx.lifecycle.ViewModel() {
    /**
     * Returns rows in the order Recent, Installed apps, Lifestyle, Games, TV/Movies, and each
     * group gets its Title only when it has at least one item. An empty query keeps every
     * candidate, because every string contains the empty string.
     */
    suspend fun getAllAppsOrGamesInRecentForChromecast(
            appsOrGamesInRecents: List<AppOrGameInRecent>,
            query: String
    ): List<AppsGames> = withContext(Dispatchers.IO) {
        // The activity is used only for getString. When none is current, the whole search returns
        // an empty list instead of rows without headers.
        val context = App.app.currentActivity ?: return@withContext listOf()
        val appsOrGamesRecent =
                appsOrGamesInRecents.mapNotNull {
                    // Recent entries with no Chromecast channel are dropped, so entries that only
                    // carry a Fire TV channel never appear in this list.
                    if (it.chromecastChannel == null) {
                        null
                    } else {
                        // Both sides are lowercased before matching. For example, query "MUS"
                        // matches title "Music Box" because "music box" contains "mus".
                        if (query.isEmpty()) {
                            AppsGames.AppOrGame(it.chromecastChannel!!)
                        } else if (it.chromecastChannel!!.title.lowercase()
                                        .contains(query.lowercase())
                        ) {
                            AppsGames.AppOrGame(it.chromecastChannel!!)
                        } else {
                            null
                        }
                    }
                }
        // A null repository or a null channel list becomes an empty list, which hides the
        // Installed apps section entirely.
        val appsOrGamesDevice =
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.getChannels()
                        ?.mapNotNull {
                            // Only ChromecastChannel items are tested against the query. Any other
                            // channel type the repository returns is kept whatever the query is.
                            if (query.isNotEmpty() && it is ChromecastChannel) {
                                if (it.title.lowercase().contains(query.lowercase())) {
                                    AppsGames.AppOrGame(it)
                                } else {
                                    null
                                }
                            } else {
                                AppsGames.AppOrGame(it)
                            }
                        } ?: listOf()
        // The catalog is split into three groups by appType. An entry with any other appType
        // appears in none of them.
        val allApp = ChromecastApp.entries
                .filter { it.appType == AppType.Lifestyle }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map { AppsGames.AppOrGame(it) }

        val allGame = ChromecastApp.entries
                .filter { it.appType == AppType.Game }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map {
                    AppsGames.AppOrGame(it)
                }
        val appTVMovies = ChromecastApp.entries
                .filter { it.appType == AppType.TvMovies }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map { AppsGames.AppOrGame(it) }

        // The order of the blocks inside buildList fixes the section order of the returned list.
        val res = buildList {
            if (appsOrGamesRecent.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.recent)
                        )
                )
                addAll(appsOrGamesRecent)
            }
            if (appsOrGamesDevice.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.installed_apps)
                        )
                )
                addAll(appsOrGamesDevice)
            }
            if (allApp.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.lifestyle)
                        )
                )
                addAll(allApp)
            }
            if (allGame.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.games)
                        )
                )
                addAll(allGame)
            }
            if (appTVMovies.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.tv_movies)
                        )
                )
                addAll(appTVMovies)
            }
        }
        return@withContext res
    }

    /**
     * Produces the same sections in the same order as the Chromecast version. Here recents are
     * taken from fireTvChannel, and matching uses the nullable name instead of title.
     */
    suspend fun getAllAppsOrGamesInRecentForFireTv(
            appsOrGamesInRecents: List<AppOrGameInRecent>,
            query: String
    ): List<AppsGames> = withContext(Dispatchers.IO) {
        val context = App.app.currentActivity ?: return@withContext listOf()
        val appsOrGamesRecent =
                appsOrGamesInRecents.mapNotNull {
                    if (it.fireTvChannel == null) {
                        null
                    } else {
                        // A recent channel whose name is null is kept for any query, because null
                        // != false evaluates to true. The check therefore rejects only a non-null
                        // name that lacks the query; for example, name "Radio" with query "tv"
                        // gives false and is dropped.
                        if (query.isEmpty()) {
                            AppsGames.AppOrGame(it.fireTvChannel!!)
                        } else if (it.fireTvChannel!!.name?.lowercase()
                                        ?.contains(query.lowercase()) != false
                        ) {
                            AppsGames.AppOrGame(it.fireTvChannel!!)
                        } else {
                            null
                        }
                    }
                }
        val appsOrGamesDevice =
                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.getChannels()
                        ?.mapNotNull {
                            // name stays null for items that are not FireTvChannel, and a null
                            // name skips the query test. As a result, such items, and
                            // FireTvChannels without a name, are always listed.
                            var name: String? = null
                            if (it is FireTvChannel) {
                                name = it.name
                            }
                            if (query.isNotEmpty() && name != null) {
                                if (name.lowercase().contains(query.lowercase())) {
                                    AppsGames.AppOrGame(it)
                                } else {
                                    null
                                }
                            } else {
                                AppsGames.AppOrGame(it)
                            }
                        } ?: listOf()
        // Catalog filtering follows the Chromecast version but reads FireTvApp entries, again
        // split by appType and matched on lowercased title.
        val allApp = FireTvApp.entries
                .filter { it.appType == AppType.Lifestyle }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map { AppsGames.AppOrGame(it) }

        val allGame = FireTvApp.entries
                .filter { it.appType == AppType.Game }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map {
                    AppsGames.AppOrGame(it)
                }
        val appTVMovies = FireTvApp.entries
                .filter { it.appType == AppType.TvMovies }
                .filter { it.title.lowercase().contains(query.lowercase()) }
                .map { AppsGames.AppOrGame(it) }

        // Headers reuse the same string resources as the Chromecast list, so both device types
        // show identical section labels.
        val res = buildList {
            if (appsOrGamesRecent.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.recent)
                        )
                )
                addAll(appsOrGamesRecent)
            }
            if (appsOrGamesDevice.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.installed_apps)
                        )
                )
                addAll(appsOrGamesDevice)
            }
            if (allApp.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.lifestyle)
                        )
                )
                addAll(allApp)
            }
            if (allGame.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.games)
                        )
                )
                addAll(allGame)
            }
            if (appTVMovies.isNotEmpty()) {
                add(
                        AppsGames.Title(
                                context.getString(R.string.tv_movies)
                        )
                )
                addAll(appTVMovies)
            }
        }
        return@withContext res
    }

}
