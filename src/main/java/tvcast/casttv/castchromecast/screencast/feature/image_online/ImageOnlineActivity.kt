/*
 * Lets the user search for images online and pick one to preview. Pressing the editor action on
 * the search field checks connectivity, then starts coroutine searches that fill the injected
 * adapter and the shared imageUrls list, switching the progress bar and empty view. Tapping a
 * result opens the preview only when the premium check passes and a device is connected; otherwise
 * it opens the purchase or device-search screen. The back button, system back and the home menu
 * item all close the screen through the same animated finish.
 */
package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityImageOnlineBinding
import unnamed.CastSessionViewModel
import unnamed.GoogleSearchApi
import unnamed.ImageItem
import unnamed.ImageOnlineAdapter
import unnamed.R
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper
import unnamed.getColorCompat
import unnamed.hideKeyboard

@AndroidEntryPoint
class ImageOnlineActivity :
    Hilt_ImageOnlineActivity<ActivityImageOnlineBinding>(ActivityImageOnlineBinding::inflate) {

    private val searchResults = ArrayList<ImageItem>()

    @Inject
    lateinit var imageOnlineAdapter: ImageOnlineAdapter

    @Inject
    lateinit var googleSearchApiImpl: GoogleSearchApi

    @Inject
    lateinit var configApp: CastSessionViewModel


    /**
     * Called by the base class to apply window colors and insets, then wire the back button, the
     * search field and the result list.
     */
    override fun setupViews() {
        window.statusBarColor = getColorCompat(R.color.color_background)
        window.navigationBarColor = getColorCompat(R.color.color_background)
        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)
        initNoOp()
        setUpBackButton()
        setUpSearchListener()
        setUpRecycler()
    }

    /**
     * blockingFirst blocks the calling thread until deviceStream emits, and a non-null device on
     * that first item counts as connected.
     */
    private fun isDeviceConnected(): Boolean = configApp.deviceStream.blockingFirst().device != null

    private fun ensureDeviceThen(block: () -> Unit) {
        if (isDeviceConnected()) block() else {
            DialogUtils.startSearchDeviceActivity(this, false, 2002) {}
        }
    }

    /**
     * Checks run in order, so a non-premium user goes to the purchase screen even with a device
     * connected; only a premium user with connectedDevice set runs block, and everyone else goes
     * to device search.
     */
    private fun ensureReadyThen(block: () -> Unit) {
        when {
            !lsPrefs.premium().get() -> DialogUtils.startIapForResult(this, false, 1001) {}
            configApp.connectedDevice != null -> block()
            else -> DialogUtils.startSearchDeviceActivity(this, false, 2002) {}
        }
    }

    fun setUpRecycler() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = imageOnlineAdapter
        // The click callback goes through ensureReadyThen, so the preview opens only after both
        // checks pass.
        imageOnlineAdapter.setOnItemClick { image ->
            ensureReadyThen {
                DialogUtils.startPreviewImageOnlineActivity(this, image) {}
            }
        }
    }

    private fun setUpBackButton() {
        ViewClicks.setOnClick(binding.iconBack) { onBackPressed() }

    }

    @SuppressLint("SetTextI18n")
    fun setUpSearchListener() {
        // Returning true marks the action as handled in every branch, and the keyboard is hidden
        // whether or not a search starts.
        binding.edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (!isNetworkConnected()) {
                binding.textNetworkSearchOnline.visibility = View.VISIBLE
                binding.textNetworkSearchOnline.setText(R.string.please_check_network)
            } else {
                // Trimming before the empty check means a keyword of only spaces starts no search.
                val keyword = binding.edtSearch.text?.trim().toString()
                if (!keyword.isEmpty()) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textNetworkSearchOnline.visibility = View.GONE
                    searchResults.clear()
                    // The range yields start values 1, 11, 21 and 31, so each search makes four
                    // performSearch calls.
                    for (i in 1..31 step 10) {
                        performSearch(i)
                    }
                }
            }
            binding.edtSearch.hideKeyboard()
            true
        })

    }

    fun performSearch(start: Int) {
        if (!binding.edtSearch.text?.trim().toString().isEmpty()) {
            // Each call launches its own coroutine in lifecycleScope, so the calls run alongside
            // the UI and are cancelled when the activity is destroyed.
            lifecycleScope.launch {
                binding.progressBar.visibility = View.VISIBLE
                binding.viewEmpty.visibility = View.GONE
                // A null result shows the empty view, while a non-null list replaces both
                // imageUrls and the adapter data, so whichever call finishes last decides what is
                // shown.
                val images = googleSearchApiImpl.searchImages(binding.edtSearch.text.toString())
                if (images != null) {
                    imageUrls.clear()
                    imageUrls.addAll(images)
                    imageOnlineAdapter.setData(images)
                    binding.progressBar.visibility = View.GONE
                    binding.viewEmpty.visibility = View.GONE
                } else {
                    binding.progressBar.visibility = View.GONE
                    binding.viewEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    fun isNetworkConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo means there is no active network, which counts as not
        // connected.
        return netInfo != null && netInfo.isConnected
    }

    private fun initNoOp() {
    }

    override fun onBackPressed() {
        DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
        }
        // Returning true marks every menu item as handled, not only home.
        return true
    }

    companion object {
        // Links found by the latest search
        var imageUrls: ArrayList<String> = ArrayList()
    }

}
