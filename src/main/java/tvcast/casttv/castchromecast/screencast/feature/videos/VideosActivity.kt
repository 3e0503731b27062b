/*
 * Shows the device's videos grouped by MediaStore folder. initData loads them off the main thread
 * and builds one ViewPager2 page per list, with an "All videos" page first, then names the tabs to
 * match. Selecting a page copies that page's list into the shared videoItems list. The injected
 * preview adapter and the grid's span lookup both read that list, so setupRecyclerView must run
 * after it is refreshed. Clicking a preview item goes through runGated, which checks
 * prefs.premium() and a connected device before it hands the list and the clicked position to the
 * cast screen.
 */
package tvcast.casttv.castchromecast.screencast.feature.videos

import android.content.ContentUris
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.databinding.ActivityVideosBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import tvcast.casttv.castchromecast.screencast.domain.model.VideoItem
import unnamed.AppPreferences
import unnamed.CastSessionViewModel
import unnamed.FolderVideosFragment
import unnamed.PreviewStorageVideoAdapter
import unnamed.ResourceIds
import tvcast.casttv.castchromecast.screencast.R
import unnamed.DialogUtils
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper
import io.reactivex.subjects.BehaviorSubject
import unnamed.VideosPagerAdapter

@AndroidEntryPoint
class VideosActivity : Hilt_VideosActivity<ActivityVideosBinding>(ActivityVideosBinding::inflate) {

    @Inject
    lateinit var prefs: AppPreferences

    /**
     * Created on first use in initData and bound to this activity's fragment manager and
     * lifecycle.
     */
    private val pagerAdapter by lazy {
        VideosPagerAdapter(supportFragmentManager, lifecycle)
    }
    /**
     * Holds the list of the currently selected page. The span lookup reads it by adapter position,
     * so its contents must match what the preview adapter shows.
     */
    var videoItems = arrayListOf<VideoItem>()

    @Inject
    lateinit var previewStorageVideoAdapter: PreviewStorageVideoAdapter
    @Inject
    lateinit var configApp: CastSessionViewModel

    /**
     * True only when the current value of deviceStream is a Device whose device field is non-null.
     */
    private fun hasConnectedDevice(): Boolean {
        return ((configApp.deviceStream as BehaviorSubject).value as Device).device != null
    }

    /**
     * Runs the action only when hasConnectedDevice is true. Otherwise it opens the device search
     * screen and drops the action.
     */
    private fun runWhenDeviceConnected(action: () -> Unit) {
        if (hasConnectedDevice()) {
            action.invoke()
        } else {
            DialogUtils.startSearchDeviceActivity(this, true, 2002) {}
        }
    }

    /**
     * Checks run in order: premium first, then connectedDevice. When a check fails, the matching
     * screen opens and the action is not run, so the user must click again afterwards.
     */
    private fun runGated(action: () -> Unit) {
        if (!prefs.premium().get()) {
            DialogUtils.startIapForResult(this, false, 1001) {}
            return
        }
        if (configApp.connectedDevice == null) {
            DialogUtils.startSearchDeviceActivity(this, true, 2002) {}
            return
        }
        action.invoke()
    }

    /**
     * Applies the system bar colours and insets before the page data starts loading.
     */
    override fun setupViews() {
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.media_system_bar)
        this.window.navigationBarColor = ContextCompat.getColor(this, R.color.media_system_bar)
        WindowInsetsHelper.applyStatusBarInsets(this)
        WindowInsetsHelper.applyNavigationBarInsets(this)

        setupExtras()
        initData()
        setupBackButton()

    }

    /**
     * Returns the first direct TextView child of the tab's view. It returns null when there is
     * none, and the tab listener then leaves the typeface unchanged.
     */
    private fun findTabTextView(tab: TabLayout.Tab): TextView? {
        val tabView = tab.view ?: return null
        for (i in 0 until tabView.childCount) {
            val child = tabView.getChildAt(i)
            if (child is TextView) {
                return child
            }
        }
        return null
    }

    private fun initData() {
        val binding = this.binding
        lifecycleScope.launch {
            // The MediaStore query runs on the IO dispatcher. The coroutine resumes on the main
            // thread, so the view updates below are made there.
            val videoListByFolder = withContext(Dispatchers.IO) { loadVideosByBucket(this@VideosActivity) }
            // With buckets Camera (2 videos) and Download (1), this gives three lists: all 3
            // videos, then the 2 Camera videos, then the 1 Download video.
            val videoListsForViewPager: List<List<VideoItem>> = listOf(videoListByFolder.values.flatten()) + videoListByFolder.values.toList()
            // With no videos, the flattened list is the only page, so a single empty title keeps
            // the title count equal to the page count.
            val tabTitles = if (videoListByFolder.isEmpty()){
                listOf("")
            }else {
                listOf("All videos") + videoListByFolder.keys.toList()
            }


            // Each fragment receives its own ArrayList copy of its page's videos under the
            // "videos" key.
            val fragmentList = videoListsForViewPager.map { videos ->
                FolderVideosFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("videos", ArrayList(videos))
                    }
                }
            }
            // layout
            binding.viewEmpty.isVisible = videoListByFolder.isEmpty()

            pagerAdapter.setFragments(ArrayList(fragmentList))
            binding.viewPager.adapter = pagerAdapter
            binding.viewPager.offscreenPageLimit = 1
            // Each selection replaces the contents of videoItems in place and then rebuilds the
            // grid. The lookup's cached span indexes belong to the previous list.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    videoItems.clear()
                    videoItems.addAll(videoListsForViewPager[position].toMutableList())
                    previewStorageVideoAdapter.setData(videoItems)
                    setupRecyclerView()
                }
            })

            // The clicked position is passed unchanged alongside a filtered copy of the current
            // page's list.
            previewStorageVideoAdapter.setOnItemClick { _, position ->
                val activity = this@VideosActivity
                runGated {
                    val videoItem = activity.videoItems
                        .filter { item -> item != VideoItem(uri = "", duration = 0L) }
                    DialogUtils.startVideoCastActivity(
                        activity,
                        ArrayList(videoItem),
                        position
                    ) {}
                }
            }

            // Shows the selected tab's label in bold and resets the deselected tab's label to
            // normal weight.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    val tabTextView = findTabTextView(tab) ?: return
                    tabTextView.setTypeface(null, Typeface.BOLD)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    val tabTextView = findTabTextView(tab) ?: return
                    tabTextView.setTypeface(null, Typeface.NORMAL)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

            // Tab titles are looked up by page position. Titles and pages both number one plus the
            // bucket count, or one when empty.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()
        }
    }

    private fun setupBackButton() {
        ViewClicks.setOnClick(binding.iconBack) {
            onBackPressed()
        }
    }

    private fun setupExtras() {

    }

    private fun setupRecyclerView() {

        val binding = this.binding
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Uses four columns on tablets and three otherwise. A full-row item therefore spans 4 or 3
        // cells.
        val column = when {
            resources.getBoolean(R.bool.isTablet) -> 4
            else -> 3
        }
        val gridLayoutManager = GridLayoutManager(this, column)

        // Placeholder entries (empty path) take a whole row
        val lookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = videoItems[position]
                return if (item == VideoItem("", 0L)) column else 1
            }
        }.apply {
            // Caching is allowed because each list change builds a fresh lookup and layout
            // manager.
            isSpanIndexCacheEnabled = true
            isSpanGroupIndexCacheEnabled = true
        }

        gridLayoutManager.spanSizeLookup = lookup

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = previewStorageVideoAdapter
        binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Queries every external video, newest DATE_TAKEN first. mutableMapOf keeps insertion order,
     * so buckets appear in order of their newest video, and each bucket stays newest first. A null
     * cursor yields an empty map.
     */
    fun loadVideosByBucket(context: Context): Map<String, List<VideoItem>> {
        val resultMap = mutableMapOf<String, MutableList<VideoItem>>()

        val videoUri = MediaStore.Video.Media.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_TAKEN
        )

        val sortOrder = "${MediaStore.Video.Media.DATE_TAKEN} DESC"

        context.contentResolver.query(
            videoUri,
            projection,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Videos without a bucket name are grouped under "Unknown".
                val bucket = cursor.getString(bucketColumn) ?: "Unknown"
                val duration = cursor.getLong(durationColumn)

                // The stored URI is the content URI built from the row id, not a file path.
                val contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    id
                )

                val videoItem = VideoItem(uri = contentUri.toString(), duration = duration)

                resultMap.getOrPut(bucket) { mutableListOf() }.add(videoItem)
            }
        }

        return resultMap
    }

    /**
     * Back presses from the system and from the back icon both go through DialogUtils instead of
     * the superclass implementation.
     */
    override fun onBackPressed() {
        DialogUtils.`finishWithAnimation$default`(this, 0, 1, null)
    }
}
