/*
 * Wires each control of the Fire TV panel to one call on the repository for the connected device,
 * fetched afresh through connection() on every press, and passes each call through runGuarded so
 * the Wi-Fi and TV checks come first. Plain buttons use ViewClicks; the d-pad and the volume
 * rocker instead stream touch points that are hit-tested against their child buttons. Both touch
 * streams are disposed when the fragment reaches ON_DESTROY.
 */
package tvcast.casttv.castchromecast.screencast.feature.main.remote.fire_tv

import android.view.View
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.FragmentRemoteFireTvBinding
import unnamed.AppPreferences
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.isPointInView
import unnamed.runWithConnectedTv
import unnamed.showToastRes

/**
 * The Fire TV remote (RemoteFragment's panel for Fire TVs): home, back, menu, the d-pad and volume
 * over the TV's remote API, the media keys over ADB, the keyboard screen and the
 * YouTube/Netflix/browser shortcuts.
 * Every button first needs Wi-Fi, then a connected TV; otherwise the matching dialog shows.
 */
@AndroidEntryPoint
class RemoteFireTvFragment :
    Hilt_RemoteFireTvFragment<FragmentRemoteFireTvBinding>(FragmentRemoteFireTvBinding::inflate) {

    /**
     * Source of the connected device and of the repository that talks to it.
     */
    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var prefs: AppPreferences


    /**
     * Looks up the repository for the current device type on each call, so a device change is
     * picked up at the next press; a null result turns every connection()?. call into a no-op.
     */
    private fun connection() = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))

    private fun runGuarded(action: () -> Unit) {
        // When the fragment is detached, activity is null and the action is dropped without any
        // check or dialog.
        activity?.runWithConnectedTv(configApp, action)
    }


    /** The main screen's mic button: a Fire TV takes no voice input here, which the toast says. */
    fun showKeypad() {
        runGuarded { activity?.showToastRes(R.string.e3) }
    }

    override fun initViews() = with(binding) {
        ViewClicks.setOnClick(buttonPower) { runGuarded { connection()?.power() } }
        ViewClicks.setOnClick(buttonHome) { runGuarded { connection()?.home() } }
        ViewClicks.setOnClick(back) { runGuarded { connection()?.back() } }
        ViewClicks.setOnClick(menu) { runGuarded { connection()?.menu() } }
        ViewClicks.setOnClick(mute) { runGuarded { connection()?.mute() } }
        // The keyboard button opens the keyboard screen instead of sending a key, but only after
        // the same checks.
        ViewClicks.setOnClick(keyBoard) { runGuarded { DialogUtils.startKeyBoardActivity(requireActivity(), true) {} } }
        ViewClicks.setOnClick(play) { runGuarded { connection()?.play() } }
        ViewClicks.setOnClick(pause) { runGuarded { connection()?.pause() } }
        ViewClicks.setOnClick(stop) { runGuarded { connection()?.stop() } }
        ViewClicks.setOnClick(rewind) { runGuarded { connection()?.rewind() } }
        ViewClicks.setOnClick(fastForward) { runGuarded { connection()?.fastForward() } }
        ViewClicks.setOnClick(record) { runGuarded { connection()?.record() } }
        ViewClicks.setOnClick(btnYoutube) { runGuarded { connection()?.youtube() } }
        ViewClicks.setOnClick(btnNetflix) { runGuarded { connection()?.netflix() } }
        ViewClicks.setOnClick(btnBrowser) { runGuarded { connection()?.browser() } }
        val untilDestroy = this@RemoteFireTvFragment.scope(Lifecycle.Event.ON_DESTROY)
        // Points are moved to the main thread before hit-testing against views; the guard wraps
        // the whole when, so a tap between buttons still runs the checks and then sends nothing.
        dpadArea.clicks.observeOn(AndroidSchedulers.mainThread()).autoDispose(untilDestroy).subscribe { (x, y) ->
            runGuarded {
                // The first button containing the point wins, in the order left, right, up, down,
                // OK; coordinates are cut to whole pixels, so (10.7, 4.2) is tested as (10, 4).
                when {
                    layoutDpad.btnLeft.isPointInView(x.toInt(), y.toInt()) -> connection()?.left()
                    layoutDpad.btnRight.isPointInView(x.toInt(), y.toInt()) -> connection()?.right()
                    layoutDpad.btnUp.isPointInView(x.toInt(), y.toInt()) -> connection()?.up()
                    layoutDpad.btnDown.isPointInView(x.toInt(), y.toInt()) -> connection()?.down()
                    layoutDpad.btnOk.isPointInView(x.toInt(), y.toInt()) -> connection()?.ok()
                }
            }
        }
        // Here the guard sits inside each branch, so a tap beside both volume buttons skips the
        // checks entirely.
        volumeControl.clicks.autoDispose(untilDestroy).subscribe { (x, y) ->
            when {
                btnVolumeUp.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeUp() }
                btnVolumeDown.isPointInView(x.toInt(), y.toInt()) -> runGuarded { connection()?.volumeDown() }
            }
        }
        // Makes the with block, and so initViews, return Unit.
        Unit
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {}
}
