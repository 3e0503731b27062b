/*
 * Shows a swipeable tutorial with a page indicator and a continue button, then records the
 * tutorial as seen and moves on. setupViews hides both system bars and wires the adapter,
 * indicator and button. The button moves one page forward, or on the adapter's last item calls
 * doTask. doTask sets the tutorial flag before opening the language or main screen, and this
 * screen finishes with an animation from that screen's callback.
 */
package tvcast.casttv.castchromecast.screencast.feature.tutorial

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ActivityTutorialBinding
import unnamed.DialogUtils
import unnamed.AppPreferences
import unnamed.PreviewTutorialAdapter
import unnamed.WindowInsetsHelper
import unnamed.ViewClicks

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity<ActivityTutorialBinding>(ActivityTutorialBinding::inflate) {

    @Inject
    lateinit var previewTutorialAdapter: PreviewTutorialAdapter

    @Inject
    lateinit var prefs: AppPreferences

    private fun setupContinueButton() {
        with(binding) {
            ViewClicks.setOnClick(buttonContinue) {
                // On the last page the button finishes the tutorial
                if (viewPagerTutorial.currentItem == previewTutorialAdapter.items.lastIndex) {
                    doTask()
                } else {
                    // Moving forward triggers onPageSelected, which updates the button label.
                    viewPagerTutorial.currentItem += 1
                }
            }
        }
    }

    private fun setupPager() {
        with(binding) {
            viewPagerTutorial.apply {
                adapter = previewTutorialAdapter
                // Setting the limit to the item count keeps every page built, so swiping back and
                // forth does not recreate pages.
                offscreenPageLimit = previewTutorialAdapter.itemCount
                isUserInputEnabled = true
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The label keys on position 2 while the button keys on items.lastIndex;
                        // both point at the same page when the adapter holds three items.
                        if (position == 2) {
                            binding.tvContinue.text = getString(R.string.get_started)
                        } else {
                            binding.tvContinue.text = getString(R.string.next)
                        }
                    }
                })
            }
            indicator.setViewPager2(viewPagerTutorial)
        }
    }

    override fun setupViews() {

        // Drawing behind the system bars with both bars hidden gives the pages the full screen.
        WindowInsetsHelper.setDecorFitsSystemWindows(this@TutorialActivity, false)
        WindowInsetsHelper.hideStatusBar(this@TutorialActivity)
        WindowInsetsHelper.hideNavigationBar(this@TutorialActivity)

        setupPager()
        setupContinueButton()
    }


    fun doTask() {
        lifecycleScope.launch {
            // Written before navigating, so the splash's routing check goes past the tutorial from
            // then on.
            prefs.isTutorialShown().set(true)
            if (!prefs.languageSelected().get()) DialogUtils.startLanguageActivity(this@TutorialActivity, true) {
                // Finishing happens in the launch callback with finish_anim, after the next screen
                // has been started.
                DialogUtils.finishWithAnimation(this@TutorialActivity, R.anim.finish_anim)
            } else DialogUtils.startMainActivity(this@TutorialActivity) {
                DialogUtils.finishWithAnimation(this@TutorialActivity, R.anim.finish_anim)
            }
            delay(500)
        }
    }
}
