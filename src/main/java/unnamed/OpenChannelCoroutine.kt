package unnamed

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel

class OpenChannelCoroutine(
    private val item: Any?,
    private val repo: RemoteFireTvRepositoryImpl,
    private val activity: AppCompatActivity
) {
    suspend fun run() {
        // run returns without doing anything when no device is connected, when the item is not a
        // FireTvChannel, or when its appId is null.
        val device = App.app.configApp.connectedDevice ?: return

        val channel = item as? FireTvChannel ?: return

        val appId = channel.appId ?: return

        val baseUrl = "https://${device.ipAddress}:8080"

        // Finds the first FIRE_TV recent row with the same appId; a match only has its updatedAt
        // refreshed, so the same app is not inserted twice.
        val recent = repo.appOrGameInRecentDao.getByDeviceType(DeviceType.FIRE_TV.ordinal).firstOrNull { it.fireTvChannel?.appId == channel.appId }
        if (recent != null) {
            recent.updatedAt = System.currentTimeMillis()
            repo.appOrGameInRecentDao.update(recent)
        } else {
            repo.appOrGameInRecentDao.insert(AppOrGameInRecent().apply {
                this.deviceType = DeviceType.FIRE_TV
                this.fireTvChannel = channel
            })
        }

        try {
            when {
                repo.remoteApi != null -> {
                    repo.remoteApi!!.let { ln ->
                        ln.launchApp(
                            sessionToken = repo.prefs.sessionToken().get(),
                            id = appId
                        ).await()
                    }
                }
                else -> {
                    // The new API is stored on repo, so later launches reuse it.
                    repo.remoteApi = RetrofitFactory.newInstance(baseUrl).create(RemoteApi::class.java)

                    repo.remoteApi!!.let { ln ->
                        ln.launchApp(
                            sessionToken = repo.prefs.sessionToken().get(),
                            id = appId
                        ).await()
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Exception: ${e.message}")
            withContext(Dispatchers.Main) {
                OpenChannelFallbackCoroutine(
                    repo = repo,
                    activity = activity,
                    device = device
                ).run()
            }
        }
    }
}
