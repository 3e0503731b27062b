/*
 * Turns an embedded WebView into a browser that spots pages likely to hold a castable video, pulls
 * out the video links and shows them on a preview card. Page progress goes through routeCastUrl
 * into currentVideoSubject, and every loaded resource pushes the page URL into urlSubject. Both
 * streams are filtered and debounced on their way to extractLinkUrl. That method reads results
 * cached per URL in extractedUrls or starts extraction on the IO dispatcher, and updateVideoCast
 * fills the card with a result. setupViews fixes the start-up order: web view first, then
 * observers, then click handlers. Cast actions are gated on premium status and on a connected
 * device.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.net.MalformedURLException
import java.net.URL
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import tvcast.casttv.castchromecast.screencast.domain.model.Web
import tvcast.casttv.castchromecast.screencast.domain.model.extract_video.ExtractFormat
import unnamed.CastSessionViewModel
import unnamed.CastWebAdapter
import unnamed.CastWebViewBinding
import unnamed.DialogUtils
import unnamed.R
import unnamed.ToastUtils
import unnamed.VideoInfo
import unnamed.ViewClicks
import unnamed.WebViewSetup
import unnamed.clearImage
import unnamed.hideKeyboard
import unnamed.keyboardVisibilityChanges
import unnamed.loadBitmap
import unnamed.loadImageDrawable
import unnamed.WindowInsetsHelper

/**
 * Activity that hosts the browser screen; the binding, injected collaborators and click helpers
 * all act on this one WebView.
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<CastWebViewBinding>(CastWebViewBinding::inflate) {
    @Inject
    lateinit var itemCastWebAdapter: CastWebAdapter

    /**
     * Supplies deviceStream, connectedDevice and the web field that the URL filters compare
     * against.
     */
    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * Written only by updateVideoCast from the last result it accepted, together with videoTitle
     * and videoUrl.
     */
    var videoUrlCast = ""
    var videoTitle = ""
    private var videoUrl = ""

    /**
     * Keyed by page URL; a value of null is written by markUrlPending, Loading makes
     * extractLinkUrl do nothing, and ExtractUrl is a finished result.
     */
    val extractedUrls = HashMap<String, ExtractState?>()
    val extractedItems = ArrayList<ExtractState.ExtractUrl>()
    var isExtractPending = false

    @Inject
    lateinit var sheetDataCanCast: SheetDataCanCast

    /**
     * Built on first use; passing nulls to init makes the TLS context use the installed providers'
     * default key managers, trust managers and random source.
     */
    val sslSocketFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS").apply {
            init(null, null, null)
        }.socketFactory
    }

    private var currentUrl = ""
    /**
     * Gets pushed the previous page URL whenever the current one changes, skipping URLs it already
     * holds; the membership test is a linear scan of the stack.
     */
    private val navigationHistory = Stack<String>()
    val reloadSubject: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Holds the last page URL and load progress; the starting value ("" to 0) means value is never
     * null, which the !! reads below rely on.
     */
    private val currentVideoSubject: BehaviorSubject<Pair<String, Int>> =
        BehaviorSubject.createDefault("" to 0)
    /**
     * Latest page URL seen by onLoadResource; updateVideoCast compares TikTok results against it.
     */
    private val urlSubject = BehaviorSubject.createDefault("")

    /**
     * Read from the launching intent on first access; if the extra is absent the cast to Web
     * throws at that point.
     */
    val webItem: Web by lazy {
        intent.getSerializableExtra(EXTRA_TYPE_CAST_WEB) as Web
    }

    /**
     * Reads the latest value of deviceStream; with no value yet, or a value whose device is null,
     * it counts as not connected.
     */
    private fun isDeviceConnected(): Boolean =
        (configApp.deviceStream as BehaviorSubject<Device>).value?.device != null

    private fun runIfDeviceConnected(action: () -> Unit) {
        if (isDeviceConnected()) {
            action()
        } else {
            DialogUtils.startSearchDeviceActivity(this, false, 2002, NoOpAction)
        }
    }

    /**
     * Checks run in order: without premium the purchase screen opens with request code 1001, else
     * without a connected device the device search opens with 2002, and only when both pass does
     * the action run.
     */
    private fun runIfMediaReady(action: () -> Unit) {
        when {
            !lsPrefs.premium().get() -> DialogUtils.startIapForResult(this, false, 1001, NoOpStartAction)
            configApp.connectedDevice == null -> DialogUtils.startSearchDeviceActivity(this, false, 2002, NoOpStopAction)
            else -> action()
        }
    }

    private fun initWebView() = binding.apply {
        // Set before the observers subscribe, because their filters drop any URL equal to
        // configApp.web.url, so the start page itself never triggers extraction.
        configApp.web = webItem
        if (webItem == Web.Tiktok) WebViewSetup.Builder(this@WebActivity).showWithText(
            webView,
            getString(R.string.I3)
        )
        else WebViewSetup.Builder(this@WebActivity).show(webView)
        // The start URL becomes the base of the history stack before the first load.
        navigationHistory.push(webItem.url)
        loadWebPage(webItem.url)
        edtSearch.setText(webItem.url)
        titleNameWebCast.text = webItem.display
        iconReload.isVisible = true
        iconSearch.isVisible = false
    }

    private fun setupClickListeners() = binding.apply {
        ViewClicks.setOnClick(iconBack) {
            DialogUtils.finishWithAnimation(this@WebActivity, 0)
        }

        ViewClicks.setOnClick(iconReload, action = ReloadClickListener(this))

        ViewClicks.setOnClick(cancel, action = SearchFocusClickListener(this))

        ViewClicks.setOnClick(iconClose, action = ClearSearchClickListener(this))

        root.keyboardVisibilityChanges().onEach { isOpen ->
            updateToolbarVisibility(this, isOpen)
        }.launchIn(lifecycleScope)

        edtSearch.setOnEditorActionListener { _, actionId, _ ->
            performSearch()
            return@setOnEditorActionListener true
        }

        ViewClicks.setOnClick(closeTabLinkCast, action = HideVideoCastClickListener(this, this@WebActivity))

        ViewClicks.setOnClick(btnBack, action = GoBackClickListener(this, this@WebActivity))

        ViewClicks.setOnClick(btnForward, action = GoForwardClickListener(this, this@WebActivity))

        // Tapping the preview card goes through the premium and device checks before
        // ShowDialogAction runs.
        ViewClicks.setOnClick(layoutInfoVideoCast, withAnim = false) {
            runIfMediaReady(ShowDialogAction(this@WebActivity))
        }

        ViewClicks.setOnClick(btnOpenLink) {
            sheetDataCanCast.showSheet(this@WebActivity)
        }
    }

    /**
     * Swaps the cancel and clear buttons in while the keyboard is open and restores the reload
     * icon when it closes.
     */
    private fun updateToolbarVisibility(
        binding: CastWebViewBinding,
        isOpen: Boolean,
    ) = with(binding) {
        cancel.isVisible = isOpen
        iconClose.isVisible = isOpen
        iconSearch.isVisible = !isOpen
        iconReload.isVisible = !isOpen
        iconSearch.isVisible = false
    }

    private fun initObservables() = binding.apply {
        root.keyboardVisibilityChanges()
            .onEach { isOpen ->
                cancel.isVisible = isOpen
            }.launchIn(lifecycleScope)

        // Example: (A,40), (A,100), (A,100), (B,100) first loses (A,40) to the progress filter.
        // The comparer then checks only the URL parts of consecutive pairs and drops the repeated
        // A. If B comes within three seconds of A, debounce delivers only B.
        currentVideoSubject
            .filter { videoPair -> videoPair.first != configApp.web.url && videoPair.second == 100 }
            .distinctUntilChanged { (newUrl), (newProgress, _) -> newUrl == newProgress }
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .`as`(autoDisposable(from(this@WebActivity)))
            .subscribe { videoPair ->
                if (currentUrl.isNotEmpty() && currentUrl !in navigationHistory) {
                    // Remembers the page being left before currentUrl moves to the video page.
                    navigationHistory.push(currentUrl)
                }
                currentUrl = videoPair.first
                extractLinkUrl(videoPair.first, isTiktokUrl(videoPair.first))
            }

        // Debounce runs before distinctUntilChanged here, so only a URL that stays unchanged for
        // three seconds is compared with the last delivered one; a repeat of that URL is dropped.
        urlSubject
            .filter { url ->
                url != currentVideoSubject.value!!.first && url != configApp.web.url
            }
            .debounce(3, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .observeOn(mainThread())
            .`as`(autoDisposable(from(this@WebActivity)))
            .subscribe { url ->
                if (currentUrl.isNotEmpty() && currentUrl !in navigationHistory) {
                    navigationHistory.push(currentUrl)
                }
                currentUrl = url
                edtSearch.setText(url)
                extractLinkUrl(url, isTiktokUrl(url))
            }

        // Every reload emission feeds two separately throttled subscribers: this one refreshes at
        // most once per second, and the next one re-extracts at most once every three seconds.
        reloadSubject
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .`as`(autoDisposable(from(this@WebActivity)))
            .subscribe {
                // Wrapped in runSafely so an error in the action does not end this subscription's
                // handler.
                ToastUtils.runSafely {
                    RefreshCastListAction(this@WebActivity)()
                }
            }

        reloadSubject
            .throttleFirst(3, TimeUnit.SECONDS)
            .observeOn(mainThread())
            .`as`(autoDisposable(from(this@WebActivity)))
            .subscribe {
                ToastUtils.runSafely {
                    ExtractLinkAction(this@WebActivity)()
                }
            }
    }

    /**
     * Enabled only when the sheet already has items to offer.
     */
    private fun updateOpenLinkButton() {
        binding.btnOpenLink.isEnabled = sheetDataCanCast.getItems().isNotEmpty()
    }

    /**
     * Per-URL extraction state stored as the values of extractedUrls.
     */
    sealed class ExtractState {
        data object Loading : ExtractState()
        data class ExtractUrl(
            val title: String,
            val thumbnail: String,
            val urlCast: String,
            val url: String,
            val type: String,
            val size: String?,
        ) : ExtractState()
    }

    /**
     * Either starts extraction for a URL or shows its cached result; it is launched on the main
     * dispatcher so binding access stays on the UI thread.
     */
    fun extractLinkUrl(url: String, isTiktok: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A URL missing from the map and one stored as null by markUrlPending both take the
            // null branch, so extraction runs for either; Loading falls to the empty else branch.
            when (val state = extractedUrls[url]) {
                null -> {
                    // Fades the loading indicator in over 250 ms; updateVideoCast fades it out
                    // again.
                    binding.loading.animate().alpha(1f).setDuration(250).start()
                    withContext(Dispatchers.IO) {
                        extractLinkUrlCoroutine(this@WebActivity, url, isTiktok)
                    }
                }

                is ExtractState.ExtractUrl -> {
                    withContext(Dispatchers.Main) {
                        showLinkResultCoroutine(this@WebActivity, state, isTiktok)
                    }
                }

                else -> {}
            }
        }
    }

    // --- Emit page URLs that may hold a castable video ---
    private fun routeCastUrl(originalUrl: String, newProgress: Int) {
        when {
            !isValidUrl(originalUrl) -> return
            isYoutubeUrl(originalUrl) -> if (originalUrl.contains("watch?v")) currentVideoSubject.onNext(originalUrl to newProgress)
            isTwitchUrl(originalUrl) -> if (originalUrl.contains("/clip/")) currentVideoSubject.onNext(originalUrl to newProgress)
            isImdbUrl(originalUrl) -> if (originalUrl.contains("/list/") || originalUrl.contains("/video/")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isXUrl(originalUrl) -> if (originalUrl.contains("/status/") || originalUrl.contains("/mediaviewer")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isDailymotionUrl(originalUrl) -> if (originalUrl.contains("/video/")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isSharechatUrl(originalUrl) -> if (originalUrl.contains("/video/")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isGoogleUrl(originalUrl) || isYahooUrl(originalUrl) -> {}
            isPinterestUrl(originalUrl) -> if (originalUrl.contains("/pin/")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isVeohUrl(originalUrl) -> if (originalUrl.contains("/watch/")) currentVideoSubject.onNext(
                originalUrl to newProgress
            )

            isTiktokUrl(originalUrl) -> if (originalUrl.contains("/video/"))
                currentVideoSubject.onNext(originalUrl to newProgress)

            else -> {
                currentVideoSubject.onNext(originalUrl to newProgress)
            }
        }
    }

    /**
     * Can be called from any dispatcher because it moves to the main thread itself before
     * HandleVideoInfoJob touches the views.
     */
    suspend fun extractFormats(
        pageTitle: String,
        pageThumbnail: VideoInfo,
        formats: List<ExtractFormat>,
        isYoutube: Boolean,
    ) {
        withContext(Dispatchers.Main) {
            HandleVideoInfoJob(isYoutube, pageTitle, formats, pageThumbnail, this@WebActivity)()
        }
    }

    override fun setupViews() {
        window?.apply {
            navigationBarColor = resources.getColor(R.color.g0, null)
            statusBarColor = resources.getColor(R.color.g0, null)
            WindowInsetsHelper.applyStatusBarInsets(this@WebActivity)
            WindowInsetsHelper.applyNavigationBarInsets(this@WebActivity)
        }
        // Runs first so the open-link button reflects the sheet's items before the page loads.
        updateOpenLinkButton()
        initWebView()
        initObservables()
        setupClickListeners()
    }

    fun updateVideoCast(
        video: ExtractState.ExtractUrl,
        isTiktok: Boolean,
    ) {
        // When the card is already showing, a non-TikTok result must match the URL in
        // currentVideoSubject and a TikTok result must match the latest urlSubject value. A hidden
        // card accepts any result, so a late result for a page already left cannot replace the
        // shown one.
        if (!binding.layoutInfoVideoCast.isVisible || isTiktok || video.url == currentVideoSubject.value!!.first) {
            if (!binding.layoutInfoVideoCast.isVisible || !isTiktok || video.url == urlSubject.value) {
                videoTitle = video.title
                videoUrlCast = video.urlCast
                videoUrl = video.url

                binding.previewVideoCast.apply {
                    clearImage()
                    // TikTok thumbnails are loaded as a bitmap; other sites use the drawable
                    // loader with placeholder I2.
                    when (isTiktok) {
                        true -> loadBitmap(
                            video.thumbnail
                        )

                        else -> loadImageDrawable(
                            video.thumbnail,
                            placeholder = R.drawable.I2
                        )
                    }
                }
                binding.textLinkCast.text = video.urlCast
                binding.layoutInfoVideoCast.isVisible = true
                binding.loading.animate().alpha(0f).setDuration(250).start()
            }
        }
    }

    /**
     * Installs fresh chrome and view clients on every call and then loads the URL; performSearch
     * and initWebView both go through it.
     */
    fun loadWebPage(
        url: String = "https://www.youtube.com/",
    ) {
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // originalUrl is the URL first requested, before any redirects, and it is what the
                // site rules in routeCastUrl match against.
                val originalUrl = view.originalUrl
                if (originalUrl != null) {
                    routeCastUrl(originalUrl, newProgress)
                }
                // Called on every progress tick so the back and forward tints follow the WebView's
                // own history.
                updateNavButtons()
            }
        }
        binding.webView.apply {
            this.webChromeClient = webChromeClient
            this.webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView?, url: String?) {
                    // This local shadows the activity's currentUrl and holds the page URL, while
                    // url is the resource being fetched; a null page URL or title returns early
                    // without calling super.
                    val currentUrl = view?.url ?: return
                    val title = view.title ?: return
                    if (url == null) return
                    urlSubject.onNext(currentUrl)
                    // Passes the resource URL, page URL and title to MediaSnifferCallback once for
                    // each resource loaded.
                    MediaSnifferCallback(this@WebActivity, url, currentUrl, title).start()
                    super.onLoadResource(view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Here currentUrl is the activity field, so the page that finished before this
                    // one is pushed to history before the field is overwritten.
                    if (currentUrl.isNotEmpty() && currentUrl !in navigationHistory) {
                        navigationHistory.push(currentUrl)
                    }
                    // A null URL leaves currentUrl empty, which the push checks above treat as
                    // nothing to record.
                    currentUrl = url ?: ""
                    super.onPageFinished(view, url)
                }

                // Runs for any failed request; only a main-frame failure clears the cache and the
                // back/forward list, which greys out both navigation buttons.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    if (request?.isForMainFrame == true) {
                        clearCache(true)
                        clearHistory()
                    }
                    super.onReceivedError(view, request, error)
                }

            }
            loadUrl(url)
        }
    }

    // --- URL type helpers ---
    fun isDailymotionUrl(url: String) = url.contains("dailymotion.com")
    /**
     * All of these site checks except isXUrl are plain substring tests on the whole string, so a
     * domain found anywhere, including the path or query, matches.
     */
    fun isGoogleUrl(uri: String) = uri.contains("google.com")
    fun isImdbUrl(url: String) = url.contains("imdb.com")
    fun isPinterestUrl(url: String) = url.contains("pinterest.com")
    fun isSharechatUrl(url: String) = url.contains("sharechat.com")
    fun isTiktokUrl(url: String) = url.contains("tiktok.com")
    fun isTwitchUrl(url: String) = url.contains("twitch.tv")
    fun isXUrl(url: String) = Uri.parse(url).host?.let { it == "x.com" || it.endsWith(".x.com") } == true
    fun isVeohUrl(url: String) = url.contains("veoh.com")
    fun isYahooUrl(url: String) = url.contains("yahoo.com")
    fun isYoutubeUrl(url: String) = url.contains("youtube.com")

    fun isValidUrl(url: String): Boolean {
        return try {
            val u = URL(url)
            u.protocol == "http" || u.protocol == "https"
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Steps back in the WebView's history while it has any and closes the screen only after that.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            updateNavButtons()
        } else
            finish()
    }

    /**
     * Clears the in-memory extraction data and history, then the WebView cache and back/forward
     * list, before super.onDestroy.
     */
    override fun onDestroy() {
        ToastUtils.runSafely {
            extractedUrls.clear()
            extractedItems.clear()
            navigationHistory.clear()
        }
        binding.webView.apply {
            clearCache(true)
            clearHistory()
        }
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    /**
     * The WebView's back/forward list is saved into the same bundle after super, and
     * onRestoreInstanceState reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    /**
     * Uses color f when that direction is available and N when it is not.
     */
    fun updateNavButtons() = binding.apply {
        val colorSelected = btnBack.context.getColor(R.color.f)
        val colorUnselected = btnBack.context.getColor(R.color.N)
        ViewClicks.tint(btnBack,
            if (binding.webView.canGoBack()) colorSelected
            else colorUnselected
        )
        ViewClicks.tint(btnForward,
            if (binding.webView.canGoForward()) colorSelected
            else colorUnselected
        )
    }

    /**
     * Stores the URL in the extraction map without a result.
     */
    fun markUrlPending(url: String) {
        extractedUrls[url] = null
    }

    fun performSearch() = binding.apply {
        // An input that is empty after trimming does nothing; otherwise JavaScript and DOM storage
        // are turned on before the load.
        if (edtSearch.text?.trim().toString().isNotEmpty()) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            val query = if (edtSearch.text?.trim().toString().contains("https://") ||
                edtSearch.text?.trim().toString().contains("http://")
            ) edtSearch.text.toString() else "$GOOGLE_SEARCH_URL${Uri.encode(edtSearch.text.toString())}"
            loadWebPage(query)
            edtSearch.hideKeyboard()
        }
    }

    companion object {
        /**
         * Intent key under which the launching screen passes the Web value that webItem reads.
         */
        const val EXTRA_TYPE_CAST_WEB = "TYPE_CAST_WEB"
        const val GOOGLE_SEARCH_URL = "https://www.google.com/search?q="
    }
}
