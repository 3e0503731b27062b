/*
 * Reads image file paths from MediaStore on the IO dispatcher, hands them to the injected adapter
 * shown as a three-column grid, and shows the empty view when none are found. A tap passes a copy
 * of the whole list and the tapped index to the photo cast screen.
 */
package tvcast.casttv.castchromecast.screencast.feature.photos

import android.content.Context
import android.provider.MediaStore
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tvcast.casttv.castchromecast.screencast.databinding.ActivityPhotosBinding
import unnamed.DialogUtils
import unnamed.PhotosAdapter
import unnamed.ViewClicks
import unnamed.WindowInsetsHelper

/**
 * The phone's pictures (MediaStore images, newest first) in a grid; a tap casts that picture, and
 * the cast screen can move on through the others.
 */
@AndroidEntryPoint
class PhotosActivity : Hilt_PhotosActivity<ActivityPhotosBinding>(ActivityPhotosBinding::inflate) {

    @Inject
    lateinit var photosAdapter: PhotosAdapter

    override fun setupViews() {
        WindowInsetsHelper.applyEdgeToEdge(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = photosAdapter
        // The items are copied into a new ArrayList at tap time, and position indexes into that
        // copy.
        photosAdapter.setOnItemClick { _, position ->
            DialogUtils.startPhotoCastActivity(this, ArrayList(photosAdapter.items), position) {}
        }
        ViewClicks.setOnClick(binding.iconBack) {
            DialogUtils.finishWithAnimation(this, 0)
        }
        // lifecycleScope cancels the load if the activity is destroyed first; the adapter and
        // empty view are updated back on the main thread.
        lifecycleScope.launch {
            val paths = withContext(Dispatchers.IO) { loadImagePaths(this@PhotosActivity) }
            photosAdapter.setItems(paths)
            binding.viewEmpty.isVisible = paths.isEmpty()
        }
    }

    /** The files of the phone's images, newest first; rows without a file are left out. */
    fun loadImagePaths(context: Context): List<String> {
        val paths = mutableListOf<String>()
        // A null cursor skips the block and yields an empty list; use closes the cursor even when
        // reading throws.
        context.contentResolver.query(
            MediaStore.Images.Media.getContentUri("external"),
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                cursor.getString(dataColumn)?.let { paths.add(it) }
            }
        }
        return paths
    }
}
