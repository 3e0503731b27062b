/*
 * Shows a list of online image URLs in a pager that only the code can move, and casts the selected
 * image to the connected device. When a page is selected, or one second after opening at a nonzero
 * start position, the image is downloaded into a cache file, resized when possible, and served
 * from a local file server on a random port. That server's URL goes into castUrl, and
 * castCurrentImage sends it to the repository for the connected device. If the file server throws
 * an IOException, a fixed-port HTTP server serves the downloaded file instead. Both servers are
 * replaced on every cast and released in onDestroy.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.connectsdk.service.sessions.LaunchSession
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tvcast.casttv.castchromecast.screencast.databinding.ActivityPreviewMediaOnlineBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastMimeType
import unnamed.CastSessionViewModel
import unnamed.DeviceTypes
import unnamed.DialogUtils
import unnamed.FileServer
import unnamed.HttpServer
import unnamed.LocalIpHelper
import unnamed.PreviewImageAdapter
import unnamed.R
import unnamed.resizeImageFile
import unnamed.setOnSafeClickListener
import unnamed.showToastRes

@AndroidEntryPoint
class PreviewMediaOnlineActivity :
    Hilt_PreviewMediaOnlineActivity<ActivityPreviewMediaOnlineBinding>(BindingInflater) {
    companion object{
        /**
         * Intent key for the start page; a missing extra gives 0, which also skips the delayed
         * auto cast.
         */
        const val EXTRA_POSITION = "POSITION_IMAGE"
    }
    @Inject
    lateinit var configApp: CastSessionViewModel

    @Inject
    lateinit var previewImgOnlineAdapter: PreviewImageAdapter

    /**
     * Fallback server on port 8080, created only after FileServer construction throws an
     * IOException.
     */
    private var webServer: HttpServer? = null


    private var launchSession: LaunchSession? = null
    private var fileServer: FileServer? = null

    /**
     * Lazy, so the intent is read on first use rather than at construction.
     */
    private val position by lazy {
        intent.getIntExtra(EXTRA_POSITION,0)
    }

    /**
     * Pages index into this list, and the page callback and auto cast read from it.
     */
    private var urls = ArrayList<String>()
    /**
     * The URL that castCurrentImage sends, so it must be assigned before each call to that method.
     */
    private var castUrl: String = ""
    /**
     * Shared by the auto cast and the page callback, so the last writer wins.
     */
    private var imagePath = ""
    /**
     * Order matters: urls must be filled before the pager submits them and before the back-button
     * setup checks the start position.
     */
    override fun setupViews() {
        initData()
        loadUrls()
        setUpViewPager()
        setUpBackButtonAndLoad()
    }

    /**
     * Closes the session and stops the servers before the base class tears down.
     */
    override fun onDestroy() {
        closeLaunchSession()
        releaseServers()
        super.onDestroy()
    }

    private fun initData() {}

    private fun loadUrls() {
        // Appends only the String elements, so a non-String entry in the source shifts the page
        // indices against it.
        ImageOnlineActivity.imageUrls.filterIsInstanceTo(urls, String::class.java)
    }

    /**
     * Runs on IO and returns the written file, or null if any exception occurs. Files are named by
     * the current millisecond, so the exists check only returns early on a same-millisecond
     * collision.
     */
    suspend fun downloadImageToCache(context: Context, imageUrl: String, fileName: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                // externalCacheDir can be null when external storage is unavailable, so the
                // internal cache is used then.
                val cacheDir = context.externalCacheDir ?: context.cacheDir
                val imageFile = File(cacheDir, "${System.currentTimeMillis()}.png")

                if (imageFile.exists()) {
                    return@withContext imageFile
                }

                val url = URL(imageUrl)
                // Both streams are closed by use, even when an exception occurs; bytes are copied
                // in 4096-byte chunks until read returns -1.
                url.openStream().use { input ->
                    FileOutputStream(imageFile).use { output ->

                        val buffer = ByteArray(4096)
                        var length: Int
                        while (input.read(buffer).also { length = it } != -1) {
                            output.write(buffer, 0, length)
                        }

                        output.flush()
                    }
                }
                Timber.d("download Song: ${imageFile.path}")

                return@withContext imageFile
            } catch (err: Exception) {
                Timber.d("download Song: ${err.message}")
                return@withContext null
            }
        }
    }

    private fun setUpViewPager() {
        previewImgOnlineAdapter.submitList(urls)
        binding.viewPager.adapter = previewImgOnlineAdapter
        // With swiping disabled, pages change only through setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        // This jump happens before the callback below is registered.
        binding.viewPager.setCurrentItem(position,false)

        //auto cast
        if (position != 0){
                // Waits one second on Main, downloads on IO, then returns to Main to cast; all of
                // it runs in lifecycleScope, so it is cancelled on destroy.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(1_000)
                    urls.getOrNull(position)?.let { path ->
                        imagePath = path
                        lifecycleScope.launch(Dispatchers.IO) {
                            val fileName = File(imagePath).name
                            val imageUri = downloadImageToCache(
                                this@PreviewMediaOnlineActivity,
                                imagePath,
                                fileName
                            )
                            imageUri?.let {
                                launch(Dispatchers.Main) {
                                    startCast(it.path)
                                }
                            }

                        }
                    }
                }
        }



        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The launched coroutine reads imagePath when it runs, not when it is launched.
                imagePath = urls[position]
                lifecycleScope.launch(Dispatchers.IO) {
                    val fileName = File(imagePath).name
                    val imageUri = downloadImageToCache(
                        this@PreviewMediaOnlineActivity,
                        imagePath,
                        fileName
                    )
                    imageUri?.let {
                        launch(Dispatchers.Main) {
                            startCast(it.path)
                        }
                    }
                }
            }
        })
    }


    private fun setUpBackButtonAndLoad() {
        binding.iconBack.setOnSafeClickListener {
            // Calls finishWithAnimation with its default arguments.
            DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
        }
        val path = urls.getOrNull(position)
        // A start position with no URL shows a toast and closes the screen.
        if (path == null ){
            showToastRes(R.string.image_not_found)
            finish()
            return
        }
        // The shown page is cast by the page callback once downloaded: path is a remote URL, not a file here.

    }


    private fun castCurrentImage() {
        // The repository is chosen by the connected device's type; a null repository means nothing
        // is cast.
        val connection =
            configApp.getRepository(DeviceTypes.typeOf(configApp.connectedDevice))

        connection?.castUrl(
            castUrl,
            CastMimeType.Photo,
            CastStatusCallback
        )
    }

    private fun startCast(path: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val ipAddress = LocalIpHelper.address(this@PreviewMediaOnlineActivity)
            val sourceFile = File(path)

            // resizeImageFile may return null, and then the downloaded file is served as is.
            val resizedFile = resizeImageFile(sourceFile, this@PreviewMediaOnlineActivity)
            val fileToServe = resizedFile ?: sourceFile

            // The old file server is stopped and cleared, then one second passes before the next
            // one is created.
            if (fileServer != null) {
                fileServer?.stop()
                fileServer = null
                delay(1_000)
            }

            try {
                // Random port in 1024..10000 inclusive; an IOException falls back to the fixed-port
                // server.
                val port = (1024..10_000).random()
                fileServer = FileServer(fileToServe.path, port)
                castUrl = "http://$ipAddress:$port${File.separator}${fileToServe.name}"
                castCurrentImage()
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                Timber.e("Error start http server: $ioException")
                // The fallback serves the unresized downloaded path.
                startServer(path)
            }

        }
    }


    private fun startServer(path: String) {
        webServer?.apply {
            stop()
            closeAllConnections()
        }
        // Any previous fallback server was stopped and its connections closed just above.
        webServer = HttpServer(this, port = 8080, path)
        try {
            webServer!!.start()
        } catch (ioException: IOException) {
            Timber.e("Error start http server: $ioException")
            // If the server fails to start, both servers are released and nothing is cast.
            releaseServers()
            return
        }
        val wm = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        // This integer holds the first octet in its lowest byte, so 0x0501A8C0 formats as
        // 192.168.1.5.
        val ip = wm.connectionInfo.ipAddress
        val ipAddress = String.format(
            Locale.getDefault(), "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )
        castUrl = "http://$ipAddress:${webServer!!.listeningPort}$path"
        castCurrentImage()

    }

    private fun closeLaunchSession() {
        launchSession?.let {
            it.close(null)
            launchSession = null
        }
    }

    /**
     * fileServer is set to null after stopping, while webServer keeps its stopped instance.
     */
    private fun releaseServers() {
        webServer?.apply {
            stop()
            closeAllConnections()
        }
        fileServer?.apply {
            stop()
            fileServer = null
        }
    }
}
