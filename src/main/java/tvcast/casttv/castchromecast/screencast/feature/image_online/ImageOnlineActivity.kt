package tvcast.casttv.castchromecast.screencast.feature.image_online

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import unnamed.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ActivityImageOnlineBinding
import unnamed.CastSessionViewModel
import unnamed.GoogleSearchApi
import unnamed.ImageItem
import unnamed.ImageOnlineAdapter
import unnamed.R
import unnamed.ad2
import unnamed.applyNavigationBarInsets
import unnamed.applyStatusBarInsets
import unnamed.finishWithTransition
import unnamed.handleHomeNavigation
import unnamed.hideKeyboard
import unnamed.setDebouncedClick
import unnamed.showBlockingDialog
import unnamed.showPermissionDialog
import unnamed.startPreviewImageOnlineActivity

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


    override fun setupViews() {
        window.statusBarColor = ad2.a(this, R.color.color_background)
        window.navigationBarColor = ad2.a(this, R.color.color_background)
        applyStatusBarInsets()
        applyNavigationBarInsets()
        initNoOp()
        setUpBackButton()
        setUpSearchListener()
        setUpRecycler()
    }

    private fun isDeviceConnected(): Boolean = configApp.deviceStream.value.device != null

    private fun ensureDeviceThen(block: () -> Unit) {
        if (isDeviceConnected()) block() else {
            showBlockingDialog {}
        }
    }

    private fun ensureReadyThen(block: () -> Unit) {
        when {
            // The ready flag is checked before the device, so the permission dialog takes priority
            // even when no device is connected.
            !lsPrefs.readyFlag().get() -> showPermissionDialog {}
            configApp.connectedDevice != null -> block()
            else -> showBlockingDialog {}
        }
    }

    fun setUpRecycler() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = imageOnlineAdapter
        imageOnlineAdapter.setOnItemClick { image ->
            ensureReadyThen {
                startPreviewImageOnlineActivity(image) {}
            }
        }
    }

    private fun setUpBackButton() {
        binding.iconBack.setDebouncedClick { onBackPressed() }

    }

    @SuppressLint("SetTextI18n")
    fun setUpSearchListener() {
        binding.edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (!isNetworkConnected()) {
                binding.textNetworkSearchOnline.visibility = View.VISIBLE
                binding.textNetworkSearchOnline.setText(R.string.please_check_network)
            } else {
                val keyword = binding.edtSearch.text?.trim().toString()
                if (!keyword.isEmpty()) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.textNetworkSearchOnline.visibility = View.GONE
                    searchResults.clear()
                    // The loop runs with i = 1, 11, 21 and 31, so one editor action launches four
                    // performSearch calls.
                    for (i in 1..31 step 10) {
                        performSearch(i)
                    }
                }
            }
            binding.edtSearch.hideKeyboard()
            // Returning true consumes every editor action, and the keyboard is hidden whether or
            // not a search started.
            true
        })

    }

    fun performSearch(start: Int) {
        // The field is checked again here because performSearch is public and can be called
        // without the listener's empty-keyword check.
        if (!binding.edtSearch.text?.trim().toString().isEmpty()) {
            // The coroutine is tied to the activity's lifecycle and is cancelled if the activity
            // is destroyed before the search returns.
            lifecycleScope.launch {
                binding.progressBar.visibility = View.VISIBLE
                binding.viewEmpty.visibility = View.GONE
                // The search uses the raw field text, including any leading or trailing spaces.
                val images = googleSearchApiImpl.searchImages(binding.edtSearch.text.toString())
                if (images != null) {
                    // Each completed call replaces imageUrls and the adapter data rather than
                    // appending, so whichever call finishes last decides what is shown.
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
        return netInfo != null && netInfo.isConnected
    }

    private fun initNoOp() {
    }

    override fun onBackPressed() {
        finishWithTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleHomeNavigation()
        }
        // Every menu item is reported as handled, not only home.
        return true
    }

    companion object {
        // Links found by the latest search
        var imageUrls: ArrayList<String> = ArrayList()
    }

}
