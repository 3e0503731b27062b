package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.Toast

/** Prepares the web screen's WebView for browsing and playing a site's videos. */
class WebViewSetup private constructor() {

    class Builder(private val context: Context) {

        /** Turns on what the sites need (JavaScript, DOM storage, autoplay, wide viewport) and shows the view. */
        @SuppressLint("SetJavaScriptEnabled")
        fun show(webView: WebView) {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = false
            }
            webView.visibility = View.VISIBLE
        }

        /** As show, with a hint for the user. */
        fun showWithText(webView: WebView, text: String) {
            show(webView)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }
}
