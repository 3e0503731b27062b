package tvcast.casttv.castchromecast.screencast.feature.iptv.cast

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import unnamed.ActivityCastIptvBinding
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper

/**
 * Casts one IPTV channel: the link in LINK_CHANNEL goes as-is to the connected TV's repository as
 * the IPTV type; the screen shows the channel, the device and the cast status.
 */
@AndroidEntryPoint
class CastIPTVActivity : Hilt_CastIPTVActivity<ActivityCastIptvBinding>(ActivityCastIptvBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel

    private val nameChannel by lazy { intent.getStringExtra(EXTRA_NAME_CHANNEL).orEmpty() }
    private val nameDevice by lazy { intent.getStringExtra(EXTRA_NAME_DEVICE).orEmpty() }
    private val linkChannel by lazy { intent.getStringExtra(EXTRA_LINK_CHANNEL).orEmpty() }

    override fun setupViews() {
        window.statusBarColor = getColor(R.color.system_bar)
        window.navigationBarColor = getColor(R.color.system_bar)
        WindowInsetsHelper.applyEdgeToEdge(this)

        binding.textNameChannel.text = nameChannel
        binding.textNameDevice.text = nameDevice
        ViewClicks.setOnClick(binding.iconBack) { onBackPressed() }
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            // Stops the cast on the TV (the repository closes what castUrl started), then closes.
            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.closeSession()
            onBackPressed()
        }
        castChannel()
    }

    /** Nothing is cast when no device is connected or its type has no repository. */
    private fun castChannel() {
        val repository = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice)) ?: return
        repository.castUrl(linkChannel, CastMimeType.Iptv) { status ->
            runOnUiThread { showStatus(status) }
        }
    }

    private fun showStatus(status: CastStatus) {
        binding.textCastStatus.setText(
            when (status) {
                CastStatus.SUCCESS -> R.string.iptv_cast_done
                CastStatus.ERROR -> R.string.iptv_cast_failed
                else -> R.string.iptv_casting
            }
        )
    }

    override fun onBackPressed() {
        DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
    }

    companion object {
        const val EXTRA_NAME_CHANNEL = "NAME_CHANNEL"
        const val EXTRA_NAME_DEVICE = "NAME_DEVICE"
        const val EXTRA_LINK_CHANNEL = "LINK_CHANNEL"
        const val EXTRA_ID_CHANNEL = "ID_CHANNEL"
    }
}
