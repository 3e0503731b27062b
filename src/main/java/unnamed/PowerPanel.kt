package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.R

/**
 * The Roku remote (RemoteFragment's panel for Rokus): power, home, back, info, the d-pad, volume,
 * mute, channels, play, the keyboard screen and the YouTube/Netflix/Apple TV shortcuts, which open
 * the app of that name in the Roku's channel list (read when the panel opens). Every button first
 * needs Wi-Fi, then a connected TV; otherwise the matching dialog shows.
 */
@AndroidEntryPoint
class PowerPanel : Hilt_PowerPanel<FragmentRemoteRokuBinding>(FragmentRemoteRokuBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel


    private fun connection() = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))

    private fun runGuarded(action: () -> Unit) {
        activity?.runWithConnectedTv(configApp, action)
    }


    /** The main screen's mic button: a Roku takes no voice input here, which the toast says. */
    fun powerOn() {
        runGuarded { activity?.showToastRes(R.string.feature_not_supported) }
    }

    override fun initViews() = with(binding) {
        ViewClicks.setOnClick(buttonPower) { runGuarded { connection()?.power() } }
        ViewClicks.setOnClick(buttonHome) { runGuarded { connection()?.home() } }
        ViewClicks.setOnClick(back) { runGuarded { connection()?.back() } }
        ViewClicks.setOnClick(info) { runGuarded { connection()?.info() } }
        ViewClicks.setOnClick(mute) { runGuarded { connection()?.mute() } }
        ViewClicks.setOnClick(play) { runGuarded { connection()?.play() } }
        ViewClicks.setOnClick(keyBoard) { runGuarded { DialogUtils.startKeyBoardActivity(requireActivity(), true) {} } }
        ViewClicks.setOnClick(btnYoutube) { runGuarded { connection()?.youtube() } }
        ViewClicks.setOnClick(btnNetflix) { runGuarded { connection()?.netflix() } }
        ViewClicks.setOnClick(btnAppleTv) { runGuarded { connection()?.appleTv() } }
        val untilDestroy = this@PowerPanel.scope(Lifecycle.Event.ON_DESTROY)
        dpadArea.clicks.observeOn(AndroidSchedulers.mainThread()).autoDispose(untilDestroy).subscribe { (x, y) ->
            runGuarded {
                when {
                    layoutDpad.btnLeft.isPointInView(x.toInt(), y.toInt()) -> connection()?.left()
                    layoutDpad.btnRight.isPointInView(x.toInt(), y.toInt()) -> connection()?.right()
                    layoutDpad.btnUp.isPointInView(x.toInt(), y.toInt()) -> connection()?.up()
                    layoutDpad.btnDown.isPointInView(x.toInt(), y.toInt()) -> connection()?.down()
                    layoutDpad.btnOk.isPointInView(x.toInt(), y.toInt()) -> connection()?.ok()
                }
            }
        }
        volumeControl.clicks.autoDispose(untilDestroy).subscribe { (x, y) ->
            when {
                btnVolumeUp.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeUp() }
                btnVolumeDown.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeDown() }
            }
        }
        channelControl.clicks.autoDispose(untilDestroy).subscribe { (x, y) ->
            when {
                btnChannelUp.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.channelUp() }
                btnChannelDown.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.channelDown() }
            }
        }
        Unit
    }

    /** Reads the Roku's channel list, so the shortcuts find their apps. */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        if (configApp.connectedDevice != null) {
            viewLifecycleOwner.lifecycleScope.launch { connection()?.getChannels() }
        }
    }
}
