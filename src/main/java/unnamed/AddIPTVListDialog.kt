package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Patterns
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.databinding.DialogAddIptvBinding
import tvcast.casttv.castchromecast.screencast.domain.model.CastType
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist

/**
 * A DialogFragment for adding IPTV playlists,
 * either via URL or by selecting local M3U files.
 */
class AddIPTVListDialog @Inject constructor() :
    ViewBindingDialogFragment<DialogAddIptvBinding>(DialogAddIptvBinding::inflate) {

    /**
     * Channels parsed from the last picked local file; null until a file is loaded.
     */
    private var channels: List<Channel>? = null
    /**
     * Null until initData registers it; launches are skipped while null.
     */
    var filePicker: ActivityResultLauncher<String>? = null

    /**
     * Registers the file picker to allow the user to select M3U files
     * and checks the name of the chosen file.
     */
    private fun initData() {
        val binding = this.binding
        filePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            ToastUtils.runSafely {
                if (uri != null) {
                    val name = DocumentFile.fromSingleUri(requireContext(), uri)?.name
                    if (name != null) {
                        // Matching uses contains, not a suffix, so any name holding ".m3u" passes,
                        // including ".m3u8" and names like "a.m3u.txt".
                        if (!name.contains(".m3u") && !name.contains(".m3u8")) {
                            binding.invalidAddress.isVisible = true
                            binding.cardViewAddFile.isEnabled = false
                        } else {
                            binding.invalidAddress.isVisible = false
                            binding.cardViewAddFile.isEnabled = true
                            lifecycleScope.launch(Dispatchers.Main) {
                                delay(250)
                                withContext(Dispatchers.IO) {
                                    val file = FileUtils.getFile(uri, requireActivity())
                                    // selectFile calls toFile(), which only accepts file-scheme
                                    // URIs, so the picked content URI is resolved to a file first.
                                    val uri2: Uri? = file?.toUri()
                                    if (uri2 != null) {
                                        // Load local playlist
                                        ToastUtils.runSafely { selectFile(uri2) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up click listeners for the different cards in the dialog.
     */
    private fun initListener() {
        val binding = this.binding

        // Dismiss dialog when clicking on the main view
        ViewClicks.setOnClick(binding.mainView, withAnim = false) {
            // Fields are cleared so a reused dialog opens empty.
            binding.etUrl.text.clear()
            binding.etName.text.clear()
            channels = null
            dismiss()
        }

        // Clicks on the card itself do nothing
        ViewClicks.setOnClick(binding.cardViewAddIPTV, withAnim = false) {}

        // Handle "Add IPTV" card click - save a local playlist or download a remote one
        ViewClicks.setOnClick(binding.cardViewAddFile) {
            val text: CharSequence? = binding.etUrl.text
            if (!text.isNullOrEmpty()) {
                Timber.tag("IPTVPlayer").d("IsValid: ${isValidPlaylistUrl(binding.etUrl.text.toString())}")
                // A picked file (its channels are loaded) or a playlist URL is taken; other text is refused.
                if (channels != null || isValidPlaylistUrl(binding.etUrl.text.toString())) {
                    // Duplicates are detected by the raw URL text, before any download or parsing.
                    if (App.app.iptvDao.existsPlaylistByLink(binding.etUrl.text.toString())) {
                        requireActivity().showToastRes(R.string.playlist_already_added)
                        binding.invalidAddress.isVisible = true
                    } else {
                        binding.invalidAddress.isVisible = false
                        // Any text without "http:" or "https:" is taken as a local path. It relies
                        // on channels loaded by the picker; if nothing was picked, no channels are
                        // saved and totalChannels is 0.
                        if (!binding.etUrl.text.toString().contains("http:")
                            && !binding.etUrl.text.toString().contains("https:")
                        ) {
                            // Channels are saved before the playlist row is inserted.
                            channels?.forEach { channel ->
                                ToastUtils.runSafely { saveChannel(channel) }
                            }
                            App.app.iptvDao.insertPlaylist(
                                Playlist(
                                    namePlaylist = binding.etName.text?.trim().toString()
                                        .ifEmpty { binding.etUrl.text?.trim().toString() },
                                    oldNamePlaylist = binding.etName.text?.trim().toString()
                                        .ifEmpty { binding.etUrl.text?.trim().toString() },
                                    linkPlaylist = binding.etUrl.text.toString(),
                                    pathUri = binding.etUrl.text.toString(),
                                    countPlaylist = channels?.size ?: 0
                                )
                            )
                            binding.etName.text?.clear()
                            binding.etUrl.text?.clear()
                            channels = null
                            dismiss()
                        } else {
                            ToastUtils.runSafely {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    downloadFile(requireActivity(), binding.etUrl.text.toString())
                                }
                            }
                        }
                    }
                } else {
                    binding.invalidAddress.isVisible = true
                }
            } else {
                binding.invalidAddress.isVisible = true
            }
        }

        // Handle "Select File" card click - open file picker if permission is granted, otherwise request it
        ViewClicks.setOnClick(binding.cardViewSelectFile) {
            if (App.app.permissionManager.isGranted(CastType.Audio)) {
                // Restricts the picker to the M3U MIME type.
                filePicker?.launch("audio/x-mpegurl")
            } else {
                // Request code 111 must match the check in onRequestPermissionsResult.
                App.app.permissionManager.request(requireActivity(), CastType.Audio, 111)
            }
        }
    }

    /**
     * Downloads a file from the given URL and saves it to external storage.
     *
     * @param context The current context.
     * @param url The URL of the file to download.
     * @return The URI of the downloaded file if successful, or null if failed.
     */
    private fun saveUrlToFile(context: Context, url: String): Uri? {
        var uri: Uri? = null
        try {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val body = response.body
                    val inputStream = body?.byteStream()

                    // Only a ".m3u8" suffix gives the m3u8 extension. Every other URL, including
                    // ones with no extension or a query string, is stored as ".m3u".
                    val ext =
                        if (url.endsWith("1.m3u8", ignoreCase = true) || url.endsWith(
                                ".m3u8",
                                ignoreCase = true
                            )
                        ) "m3u8" else "m3u"

                    // The name is the current time in milliseconds, e.g. "<millis>.m3u".
                    val fileName = "${System.currentTimeMillis()}.${ext}"
                    val file =
                        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
                    FileOutputStream(file).use { fileOutputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int

                        // A missing body makes the read yield null, mapped to -1, so the loop ends
                        // at once and an empty file is still written and returned.
                        while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    inputStream?.close()
                    uri = Uri.fromFile(file)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return uri
    }

    /**
     * Downloads the playlist and imports the downloaded file.
     *
     * @param activity The current activity.
     * @param url The URL of the file to download.
     */
    private suspend fun downloadFile(activity: Activity, url: String) {
        withContext(Dispatchers.IO) {
            // On a failed download nothing is imported and the dialog stays open.
            val uriDownload = saveUrlToFile(activity, url) ?: run {
                withContext(Dispatchers.Main) { binding.invalidAddress.isVisible = true }
                return@withContext
            }
            selectFileHttp(activity, uriDownload)
        }
    }

    /**
     * Sets up the window insets listener to adjust the layout when the keyboard is shown.
     */
    fun setupInsetListener() {
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().window.decorView
        ) { v: View?, insets: WindowInsetsCompat ->
            val binding = this.binding
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Adjust card position when keyboard is shown
            if (imeVisible && binding.etUrl.hasFocus()) {
                binding.cardViewAddIPTV.post {
                    // Negative translation lifts the card. With an IME of 800 px, a card 600 px
                    // tall and an offset of 100 px, translationY is -(800 - 600 + 100) = -300. If
                    // the card is taller than IME plus offset, the value turns positive and the
                    // card moves down. Posting lets the card's height be measured first.
                    binding.cardViewAddIPTV.setTranslationY(-((imeHeight - binding.cardViewAddIPTV.height + resources.getDimension(R.dimen.keyboard_offset_url)).toFloat()))
                }
            } else if (imeVisible && binding.etName.hasFocus()) {
                binding.cardViewAddIPTV.post {
                    binding.cardViewAddIPTV.setTranslationY(-((imeHeight - binding.cardViewAddIPTV.height + resources.getDimension(R.dimen.keyboard_offset_name)).toFloat()))
                }
            } else if (!imeVisible) {
                // Reset happens only when the keyboard is hidden. While it stays up with neither
                // field focused, the last translation is kept.
                binding.cardViewAddIPTV.post { binding.cardViewAddIPTV.setTranslationY(0f) }
            }
            // Insets are returned unconsumed so the decor view's children still receive them.
            insets
        }
    }

    private fun isValidPlaylistUrl(url: String): Boolean {
        val isValidUrl = Patterns.WEB_URL.matcher(url).matches()
        val isValidExtension = url.endsWith(
            ".m3u",
            ignoreCase = true
        ) || url.endsWith("1.m3u8", ignoreCase = true) || url.endsWith(
            ".m3u8",
            ignoreCase = true
        )
        return isValidUrl && isValidExtension
    }

    override fun initViews() {
        // initData registers the result launcher. Fragments allow registration only before they
        // are started, so it must run this early.
        initData()

        initListener()

        setupInsetListener()
    }


    /**
     * Loads channels from a local M3U file and updates the UI with playlist information.
     *
     * @param uri The URI of the local M3U file.
     */
    private fun selectFile(uri: Uri) {
        ToastUtils.runSafely {
            val activity = requireActivity()
            // toFile() throws for non-file schemes; the swallowing wrapper leaves the fields
            // unchanged then.
            val name = uri.toFile().name.toString()

            FileReader(
                activity, uri, uri.toString()
            ).loadChannels { listChannel: List<Channel> ->
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.etUrl.setText(uri.toString())
                    binding.etName.setText(uri.getLastPathSegment())
                    // Assigned on the main thread; the Add click reads this list when saving a
                    // local playlist.
                    channels = listChannel
                }
            }
        }
    }

    /**
     * Imports a playlist from an HTTP URL and saves channels to the database.
     *
     * @param activity The current activity.
     * @param uri The URI of the M3U file.
     */
    private fun selectFileHttp(activity: Activity, uri: Uri) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                FileReader(
                    activity, uri, binding.etUrl.text.toString()
                ).loadChannels { listChanel: List<Channel> ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        listChanel.forEach { channel ->
                            ToastUtils.runSafely { saveChannel(channel) }
                        }
                        saveHttpPlaylist(listChanel)
                    }
                }
            }.onFailure {
                lifecycleScope.launch(Dispatchers.Main) { binding.invalidAddress.isVisible = true }
            }
        }
    }

    /**
     * Saves a channel to the local database, or adds the playlist link
     * to the channel already stored under the same link.
     *
     * @param channel The channel to be saved.
     */
    private fun saveChannel(channel: Channel) {
        // Channels are keyed by link. An existing channel is not duplicated; the current playlist
        // link is added to its stored playlists instead.
        if (!App.app.iptvDao.existsChannelByLink(channel.linkChannel)) {
            ToastUtils.runSafely { App.app.iptvDao.insertChannel(channel) }
        } else {
            val ch = App.app.iptvDao.findChannelByLink(channel.linkChannel)
            ToastUtils.runSafely {
                App.app.iptvDao.updateChannelLinkList(
                    ch.listLinkPlaylist + binding.etUrl.text.toString(),
                    ch.idChannelFav
                )
            }
        }
    }

    /**
     * Saves the playlist information to the local database.
     *
     * @param listChanel The list of channels in the playlist.
     */
    private fun saveHttpPlaylist(listChanel: List<Channel>) {
        App.app.iptvDao.insertPlaylist(
            Playlist(
                namePlaylist = binding.etName.text?.trim().toString()
                    .ifEmpty { binding.etUrl.text?.trim().toString() },
                oldNamePlaylist = binding.etName.text?.trim().toString()
                    .ifEmpty { binding.etUrl.text?.trim().toString() },
                linkPlaylist = binding.etUrl.text.toString(),
                pathUri = binding.etUrl.text.toString(),
                countPlaylist = listChanel.size
            )
        )
        // saveChannel reads etUrl for channels that already exist, so the fields are cleared only
        // after the channel loop.
        binding.etName.text?.clear()
        binding.etUrl.text?.clear()
        dismiss()
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    /**
     * Handles permission request results: opens the file picker when permission is granted,
     * otherwise offers to open the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Same code as the request made from the Select File click.
        if (requestCode == 111) {
            if (App.app.permissionManager.isGranted(CastType.Audio)) {
                filePicker?.launch("audio/x-mpegurl")
            } else {
                val openSettings = {
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI opens this app's own details page in system settings.
                        data = "package:${requireActivity().packageName}".toUri()
                    })
                }
                DialogUtils.showCameraPermissionDialog(requireActivity()) { confirmed: Boolean ->
                    if (confirmed) {
                        openSettings()
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
