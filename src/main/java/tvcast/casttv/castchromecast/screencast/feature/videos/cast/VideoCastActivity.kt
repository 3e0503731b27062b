/*
 * Plays a list of local videos on the phone with ExoPlayer while casting the same file to the
 * connected TV. Picking an item (at start, from the list, or with next/previous) resolves its
 * content URI to a file path and starts a local HTTP server for that file. A FileServer on a
 * random port is tried first, with an HttpServer on PORT as the fallback. The resulting URL is
 * handed to the device repository's castUrl, while on the main thread the titles are updated and
 * the local player is rebuilt. Play, pause and skip buttons drive both the local player and the
 * repository, and onDestroy stops the servers, closes the session and releases the player.
 */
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
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.databinding.ActivityVideoCastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import unnamed.DialogUtils
import unnamed.AppPreferences
import unnamed.HttpServer
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import com.google.android.exoplayer2.ExoPlayer
import unnamed.FileServer
import unnamed.LocalIpHelper
import timber.log.Timber
import unnamed.FileUtils
import com.google.android.exoplayer2.MediaItem
import unnamed.PopupWatchAds
import unnamed.ResourceIds
import com.google.android.exoplayer2.Player
import tvcast.casttv.castchromecast.screencast.R
import unnamed.UriPathResolver
import unnamed.ViewClicks
import unnamed.VideoCastItemAdapter
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
class VideoCastActivity :
    Hilt_VideoCastActivity<ActivityVideoCastBinding>(ActivityVideoCastBinding::inflate) {

    /**
     * Made for each cast inside startCastNewMethod under castMutex and stopped before the next one
     * is made; stopCasting also stops and clears it.
     */
    private var fileServer: FileServer? = null
    private var player: ExoPlayer? = null
    private lateinit var mediaItem: MediaItem

    /**
     * Position in videoItems that next and previous step from; setupViews sets it from
     * initialIndex, and a tap in the list does not change it.
     */
    private var currentIndex: Int = 0

    @Inject
    lateinit var itemVideoCastAdapter: VideoCastItemAdapter

    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var popupWatchAds: PopupWatchAds

    /**
     * Fallback server on the fixed PORT; startFileServer stops and replaces it, and stopCasting
     * stops it but keeps the field.
     */
    private var castServer: HttpServer? = null

    /**
     * Serialises the stop, wait and create sequence in startCastNewMethod, so two cast requests
     * never replace fileServer at the same time.
     */
    private val castMutex = Mutex()

    /**
     * Latest cast coroutine; each new cast cancels it before launching its own.
     */
    @Volatile
    private var castJob: Job? = null

    companion object {
        const val EXTRA_LIST_IMAGE = "LIST_IMAGE"
        const val EXTRA_INDEX_IMAGE = "INDEX_IMAGE"
        const val PORT = 8080
    }

    /**
     * Read from the intent once; a missing extra gives an empty list, but setupViews needs an item
     * at initialIndex.
     */
    private val videoItems: ArrayList<VideoItem> by lazy {
        intent.getParcelableArrayListExtra(EXTRA_LIST_IMAGE) ?: arrayListOf()
    }
    private val initialIndex: Int by lazy {
        intent.getIntExtra(EXTRA_INDEX_IMAGE, 0)
    }
    val mainHandler = Handler(Looper.getMainLooper())

    private var launchSession: LaunchSession? = null


    /**
     * Reposts itself every second on the main looper, and seekBar works in whole seconds: at
     * 65,400 ms progress becomes 65 and the text "01:05". It keeps running while player is null,
     * until onDestroy removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                val current = it.currentPosition
                binding.seekBar.progress = (current / 1000).toInt() // seconds
                binding.textCurrentTime.text = formatTime(current)
            }
            mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Only READY with playWhenReady set fills in the duration, enables the controls that
     * disableControls turned off and hides the loading animation.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {
                    Timber.tag("Main111").d("ExoPlayer is in IDLE state")
                }

                Player.STATE_BUFFERING -> {
                    Timber.tag("Main111").d("ExoPlayer is BUFFERING")
                }

                Player.STATE_READY -> {
                    Timber.tag("Main111").d("ExoPlayer is READY to play")
                    if (player?.playWhenReady == true) {
                        binding.imagePlay.setImageResource(if (player?.isPlaying == true) R.drawable.ic_pause else R.drawable.ic_play)
                        val duration = player?.duration ?: 0L
                        // Uses whole seconds for max, to match the units progressRunnable writes
                        // into progress.
                        binding.seekBar.max = (duration / 1000).toInt()
                        binding.textDuration.text = formatTime(duration)
                        binding.imagePreviousSkip.isEnabled = true
                        binding.imageNextSkip.isEnabled = true
                        binding.imagePlay.isEnabled = true
                        binding.lottieLoading.setVisibility(View.GONE)
                        Timber.tag("Main111").d("ExoPlayer is PLAYING")
                    } else {
                        Timber.tag("Main111").d("ExoPlayer is PAUSED")
                    }
                }

                // The play button stays disabled until a later READY, for example after another
                // item is prepared.
                Player.STATE_ENDED -> {
                    Timber.tag("Main111").d("ExoPlayer has ENDED playing")
                    binding.imagePlay.setImageResource(R.drawable.ic_play)
                    binding.imagePlay.isEnabled = false
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                Timber.tag("Main111").d("ExoPlayer is PLAYING")
                binding.imagePlay.setImageResource(R.drawable.ic_pause)
            } else {
                Timber.tag("Main111").d("ExoPlayer is NOT PLAYING")
                binding.imagePlay.setImageResource(R.drawable.ic_play)
            }
        }
    }

    private var currentUrl: String = ""

    /**
     * Server setup runs on IO in castJob, and selectItem runs on Main because it touches views and
     * ExoPlayer; the two coroutines are not ordered against each other.
     */
    private fun startCast(path: String, index: Int) {
        startCastNewMethod(path)
        lifecycleScope.launch(Dispatchers.Main) { selectItem(index) }
    }

    /**
     * Nothing is sent if no repository matches the connected device type; the castUrl callback is
     * ignored. It runs on whichever thread calls it, here an IO coroutine.
     */
    private fun sendCastToDevice() {
        val device = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
        device?.castUrl(
            currentUrl, CastMimeType.Video
        ) { }
    }

    private fun startCastNewMethod(path: String) {
        castJob?.cancel()
        castJob = lifecycleScope.launch(Dispatchers.IO) {
            castMutex.withLock {
                val localIp = LocalIpHelper.address(this@VideoCastActivity)
                val file = File(path)
                if (fileServer != null) {
                    fileServer?.stop()
                    fileServer = null
                    // The pause is inside the lock, so a newer cast waits for it too; cancelling
                    // castJob during the delay ends this coroutine before a new server is made.
                    delay(1000)
                }
                try {
                    // A new port between 1024 and 10000 inclusive is picked on every cast.
                    val port = (1024..10000).random(Random)
                    // An IOException from creating the server or from sending falls through to
                    // startFileServer with the same path, still under the lock.
                    fileServer = FileServer(file.path, port)
                    currentUrl = "http://$localIp:$port${File.separator}${file.name}"
                    sendCastToDevice()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // fall back to the HTTP server on the fixed port
                    startFileServer(path)
                }
            }
        }
    }


    private fun startFileServer(s: String) {
        castServer?.closeAllConnections()
        castServer?.stop()
        castServer = HttpServer(this, PORT, s)

        try {
            castServer!!.start()
        } catch (e: IOException) {
            stopCasting()
            return
        }

        // WifiManager gives the IPv4 address as an int with the first octet in the low byte.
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

        val uri = "http://$ipString:" + castServer!!.getListeningPort()
        currentUrl = uri + s
        sendCastToDevice()
    }


    /**
     * The session is closed once and then cleared, so repeat calls do nothing. The cast itself went
     * through the repository's castUrl, so the repository ends it on the TV.
     */
    private fun closeLaunchSession() {
        launchSession?.let {
            it.close(null)
            launchSession = null
        }
        // The repository's closeSession is asked for on every call, even when launchSession is
        // already null, so stop and then onDestroy call it twice.
        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.closeSession()
    }

    /**
     * Only stops the local servers; the TV session is left to closeLaunchSession.
     */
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
                textDeviceName.context.getString(R.string.connected_to) + " " + configApp.currentUrl
            textDeviceNameSecondary.text =
                textDeviceName.context.getString(R.string.connected_to) + " " + configApp.currentUrl
            textVideoName.text = FileUtils.getFileName(this@VideoCastActivity, Uri.parse(videoItems[index].uri))
            textVideoNameSecondary.text = FileUtils.getFileName(this@VideoCastActivity, Uri.parse(videoItems[index].uri))
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * The listener is attached to each new player. progressRunnable is removed before it is
     * posted, so only one update loop runs at a time.
     */
    private fun preparePlayer(uri: Uri) {
        // Each call releases the previous player, builds a new one and replaces the field.
        // onDestroy releases the latest one.
        player?.release()
        val exoPlayer = ExoPlayer.Builder(this).build()
        mediaItem = MediaItem.fromUri(uri.toString())

        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true

        exoPlayer.addListener(playerListener)
        player = exoPlayer
        binding.playerView.player = exoPlayer
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    /**
     * A path that cannot be resolved becomes "" and is still passed on to startCast.
     */
    private fun initCast(uri: Uri, index: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Resolve the file path off the main thread
            val path = UriPathResolver.getPath(this@VideoCastActivity, uri) ?: ""
            startCast(path, index)
        }
    }

    /**
     * A tap recasts the tapped item through initCast but leaves currentIndex unchanged.
     */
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

    /**
     * Next wraps past the last item to 0, and previous wraps before 0 to the last: with 3 items,
     * next from 2 gives 0 and previous from 0 gives 2. Here the path is resolved on the main
     * thread, unlike initCast.
     */
    private fun initListeners() {
        ViewClicks.setOnClick(binding.iconBack) {
            DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
        }
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            closeLaunchSession()
            DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
        }
        ViewClicks.setOnClick(binding.imageNext) {
            if (currentIndex < videoItems.size - 1) {
                currentIndex += 1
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
        // The local player pauses and jumps 10 s, capped at the duration (at 55,000 of 60,000 ms
        // it lands on 60,000). The TV only gets a fastForward call with no position.
        ViewClicks.setOnClick(binding.imageNextSkip) {
            player?.let { exo ->
                exo.pause()
                exo.seekTo(
                    (exo.currentPosition + 10000).coerceAtMost(exo.duration)
                )

                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.fastForward()
            }
        }

        // Floors at 0, so from 4,000 ms it seeks to 0; the TV gets rewind with no position.
        ViewClicks.setOnClick(binding.imagePreviousSkip) {
            player?.let { exo ->
                exo.pause()
                exo.seekTo(
                    (exo.currentPosition - 10000).coerceAtLeast(0L)
                )

                configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                    ?.rewind()
            }
        }

        // The TV command mirrors the local player's current state; nothing happens while player is
        // null.
        ViewClicks.setOnClick(binding.imagePlay) {
            player?.let {
                if (it.isPlaying) {
                    it.pause()
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                        ?.pause()
                } else {
                    it.play()
                    configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
                        ?.play()
                }
            }
        }
    }

    /**
     * currentIndex must be set before initCast reads it, and disableControls runs before any
     * player can reach READY and enable the controls again. The permitAll policy applies to the
     * main thread, where the next and previous clicks resolve paths.
     */
    override fun setupViews() {
        window.statusBarColor = colorManager.colorScheme().primaryColor()
        window.navigationBarColor = colorManager.colorScheme().primaryColor()
        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())

        currentIndex = initialIndex
        disableControls()
        initData()
        initCast(videoItems[currentIndex].uri.toUri(), currentIndex)
        initListeners()
    }

    /**
     * Play stays enabled; only the skip buttons wait for READY.
     */
    private fun disableControls() {
        binding.imagePreviousSkip.isEnabled = false
        binding.imageNextSkip.isEnabled = false
        binding.imagePlay.isEnabled = true
    }

    /**
     * Runs on Main from startCast; the player is rebuilt only for an index inside videoItems.
     */
    private fun selectItem(index: Int) {
        updateTitles(index)
        if (index in videoItems.indices) {
            preparePlayer(videoItems[index].uri.toUri())
        }
    }

    /**
     * Servers stop and the session closes before progressRunnable is removed and the last player
     * from preparePlayer is released and cleared.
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
