/*
 * Shows the splash screen with an agreement line in which the terms-of-service and privacy-policy
 * words are tappable links, then routes to the next screen. setupViews colours the window, fills
 * the text, adds the links through applyClickableSpans and then calls navigateNext. Routing is
 * guarded by isNavigationStarted and reads two preference flags: an unseen tutorial goes first,
 * then the main screen if a language is chosen, otherwise the language screen. The splash closes
 * itself from the callback of whichever launch helper ran.
 */
package tvcast.casttv.castchromecast.screencast.feature.splash

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.common.App
import tvcast.casttv.castchromecast.screencast.databinding.ActivitySplashBinding
import unnamed.DialogUtils
import unnamed.AppPreferences
import unnamed.BillingManager
import unnamed.IntentLauncher
import unnamed.getColorCompat
import unnamed.ToastUtils
import unnamed.WindowInsetsHelper

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var navigator: IntentLauncher

    private fun setupWindow() {
    }

    /**
     * The agreement text and its links are set up first, and only then does navigateNext run, so
     * the links exist before routing begins.
     */
    override fun setupViews() {
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        setupWindow()
        App.app.requestReview()

        WindowInsetsHelper.applyEdgeToEdge(this)

        ToastUtils.runSafely {
            val termsText = getString(R.string.terms_of_service)
            val policyText = getString(R.string.privacy_policy)
            // The agreement string embeds termsText and policyText, which lets applyClickableSpans
            // find both by plain substring search instead of by fixed offsets.
            binding.tvLoading.text = getString(R.string.policy_agreement, termsText, policyText)

            applyClickableSpans(
                binding.tvLoading,
                termsText to View.OnClickListener { navigator.openTermsOfService() },
                policyText to View.OnClickListener { navigator.openPrivacyPolicy() }
            )
        }
        navigateNext()
    }

    private fun navigateNext() {
        doTaskAfterSyncRemoteConfig()
    }

    /**
     * getAndSet checks and sets the flag in one atomic step, so any number of calls start routing
     * once. The flag is never reset, so every later call on this instance returns at once.
     */
    val isNavigationStarted = AtomicBoolean(false)
    fun doTaskAfterSyncRemoteConfig() {
        // Navigation must only be started once
        if (isNavigationStarted.getAndSet(true)) return

        // The lambda is invoked right away at the end of the method; its coroutine runs on the
        // main dispatcher because it starts activities.
        val task = {
            lifecycleScope.launch(Dispatchers.Main) {
                // Matters only once the tutorial has been seen: with tutorial shown true and
                // language selected false, routing opens the language screen with true as its
                // flag.
                val isCompleted = prefs.languageSelected().get()
                // The splash finishes only from the navigator's callback, after the next screen
                // has been started.
                // The tutorial comes first, until it has been shown once.
                if (!prefs.isTutorialShown().get()) DialogUtils.startTutorialActivity(this@SplashActivity) {
                    finish()
                } else if (isCompleted) DialogUtils.startMainActivity(this@SplashActivity) {
                    finish()
                } else {
                    DialogUtils.startLanguageActivity(this@SplashActivity, true) {
                        finish()
                    }
                }
            }
        }
        task()
    }

    /**
     * Turns each (text, listener) pair into an underlined, coloured link over that text, then puts
     * the result back on the view. Pairs must be passed in the order their texts appear. For
     * example, if the terms text is found at index 20, the search for the policy text starts at
     * index 21.
     */
    fun applyClickableSpans(view: TextView, vararg spans: Pair<String, View.OnClickListener>) {
        val text = view.text.toString()
        val spannable = SpannableString(view.text)
        var currentIndex = -1
        // Each search starts after the previous match so repeated texts get their own span
        spans.forEach { (spanText, listener) ->
            currentIndex = text.indexOf(spanText, currentIndex + 1)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        (widget as TextView).apply {
                            // Resetting the selection to 0 removes the highlight
                            // LinkMovementMethod leaves on the tapped link, and invalidate redraws
                            // before the listener runs.
                            Selection.setSelection(this.text as Spannable, 0)
                            invalidate()
                            listener.onClick(widget)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Replaces the default link look: the colour comes from the policy_link
                        // resource and the underline is always on.
                        ds.color = this@SplashActivity.getColorCompat(R.color.policy_link)
                        ds.isUnderlineText = true
                    }
                },
                currentIndex,
                currentIndex + spanText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE keeps the stored text Spannable, which the cast in onClick needs.
        view.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("finish()"))
    override fun onBackPressed() {
        // Back closes the splash directly instead of using the default handling.
        finish()
    }
}
