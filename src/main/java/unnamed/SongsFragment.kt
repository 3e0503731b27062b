/*
 * Shows the audio list from AudioViewModel in a RecyclerView and starts the music cast screen for
 * a chosen song. Each cast action goes through runWhenReady, which checks the premium flag and
 * then the connected device, opening the purchase or device search screen when a check fails. A
 * tapped song's index is kept in selectedIndex, and its title and duration fill an info bar whose
 * tap reopens the cast screen at that index.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.databinding.FragmentSongsBinding
import tvcast.casttv.castchromecast.screencast.feature.music.MusicActivity

@AndroidEntryPoint
class SongsFragment : Hilt_SongsFragment<FragmentSongsBinding>(FragmentSongsBinding::inflate) {

    @Inject
    lateinit var songsAdapter: SongsAdapter
    @Inject
    lateinit var configApp: CastSessionViewModel
    private val viewModel: AudioViewModel by lazy {
        ViewModelProvider(this).get(AudioViewModel::class.java)
    }

    /**
     * Position of the last tapped song; it stays 0 until a song is tapped.
     */
    private var selectedIndex = 0

    private fun isDeviceConnected(): Boolean {
        // Reads the subject's current value directly; the device counts as connected when that
        // value holds a non-null device.
        return (configApp.deviceStream as BehaviorSubject).value!!.device != null
    }

    private fun runWhenDeviceConnected(onConnected: () -> Unit) {
        if (isDeviceConnected()) {
            onConnected.invoke()
        } else {
            DialogUtils.startSearchDeviceActivity(activity as MusicActivity, true, 2002) {}
        }
    }

    // Requires a logged-in session and a connected device before running the action
    private fun runWhenReady(onReady: () -> Unit) {
        // Premium is checked before the device, so a non-premium user gets the purchase screen
        // (request code 1001) even with a device connected.
        if (prefs.premium().get()){
            val connectDevice = configApp.connectedDevice
            if (connectDevice != null){
                onReady.invoke()
            }else{
                (activity as? AppCompatActivity)?.let {
                    DialogUtils.startSearchDeviceActivity(it, true, 2002) {}
                }
            }
        }else{
            (activity as? AppCompatActivity)?.let {
                DialogUtils.startIapForResult(it, false, 1001) {}
            }
        }
    }
    override fun setupViews() {
        initView()
        initListener()
    }
    private fun initListener(){
        with(binding) {
            ViewClicks.setOnClick(closeCast) {
                // Closing only hides the bar; selectedIndex is kept.
                layoutInfoMusicCast.isVisible = false
            }
            ViewClicks.setOnClick(layoutInfoMusicCast) {
                runWhenReady {
                    // Passes a new ArrayList holding the adapter's current items and starts at the
                    // last tapped position.
                    DialogUtils.startMusicCastActivity(activity as MusicActivity,ArrayList(songsAdapter.items),selectedIndex) {}
                }
            }
        }
    }
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        with(binding) {
        }
    }

    private fun initView() {
        with(binding) {
            rvSongs.apply {
                adapter = songsAdapter
                setHasFixedSize(true)
            }
            viewModel.audios.observe(viewLifecycleOwner) { data ->
                songsAdapter.submitList(data)
                viewEmpty.isVisible = data.isEmpty()
            }

            songsAdapter.setOnItemClick { item, position ->
                selectedIndex = position
                runWhenReady {
                    DialogUtils.startMusicCastActivity(
                        activity as MusicActivity,
                        ArrayList(songsAdapter.items),
                        position
                    ) {}
                    // The bar is filled only after the cast screen is launched, so it stays
                    // unchanged when either check fails, while selectedIndex above updates on
                    // every tap.
                    layoutInfoMusicCast.isVisible = true
                    tvTitle.text = item.name
                    tvDuration.text = formatDuration(item.duration)
                }
            }
        }
    }
}
