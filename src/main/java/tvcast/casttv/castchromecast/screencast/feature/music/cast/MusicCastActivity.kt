/*
 * Plays a list of audio tracks on a connected cast device while an ExoPlayer instance plays the
 * same track locally to drive the on-screen controls and progress. A track index flows from the
 * intent or a tap through initCast, which resolves a file path off the main thread, into
 * startCastNewMethod, which serves the file over HTTP on a random port and hands the URL to
 * castMedia. Only after the device accepts the media does playIndex create the local player and
 * start the once-a-second progress loop. The fields currentIndex, castUrl, the two servers,
 * launchSession and player are shared by all of these paths, and onDestroy tears them down.
 */
package tvcast.casttv.castchromecast.screencast.feature.music.cast

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.databinding.ActivityMusicCastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Audio
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import unnamed.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppPreferences
import com.google.android.exoplayer2.ExoPlayer
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.FileServer
import javax.inject.Inject
import unnamed.HttpServer
import com.google.android.exoplayer2.MediaItem
import unnamed.UriPathResolver
import unnamed.MusicCastAdapter
import unnamed.LocalIpHelper
import com.google.android.exoplayer2.Player
import unnamed.R
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class MusicCastActivity :
    Hilt_MusicCastActivity<ActivityMusicCastBinding>(ActivityMusicCastBinding::inflate) {

    companion object {
        /**
         * Intent key for the Audio list; EXTRA_INDEX is the key for the index to start from.
         */
        const val EXTRA_LIST = "LIST_AUDIO"
        const val EXTRA_INDEX = "INDEX_AUDIO"
        /**
         * Fixed port used only by the HttpServer fallback in startServer; the normal path picks a
         * random port.
         */
        const val PORT = 8080
    }

    @Inject
    lateinit var itemMusicCastAdapter: MusicCastAdapter

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Source of the connected device, its per-type repository and the MediaPlayer used by
     * castMedia.
     */
    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * Null until the first successful cast; preparePlayer replaces it with a new instance for each
     * track.
     */
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem
    private var currentIndex = 0

    /**
     * Read lazily from the intent on first access; a missing extra yields an empty list.
     */
    val audioList: ArrayList<Audio> by lazy {
        intent.getParcelableArrayListExtra<Audio>(EXTRA_LIST) ?: arrayListOf()
    }
    val indexExtra: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX, 0)
    }

    /**
     * Set by castMedia's onSuccess and closed by stopSession; stays null when the fallback server
     * path casts through the repository instead.
     */
    private var launchSession: LaunchSession? = null
    val handler = Handler(Looper.getMainLooper())
    private var server: HttpServer? = null
    private var fileServer: FileServer? = null
    /**
     * Last URL built by either startCastNewMethod or startServer; castCurrentUrl sends whatever
     * value it holds.
     */
    private var castUrl = ""
    override fun setupViews() {
        window.statusBarColor = colorManager.currentCardThemeStyle.cardBackgroundColor
        window.navigationBarColor = colorManager.currentCardThemeStyle.cardBackgroundColor
        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)

        // Permits disk and network work on the main thread, which the next and previous handlers
        // do when they resolve paths and call startCast directly.
        val policy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        currentIndex = indexExtra
        disableControls()
        setupAdapter()
        // Requires audioList to contain indexExtra; the list is indexed without a bounds check.
        initCast(audioList[currentIndex].uri, currentIndex)
        setupControls()
    }

    override fun onBackPressed() {
        DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
    }

    /**
     * Stops both servers, closes the device session, ends the progress loop, then releases the
     * local player.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopServer()
        stopSession()
        handler.removeCallbacks(updateProgress)
        player?.release()
        player = null
    }

    /**
     * The previous player is released first, so only one instance plays at a time; playWhenReady
     * starts playback as soon as preparation finishes.
     */
    private fun preparePlayer(uri: Uri) {
        player?.release()
        player = ExoPlayer.Builder(this).build()
        mediaItem = MediaItem.fromUri(uri.toString())
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.setPlayWhenReady(true)
        player?.addListener(playerListener)
        binding.playerView.player = player
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // Player.STATE_READY: syncs the play icon, sets the seek bar range and total time,
                // and enables the controls.
                3 -> {
                    if (player != null && player!!.playWhenReady) {
                        binding.imagePlay.setImageResource(
                            if (player!!.isPlaying) R.drawable.ic_pause
                            else R.drawable.ic_play
                        )
                        val duration = player?.duration ?: 0L
                        // The seek bar works in whole seconds, for example a duration of 185000 ms
                        // gives a max of 185.
                        binding.seekBar.max = (duration / 1000).toInt()
                        binding.timeTotal.text = formatTime(duration)

                        binding.imagePreviousSkip.isEnabled = true
                        binding.imageNextSkip.isEnabled = true
                        binding.imagePlay.isEnabled = true
                        binding.lottieLoading.visibility = View.GONE
                    }
                }

                // Player.STATE_ENDED: shows the play icon and disables the button until another
                // track is prepared.
                4 -> {
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    binding.imagePlay.isEnabled = false
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                binding.imagePlay.setImageResource(R.drawable.ic_pause)
            } else {
                binding.imagePlay.setImageResource(R.drawable.ic_play)
            }
        }
    }

    fun initCast(uri: Uri, index: Int) {
        // Path resolution runs on the IO dispatcher; a null path is passed on as an empty string,
        // and startCast launches its own coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            val path = UriPathResolver.getPath(this@MusicCastActivity, uri)
            startCast(path ?: "", index)
        }
    }

    private fun setupAdapter() {
        binding.recycler.adapter = itemMusicCastAdapter
        itemMusicCastAdapter.setItems(audioList)
        binding.recycler.smoothScrollToPosition(indexExtra)
        itemMusicCastAdapter.setSelectedPosition(indexExtra)
        // A tapped item becomes the current track and is cast at once; unlike next and previous,
        // this does not scroll the list.
        itemMusicCastAdapter.setOnItemClick { item, position ->
            currentIndex = position
            itemMusicCastAdapter.setSelectedPosition(position)
            initCast(item.uri, position)
        }
    }

    private fun disableControls() {
        binding.imagePreviousSkip.isEnabled = false
        binding.imageNextSkip.isEnabled = false
        binding.imagePlay.isEnabled = false
        binding.seekBar.isEnabled = false
    }

    fun setupControls() {
        ViewClicks.setOnClick(binding.iconBack) {
            onBackPressed()
        }

        // Closes the device session before finishing; the servers are stopped later in onDestroy.
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            stopSession()
            DialogUtils.`finishWithAnimation$default`(this@MusicCastActivity, 0, 1, null)
        }

        ViewClicks.setOnClick(binding.imageNext) {
            // Wraps around at the end: with three tracks, pressing next on index 2 goes to index
            // 0.
            if (currentIndex < audioList.size - 1) {
                currentIndex++
                startCast(
                    UriPathResolver.getPath(this@MusicCastActivity, audioList[currentIndex].uri) ?: "",
                    currentIndex
                )
                binding.recycler.smoothScrollToPosition(currentIndex)
                itemMusicCastAdapter.setSelectedPosition(currentIndex)
            } else {
                currentIndex = 0
                startCast(
                    UriPathResolver.getPath(this@MusicCastActivity, audioList[currentIndex].uri) ?: "",
                    currentIndex
                )
                binding.recycler.smoothScrollToPosition(currentIndex)
                itemMusicCastAdapter.setSelectedPosition(currentIndex)
            }
        }

        ViewClicks.setOnClick(binding.imagePrevious) {
            // Wraps around at the start: pressing previous on index 0 goes to the last index, size
            // minus 1.
            if (currentIndex > 0) {
                currentIndex--
                startCast(
                    UriPathResolver.getPath(this@MusicCastActivity, audioList[currentIndex].uri) ?: "",
                    currentIndex
                )
                binding.recycler.smoothScrollToPosition(currentIndex)
                itemMusicCastAdapter.setSelectedPosition(currentIndex)
            } else {
                currentIndex = audioList.size - 1
                startCast(
                    UriPathResolver.getPath(this@MusicCastActivity, audioList[currentIndex].uri) ?: "",
                    currentIndex
                )
                binding.recycler.smoothScrollToPosition(currentIndex)
                itemMusicCastAdapter.setSelectedPosition(currentIndex)
            }
        }

        ViewClicks.setOnClick(binding.imageNextSkip) {
            player?.apply {
                pause()
                // Jumps 10 s forward, clamped to the duration: at 55000 ms of 60000 ms it lands on
                // 60000 ms. The device is told to skip separately through its repository.
                seekTo((currentPosition + 10000).coerceAtMost(duration))
                val connected = configApp.connectedDevice
                val repo = configApp.getRepository(DeviceTypes.typeOf(connected))
                repo?.skip()
            }
        }

        ViewClicks.setOnClick(binding.imagePreviousSkip) {
            player?.apply {
                pause()
                // Jumps 10 s back, clamped at zero: at 4000 ms it lands on 0.
                seekTo((currentPosition - 10000).coerceAtLeast(0))
                val connected = configApp.connectedDevice
                val repo = configApp.getRepository(DeviceTypes.typeOf(connected))
                repo?.previous()
            }
        }

        ViewClicks.setOnClick(binding.imagePlay) {
            player?.apply {
                // Keeps the local player and the device in the same state by pausing or playing
                // both.
                if (isPlaying) {
                    pause()
                    val connected = configApp.connectedDevice
                    val repo = configApp.getRepository(DeviceTypes.typeOf(connected))
                    repo?.pause()
                } else {
                    play()
                    val connected = configApp.connectedDevice
                    val repo = configApp.getRepository(DeviceTypes.typeOf(connected))
                    repo?.play()
                }
            }
        }
    }

    fun startCast(path: String, index: Int) {
        startCastNewMethod(path, index)
    }

    fun castCurrentUrl() {
        // Casts castUrl through the repository chosen by the connected device's type; the callback
        // ignores the result.
        val connected = configApp.connectedDevice
        val repo = configApp.getRepository(DeviceTypes.typeOf(connected))
        repo?.castUrl(
            url = castUrl,
            type = CastMimeType.Audio,
            callback = { }
        )

    }

    private fun startCastNewMethod(filePath: String, index: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The local IP is looked up again for every track.
            val localIp = LocalIpHelper.address(this@MusicCastActivity)
            val file = File(filePath)
            // Stops any server from the previous track, then suspends for one second before a new
            // one is created.
            if (fileServer != null) {
                fileServer?.stop()
                fileServer = null
                delay(1000)
            }
            try {
                // A new random port in 1024..10000 is picked for every track, so each track gets a
                // different URL.
                val port = (1024..10000).random()
                fileServer = FileServer(filePath, port)
                castUrl = "http://$localIp:$port${File.separator}${file.name}"
                // castMedia is started on the main thread because its success handler creates the
                // player and updates views.
                launch(Dispatchers.Main) { castMedia(castUrl, file.name, index) }
            } catch (e: IOException) {
                e.printStackTrace()
                // Fall back to the local server on the fixed port
                startServer(filePath)
            }
        }
    }

    /**
     * Replaces any running LocalServer and casts the given path through it. If start fails, both
     * servers are stopped and nothing is cast.
     */
    fun startServer(path: String) {
        // Stops and disconnects the previous HttpServer before a new one is built on the same
        // fixed port.
        if (server != null) {
            server!!.stop()
            server!!.closeAllConnections()
        }
        server = HttpServer(this, PORT, path)
        try {
            server!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
            stopServer()
            return
        }

        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The int holds the address low byte first, so 0x0501A8C0 formats to 192.168.1.5.
        val ip = wifiManager.connectionInfo.ipAddress
        val ipAddress = String.format(
            Locale.getDefault(),
            "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )
        val url = "http://" + ipAddress + ":" + server!!.listeningPort
        castUrl = url + path
        castCurrentUrl()
    }

    /**
     * Closes the device-side session once and clears it, so repeated calls do nothing.
     */
    private fun stopSession() {
        if (launchSession != null) {
            launchSession!!.close(null)
            launchSession = null
        }
    }

    /**
     * server is stopped but keeps its reference, while fileServer is cleared so startCastNewMethod
     * sees no server to stop.
     */
    private fun stopServer() {
        if (server != null) {
            server!!.stop()
            server!!.closeAllConnections()
        }
        if (fileServer != null) {
            fileServer!!.stop()
            fileServer = null
        }
    }

    fun castMedia(url: String?, title: String, index: Int) {

        // Every track is sent with the audio/mp3 MIME type, whatever the file's extension.
        val mediaInfo = MediaInfo.Builder(url, "audio/mp3").build()
        val mediaPlayer = configApp.mediaPlayer
        // The true argument asks the device to loop the media.
        mediaPlayer?.playMedia(mediaInfo, true, object : MediaPlayer.LaunchListener {
            override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                // Storing the session here lets stopSession close it later from the stop button or
                // onDestroy.
                launchSession = `object`.launchSession
                binding.imagePreviousSkip.isEnabled = true
                binding.imageNextSkip.isEnabled = true
                binding.imagePlay.isEnabled = true
                binding.lottieLoading.visibility = View.GONE
                binding.seekBar.isEnabled = true
                // The local player is created only after the device has accepted the media, so the
                // two start close together.
                playIndex(index)
                // Starts the once-a-second loop that moves the seek bar and the current-time
                // label.
                handler.post(updateProgress)
                binding.seekBar.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        if (fromUser) {
                            // Progress is in seconds, so dragging to 90 seeks the local player to
                            // 90000 ms; the device is not seeked here.
                            player?.seekTo(progress * 1000L)
                        }
                    }

                    override fun onStartTrackingTouch(seek: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seek: SeekBar?) {
                    }
                })
            }

            override fun onError(error: ServiceCommandError) {
                stopSession()
                // The failed track's title stays visible, while the times are blanked and the
                // controls disabled.
                updateTitles(currentIndex = index)
                binding.timeCurrent.text = "--:--"
                binding.timeTotal.text = "--:--"
                handler.removeCallbacks(updateProgress)
                binding.imagePreviousSkip.isEnabled = false
                binding.imageNextSkip.isEnabled = false
                binding.imagePlay.isEnabled = false
                binding.lottieLoading.visibility = View.GONE
            }
        })
    }

    /**
     * Reads the local player's position every second and reposts itself whether or not a player
     * exists; only onError and onDestroy remove it.
     */
    private val updateProgress = object : Runnable {
        override fun run() {
            player?.apply {
                val current = currentPosition
                binding.seekBar.progress = (current / 1000).toInt()
                binding.timeCurrent.text = formatTime(current)
            }
            handler.postDelayed(this, 1000)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Titles are updated first; a player is prepared only when the index lies within audioList.
     */
    private fun playIndex(index: Int) {
        updateTitles(currentIndex = index)
        if (index !in audioList.indices) return
        val uri = audioList[index].uri
        preparePlayer(uri)
    }

    @SuppressLint("SetTextI18n")
    fun updateTitles(currentIndex: Int) {
        binding.deviceNameTop.text =
            binding.deviceNameTop.context.getString(R.string.connected_to) + " " + configApp.connectedDevice?.friendlyName
        binding.deviceNameBottom.text =
            binding.deviceNameTop.context.getString(R.string.connected_to) + " " + configApp.connectedDevice?.friendlyName
        binding.titleTop.text = audioList[currentIndex].name
        binding.titleBottom.text = audioList[currentIndex].name
    }

}
