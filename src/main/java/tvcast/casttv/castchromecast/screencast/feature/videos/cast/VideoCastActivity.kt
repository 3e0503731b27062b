package tvcast.casttv.castchromecast.screencast.feature.videos.cast

import android.annotation.SuppressLint
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.connectsdk.service.sessions.LaunchSession
import unnamed.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.databinding.ActivityVideoCastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import unnamed.ActivityNavigator
import unnamed.AppPreferences
import unnamed.CastHttpServer
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.ExoPlayer
import unnamed.FileServer
import unnamed.IpAddressUtils
import unnamed.Logger
import unnamed.MediaInfo
import unnamed.MediaItem
import unnamed.PopupWatchAds
import unnamed.Player
import unnamed.ResourceIds
import unnamed.UriPathResolver
import unnamed.ViewClicks
import unnamed.VideoCastItemAdapter
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class VideoCastActivity :
    Hilt_VideoCastActivity<ActivityVideoCastBinding>(ActivityVideoCastBinding::inflate) {

    private var fileServer: FileServer? = null
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem

    private var currentIndex: Int = 0

    @Inject
    lateinit var itemVideoCastAdapter: VideoCastItemAdapter

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var popupWatchAds: PopupWatchAds

    private var castServer: CastHttpServer? = null

    companion object {
        const val EXTRA_LIST_IMAGE = "LIST_IMAGE"
        const val EXTRA_INDEX_IMAGE = "INDEX_IMAGE"
        const val PORT = 8080
    }

    private val videoItems: ArrayList<VideoItem> by lazy {
        intent.getParcelableArrayListExtra(EXTRA_LIST_IMAGE) ?: arrayListOf()
    }
    private val initialIndex: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX_IMAGE, 0)
    }
    val mainHandler = Handler(Looper.getMainLooper())

    private var launchSession: LaunchSession? = null


    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                val current = it.currentPosition
                // The seek bar counts whole seconds, to match the max set on READY. For example,
                // 125_000 ms gives 125.
                binding.seekBar.progress = (current / 1000).toInt() // seconds
                binding.textCurrentTime.text = formatTime(current)
            }
            // This reposts itself every second until onDestroy removes it.
            mainHandler.postDelayed(this, 1000)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {
                    Logger.tag("Main111").log("ExoPlayer is in IDLE state")
                }

                Player.STATE_BUFFERING -> {
                    Logger.tag("Main111").log("ExoPlayer is BUFFERING")
                }

                Player.STATE_READY -> {
                    Logger.tag("Main111").log("ExoPlayer is READY to play")
                    // Skip and play controls are enabled only once the player is ready and meant
                    // to play. This undoes disableControls from setup.
                    if (player?.playWhenReady == true) {
                        binding.imagePlay.setImageResource(if (player?.isPlaying == true) ResourceIds.Drawable2.ic_pause else ResourceIds.Drawable2.ic_play)
                        val duration = player?.duration ?: 0L
                        binding.seekBar.max = (duration / 1000).toInt()
                        binding.textDuration.text = formatTime(duration)
                        binding.imagePreviousSkip.isEnabled = true
                        binding.imageNextSkip.isEnabled = true
                        binding.imagePlay.isEnabled = true
                        binding.lottieLoading.setVisibility(View.GONE)
                        Logger.tag("Main111").log("ExoPlayer is PLAYING")
                    } else {
                        Logger.tag("Main111").log("ExoPlayer is PAUSED")
                    }
                }

                Player.STATE_ENDED -> {
                    Logger.tag("Main111").log("ExoPlayer has ENDED playing")
                    binding.imagePlay.setImageResource(ResourceIds.Drawable2.ic_play)
                    // At the end of the video, play stays disabled until the player becomes ready
                    // again.
                    binding.imagePlay.isEnabled = false
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                Logger.tag("Main111").log("ExoPlayer is PLAYING")
                binding.imagePlay.setImageResource(ResourceIds.Drawable2.ic_pause)
            } else {
                Logger.tag("Main111").log("ExoPlayer is NOT PLAYING")
                binding.imagePlay.setImageResource(ResourceIds.Drawable2.ic_play)
            }
        }
    }

    private var currentUrl: String = ""

    private fun startCast(path: String, index: Int) {
        startCastNewMethod(path)
    }

    private fun sendCastToDevice() {
        // The device repository is looked up fresh on every send. If it is null, nothing is cast.
        val device = configApp.getRepository(DeviceTypes.from(configApp.connectedDevice))
        device?.castMedia(
            currentUrl, CastMimeType.Video
        ) { }
    }

    private fun startCastNewMethod(path: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val localIp = IpAddressUtils.getLocalIpAddress(this@VideoCastActivity)
            val file = File(path)
            // Only one FileServer is kept. The old one is stopped and cleared, then there is a
            // one-second pause before a new one is created.
            if (fileServer != null) {
                fileServer?.stop()
                fileServer = null
                delay(1000)
            }
            try {
                // A new port between 1 and 10000 inclusive is picked on every cast.
                val port = (1..10000).random(Random)
                fileServer = FileServer(file.path, port)
                currentUrl = "http://$localIp:$port${File.separator}${file.name}"
                sendCastToDevice()
            } catch (e: IOException) {
                e.printStackTrace()
                // message is built but not used
                "Error start http server: $e"
                // fall back to the HTTP server on the fixed port
                startFileServer(path)
            }
        }
    }


    private fun startFileServer(s: String) {
        castServer?.closeAllConnections()
        castServer?.stop()
        castServer = CastHttpServer(this, PORT, s)

        try {
            castServer!!.start()
        } catch (e: IOException) {
            stopCasting()
        }

        val ip =
            (applicationContext.getSystemService(WIFI_SERVICE) as WifiManager).connectionInfo.ipAddress
        val ipString = String.format(
            Locale.getDefault(),
            "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )

        // The port is read back from the server rather than taken from PORT.
        val uri = "http://$ipString:" + castServer!!.getListeningPort()
        currentUrl = uri + s
        sendCastToDevice()
    }


    /**
     * The session is closed once and then cleared, so repeat calls do nothing.
     */
    private fun closeLaunchSession() {
        launchSession?.let {
            it.close(null)
            launchSession = null
        }
    }

    private fun stopCasting() {
        castServer?.closeAllConnections()
        castServer?.stop()

        fileServer?.stop()
        fileServer = null
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitles(index: Int) {
        binding.apply {
            textDeviceName.text =
                textDeviceName.context.getString(ResourceIds.String.connected_to) + " " + configApp.currentUrl
            textDeviceNameSecondary.text =
                textDeviceName.context.getString(ResourceIds.String.connected_to) + " " + configApp.currentUrl
            textVideoName.text = MediaInfo.getFileName(this@VideoCastActivity, Uri.parse(videoItems[index].uri))
            textVideoNameSecondary.text = MediaInfo.getFileName(this@VideoCastActivity, Uri.parse(videoItems[index].uri))
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        // Minutes do not wrap at 60. For example, 125_000 ms gives "02:05" and 3_723_000 ms gives
        // "62:03".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun preparePlayer(uri: Uri) {
        // Each call builds a new player and replaces the field. onDestroy releases only the latest
        // one.
        val exoPlayer = ExoPlayer.Builder(this).build()
        mediaItem = MediaItem.fromUri(uri.toString())

        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

        exoPlayer.addListener(playerListener)
        player = exoPlayer
        binding.playerView.player = exoPlayer
    }

    private fun initCast(uri: Uri, index: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Resolve the file path off the main thread
            val path = UriPathResolver.getPath(this@VideoCastActivity, uri) ?: ""
            startCast(path, index)
        }
    }

    private fun initData() {
        binding.apply {
            recyclerView.adapter = itemVideoCastAdapter
            itemVideoCastAdapter.setItems(videoItems)
            recyclerView.smoothScrollToPosition(initialIndex)
            itemVideoCastAdapter.setSelectedPosition(initialIndex)
            itemVideoCastAdapter.setItemClickListener { item, position ->
                initCast(item.uri.toUri(), position)
            }
        }
    }

    private fun initListeners() {
        ViewClicks.setOnClick(binding.iconBack) {
            ActivityNavigator.goBack(this)
        }
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            closeLaunchSession()
            ActivityNavigator.goBack(this)
        }
        ViewClicks.setOnClick(binding.imageNext) {
            // Next wraps from the last item back to the first.
            if (currentIndex < videoItems.size - 1) {
                currentIndex += 1
                // The path is resolved here on the main thread. The cast itself then runs on an IO
                // coroutine.
                val path = UriPathResolver.getPath(this, videoItems[currentIndex].uri.toUri()) ?: ""
                binding.recyclerView.smoothScrollToPosition(currentIndex)
                itemVideoCastAdapter.setSelectedPosition(currentIndex)
                startCast(path, currentIndex)
            } else {
                currentIndex = 0
                val path = UriPathResolver.getPath(this, videoItems[currentIndex].uri.toUri()) ?: ""
                binding.recyclerView.smoothScrollToPosition(currentIndex)
                itemVideoCastAdapter.setSelectedPosition(currentIndex)
                startCast(path, currentIndex)
            }
        }
        ViewClicks.setOnClick(binding.imagePrevious) {
            // Previous wraps from the first item to the last.
            if (currentIndex > 0) {
                currentIndex -= 1
                val path = UriPathResolver.getPath(this, videoItems[currentIndex].uri.toUri()) ?: ""
                binding.recyclerView.smoothScrollToPosition(currentIndex)
                itemVideoCastAdapter.setSelectedPosition(currentIndex)
                startCast(path, currentIndex)
            } else {
                currentIndex = videoItems.size - 1
                val path = UriPathResolver.getPath(this, videoItems[currentIndex].uri.toUri()) ?: ""
                binding.recyclerView.smoothScrollToPosition(currentIndex)
                itemVideoCastAdapter.setSelectedPosition(currentIndex)
                startCast(path, currentIndex)
            }
        }
        // This skips 10 s forward, clamped to the duration. For example, 55_000 ms with a 60_000
        // ms duration seeks to 60_000. The local player is paused, and the device gets a separate
        // fastForward.
        ViewClicks.setOnClick(binding.imageNextSkip) {
            player?.let { exo ->
                exo.pause()
                exo.seekTo(
                    (exo.currentPosition + 10000).coerceAtMost(exo.duration)
                )

                configApp.getRepository(DeviceTypes.from(configApp.connectedDevice))
                    ?.fastForward()
            }
        }

        // This skips 10 s back, clamped at zero, and sends rewind to the device.
        ViewClicks.setOnClick(binding.imagePreviousSkip) {
            player?.let { exo ->
                exo.pause()
                exo.seekTo(
                    (exo.currentPosition - 10000).coerceAtLeast(0L)
                )

                configApp.getRepository(DeviceTypes.from(configApp.connectedDevice))
                    ?.rewind()
            }
        }

        // The local player's state decides whether the device is told to pause or play.
        ViewClicks.setOnClick(binding.imagePlay) {
            player?.let {
                if (it.isPlaying) {
                    it.pause()
                    configApp.getRepository(DeviceTypes.from(configApp.connectedDevice))
                        ?.pause()
                } else {
                    it.play()
                    configApp.getRepository(DeviceTypes.from(configApp.connectedDevice))
                        ?.play()
                }
            }
        }
    }

    override fun setupView() {
        window.statusBarColor = colors.theme().barColor()
        window.navigationBarColor = colors.theme().barColor()
        WindowInsetsHelper.setupStatusBar(this)
        WindowInsetsHelper.setupNavigationBar(this)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        // setupView indexes videoItems directly, so the intent must carry at least one item and an
        // index within range.
        currentIndex = initialIndex
        // Controls are disabled before casting starts. The READY state enables them again.
        disableControls()
        initData()
        initCast(videoItems[currentIndex].uri.toUri(), currentIndex)
        initListeners()
    }

    /**
     * Play is left enabled while the skip buttons are off.
     */
    private fun disableControls() {
        binding.imagePreviousSkip.isEnabled = false
        binding.imageNextSkip.isEnabled = false
        binding.imagePlay.isEnabled = true
    }

    private fun selectItem(index: Int) {
        updateTitles(index)
        if (index in videoItems.indices) {
            preparePlayer(videoItems[index].uri.toUri())
        }
    }

    /**
     * Servers and the session are torn down before the player is released, and the progress
     * callback is removed so it stops reposting.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCasting()
        closeLaunchSession()
        mainHandler.removeCallbacks(progressRunnable)
        player?.release()
        player = null
    }
}
