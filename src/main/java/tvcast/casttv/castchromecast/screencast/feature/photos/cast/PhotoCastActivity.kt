/*
 * Casts a list of local image paths from the intent to the connected TV, one at a time, with a
 * swipeable pager and a thumbnail strip kept in step. Each selection may resize the image, then
 * serves it from a FileServer on a random port and passes its URL to the repository for the
 * connected device type. If that step throws, an HttpServer on port 8080 serves the original path
 * instead. The thumbnail adapter's current position is the shared marker that keeps a click and
 * the resulting page change from casting twice. Servers and the session are released on stop or
 * destroy.
 */
package tvcast.casttv.castchromecast.screencast.feature.photos.cast

import android.annotation.SuppressLint
import android.net.wifi.WifiManager
import android.os.StrictMode
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.service.sessions.LaunchSession
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ActivityPhotoCastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import unnamed.DialogUtils
import unnamed.CastSessionViewModel
import unnamed.FileServer
import unnamed.FileUtils
import unnamed.HttpServer
import unnamed.ItemPreviewCastAdapter
import unnamed.LocalIpHelper
import unnamed.ViewClicks
import unnamed.ViewPagerPreviewCastAdapter
import unnamed.WindowInsetsHelper
import unnamed.resizeImageFile
import unnamed.DeviceTypes

@AndroidEntryPoint
class PhotoCastActivity : Hilt_PhotoCastActivity<ActivityPhotoCastBinding>(
    ActivityPhotoCastBinding::inflate
) {
    /**
     * Empty when the extra is absent; setupViews indexes this list at positionImage, so callers
     * pass a non-empty list and an index inside it.
     */
    private val listImagePath by lazy { intent.getStringArrayListExtra(EXTRA_LIST_IMAGE).orEmpty() }
    private val positionImage by lazy { intent.getIntExtra(EXTRA_INDEX_IMAGE, 0) }

    /**
     * Last URL built by startCast or startLocalServer; castCurrentUrl reads it, so it is assigned
     * just before each cast.
     */
    private var url = ""
    private var launchSession: LaunchSession? = null
    private var httpServer: HttpServer? = null
    private var fileServer: FileServer? = null
    /**
     * Makes quick successive selections replace fileServer one at a time inside startCast.
     */
    private val castMutex = Mutex()

    override fun setupViews() {
        window.statusBarColor = colorManager.colorScheme().primaryColor()
        window.navigationBarColor = colorManager.colorScheme().primaryColor()

        WindowInsetsHelper.applyEdgeToEdge(this)
        WindowInsetsHelper.applyStatusBarInsets(this)

        val policy: StrictMode.ThreadPolicy =
            StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // Order matters: the adapters are filled before the first cast, and the pager callback
        // exists only after setupPreviewPager runs.
        updateTitleAndCounter()
        setupPreviewPager()
        initCast(listImagePath[positionImage])
        setupClickListeners()
    }

    @Inject
    lateinit var viewPagerPreviewCastAdapter: ViewPagerPreviewCastAdapter

    @Inject
    lateinit var itemPreviewCastAdapter: ItemPreviewCastAdapter

    private fun setupPreviewPager() {
        // --- Xử lý RecyclerView ---
        binding.recyclerViewPreview.adapter = itemPreviewCastAdapter
        itemPreviewCastAdapter.setItems(listImagePath)
        binding.recyclerViewPreview.smoothScrollToPosition(positionImage)
        itemPreviewCastAdapter.setCurrentPosition(positionImage)

        // --- Xử lý ViewPager2 ---
        viewPagerPreviewCastAdapter.setItems(listImagePath)
        binding.viewPagerPreview.adapter = viewPagerPreviewCastAdapter
        // The page callback is registered below, so this jump casts nothing; setupViews casts the
        // first image itself.
        binding.viewPagerPreview.setCurrentItem(positionImage, false)

        // --- Click trên RecyclerView ---
        itemPreviewCastAdapter.setOnItemSelectListener { path, position ->
            if (itemPreviewCastAdapter.currentPosition() != position) {
                binding.textImageName.text =
                    FileUtils.nameOf(listImagePath[position])
                // Set before moving the pager so its page callback sees the same position and
                // returns without casting a second time.
                itemPreviewCastAdapter.setCurrentPosition(position)
                binding.viewPagerPreview.setCurrentItem(position, false)
                binding.recyclerViewPreview.smoothScrollToPosition(position)
                // Casts the original path from the adapter; startCast does its own resizing.
                initCast(path)
            }
        }

        // --- Scroll ViewPager2 -> reflect vào RecyclerView ---
        binding.viewPagerPreview.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Example: swiping from page 2 to 3 finds the adapter still at 2, so it renames, marks
            // 3 and casts once.
            override fun onPageSelected(position: Int) {
                // Also called when a preview click moves the pager; this guard keeps the cast
                // from restarting then.
                if (itemPreviewCastAdapter.currentPosition() == position) return
                binding.textImageName.text =
                    FileUtils.nameOf(listImagePath[position])
                itemPreviewCastAdapter.setCurrentPosition(position)
                initCast(listImagePath[position])
                binding.recyclerViewPreview.smoothScrollToPosition(position)
                super.onPageSelected(position)
            }
        })
    }

    private fun setupClickListeners() {
        // Back only finishes the activity; onDestroy then stops the servers and closes the
        // session.
        ViewClicks.setOnClick(binding.iconBack) {
            DialogUtils.`finishWithAnimation$default`(this@PhotoCastActivity, 0, 1, null)
        }
        ViewClicks.setOnClick(binding.cardViewStopCast) {
            // Stops only the fallback server; fileServer is stopped later in onDestroy through
            // stopServers. The cast on the TV ends here.
            httpServer?.let {
                it.closeAllConnections()
                it.stop()
            }
            closeLaunchSession()
            DialogUtils.`finishWithAnimation$default`(this@PhotoCastActivity, 0, 1, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitleAndCounter() {
        binding.textImageName.text =
            FileUtils.nameOf(listImagePath[positionImage])
        // Shows the receiver's address from configApp.currentUrl after the localized prefix.
        binding.textCastTarget.text =
            getString(R.string.casting_to) + " " + (configApp.currentUrl)
    }

    private fun initCast(path: String) {
        // This coroutine only starts another one; the file and server work runs on IO inside
        // startCast.
        lifecycleScope.launch(Dispatchers.Main) {
            startCast(path)
        }
    }

    @Inject
    lateinit var configApp: CastSessionViewModel
    private fun startCast(path: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val ip = LocalIpHelper.address(this@PhotoCastActivity)
            var file = File(path)
            // A null result keeps the original file.
            val resizedFile = resizeImageFile(file, this@PhotoCastActivity)
            if (resizedFile != null) {
                file = resizedFile
            }
            castMutex.withLock {
                // After stopping a previous server, waits 1000 ms before creating the next one.
                if (fileServer != null) {
                    fileServer?.stop()
                    fileServer = null
                    delay(1000)
                }
                try {
                    // A new random port in 1024..10000 is picked each time an image is cast.
                    val port = (1024..10000).random()

                    fileServer = FileServer(file.path, port)

                    url = "http://$ip:$port${File.separator}${file.name}"

                    castCurrentUrl()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The fallback gets the unresized path and still runs while the mutex is held.
                    startLocalServer(path)
                }
            }
        }
    }

    private fun startLocalServer(path: String) {
        // Any earlier fallback server is closed first, so only one listens on PORT.
        httpServer?.let {
            it.closeAllConnections()
            it.stop()
        }
        httpServer = HttpServer(this, PORT, path)
        // If start throws, both servers are stopped and nothing is cast.
        try {
            httpServer!!.start()
        } catch (ex: Exception) {
            stopServers()
            return
        }
        val wifiManager = applicationContext
            .getSystemService(WIFI_SERVICE) as WifiManager
        // The int holds the address with its lowest byte first: 0x0501A8C0 formats as 192.168.1.5.
        val ipAddress = wifiManager.connectionInfo.ipAddress
        val ip = String.format(
            Locale.getDefault(),
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            ipAddress shr 8 and 0xff,
            ipAddress shr 16 and 0xff,
            ipAddress shr 24 and 0xff
        )
        val serverAddress = "http://" + ip + ":" + httpServer!!.listeningPort
        url = serverAddress + path
        castCurrentUrl()
    }

    private fun castCurrentUrl() {
        // The repository is chosen by the connected device's type; if it is null, nothing is cast,
        // and the empty callback ignores the result.
        val repository = configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))
        repository?.castUrl(url, CastMimeType.Photo, {})
    }

    /** The cast went through the repository's castUrl, so the repository ends it on the TV. */
    private fun closeLaunchSession() {
        launchSession?.close(null)
        launchSession = null
        // Runs whether or not launchSession was set, so the repository's session is always asked
        // to close.
        configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))?.closeSession()
    }

    /**
     * Used by onDestroy and by a failed HttpServer start; repeat calls do nothing more because
     * each server is null-checked.
     */
    private fun stopServers() {
        httpServer?.let {
            it.closeAllConnections()
            it.stop()
        }
        fileServer?.stop()
        fileServer = null
    }

    override fun onDestroy() {
        // Servers are stopped and the session is closed before the base class tears the activity
        // down.
        stopServers()
        closeLaunchSession()
        super.onDestroy()
    }

    companion object {
        /**
         * Intent extra keys callers must use for the image path list and the starting index.
         */
        const val EXTRA_LIST_IMAGE = "LIST_IMAGE"
        const val EXTRA_INDEX_IMAGE = "INDEX_IMAGE"
        /**
         * Fixed port for the fallback HttpServer.
         */
        const val PORT = 8080
    }
}
