package tvcast.casttv.castchromecast.screencast.feature.web.cast

import android.annotation.SuppressLint
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ActivityCastWebBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.CastStatus
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper

/**
 * Casts what the web screen found: the URL is sent as it is to the connected TV, as a video when
 * IS_VIDEO is set, else as a photo, and the cast's progress is shown.
 */
@AndroidEntryPoint
class CastWebActivity : Hilt_CastWebActivity<ActivityCastWebBinding>(ActivityCastWebBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel

    private val urlCast by lazy { intent.getStringExtra(EXTRA_URL_CAST_VIDEO).orEmpty() }
    private val titleVideo by lazy { intent.getStringExtra(EXTRA_TITLE_VIDEO).orEmpty() }
    private val isVideo by lazy { intent.getBooleanExtra(EXTRA_IS_VIDEO, false) }

    override fun setupViews() {
        WindowInsetsHelper.applyEdgeToEdge(this)
        updateTitles()
        setupClickListeners()
        castUrl()
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitles() {
        binding.textVideoName.text = titleVideo
        binding.textLinkCast.text = urlCast
        binding.textCastTarget.text =
            getString(R.string.web_casting_to) + " " + (configApp.connectedDevice?.friendlyName ?: "")
    }

    private fun setupClickListeners() {
        ViewClicks.setOnClick(binding.iconBack) {
            DialogUtils.finishWithAnimation(this, 0)
        }
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            // Stops the cast on the TV (the repository closes what castUrl started), then closes.
            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.closeSession()
            DialogUtils.finishWithAnimation(this, 0)
        }
    }

    /**
     * Does nothing when no repository matches the connected device type; the status line follows
     * the repository's callback.
     */
    private fun castUrl() {
        val repository = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
        repository?.castUrl(urlCast, if (isVideo) CastMimeType.Video else CastMimeType.Photo) { status ->
            runOnUiThread { showStatus(status) }
        }
    }

    private fun showStatus(status: CastStatus) {
        if (isFinishing) return
        binding.textStatus.setText(
            when (status) {
                CastStatus.CASTING -> R.string.web_cast_casting
                CastStatus.SUCCESS -> R.string.web_cast_playing
                CastStatus.ERROR -> R.string.web_cast_failed
            }
        )
    }

    companion object {
        const val EXTRA_URL_CAST_VIDEO = "URL_CAST_VIDEO"
        const val EXTRA_TITLE_VIDEO = "TITLE_VIDEO"
        const val EXTRA_IS_VIDEO = "IS_VIDEO"
    }
}
