/*
 * Shows extracted page links as a bottom sheet list and casts the one the user taps. The web
 * activity passes lists to setItems. The list is stored in items and pushed to the adapter
 * straight away only while the sheet is showing; otherwise setupRecycler loads it when the view is
 * built. A tap goes from the adapter's clickSubject to observeSelection. There runIfAllowed checks
 * the premium preference and then the connected device before opening the cast web screen.
 */
package tvcast.casttv.castchromecast.screencast.feature.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ItemCanCastInWebBinding
import tvcast.casttv.castchromecast.screencast.databinding.SheetDataCanCastBinding
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tvcast.casttv.castchromecast.screencast.domain.model.Device
import tvcast.casttv.castchromecast.screencast.domain.model.Web
import unnamed.BaseBindingAdapter
import unnamed.BaseSheetFragment
import unnamed.CastSessionViewModel
import unnamed.DialogUtils
import unnamed.Threading
import unnamed.clearImage
import unnamed.loadImageDrawable
import unnamed.setLightStatusBar
import unnamed.setOnSafeClickListener

@AndroidEntryPoint
class SheetDataCanCast @Inject constructor() :
    Hilt_SheetDataCanCast<SheetDataCanCastBinding>(SheetDataCanCastBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel

    private fun isDeviceConnected(): Boolean {
        // Reads the latest emitted Device without subscribing. No emission yet, or a Device whose
        // device is null, both count as not connected.
        return (configApp.deviceStream as BehaviorSubject<Device>).value?.device != null
    }

    private fun runIfConnected(p: () -> Unit) {
        if (isDeviceConnected()) {
            p()
        } else {
            val a = activity as WebActivity
            DialogUtils.startSearchDeviceActivity(a, false, 2002) { }
        }
    }

    /**
     * Premium is checked first. A non-premium user gets the purchase screen (request 1001) even
     * with a device connected. A premium user without connectedDevice gets device search (request
     * 2002). Only when both checks pass does p run.
     */
    private fun runIfAllowed(p: () -> Unit) {
        if (!prefs.premium().get()) {
            (activity as? AppCompatActivity)?.let {
                DialogUtils.startIapForResult(it, false, 1001) { }
            }
        } else if (configApp.connectedDevice != null) {
            p()
        } else {
            (activity as? AppCompatActivity)?.let {
                DialogUtils.startSearchDeviceActivity(it, false, 2002) { }
            }
        }
    }

    /**
     * The same lazy instance is bound to the list and subscribed in observeSelection, so taps
     * reach that subscription.
     */
    val adapter by lazy { DataAdapter() }

    /**
     * Resolved on first read, so the activity must be attached when setupRecycler or a tap first
     * uses it.
     */
    private val web by lazy { (requireActivity() as WebActivity).webItem }
    /**
     * Keeps the last list even while the sheet is hidden, so setupRecycler can load it later.
     */
    private var items: List<WebActivity.ExtractState.ExtractUrl> = emptyList()

    fun getItems(): List<WebActivity.ExtractState.ExtractUrl> = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<WebActivity.ExtractState.ExtractUrl>) {
        items = value
        dialog?.let {
            if (it.isShowing) {
                // The adapter is updated on the main thread, whichever thread calls setItems.
                Threading.runOnMain {
                    adapter.setItems(value)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    class DataAdapter : BaseBindingAdapter<WebActivity.ExtractState.ExtractUrl, ItemCanCastInWebBinding>(ItemCanCastInWebBinding::inflate) {

        /**
         * Stays Google until setupRecycler copies in the activity's web item. It decides whether
         * the play icon shows.
         */
        var source: Web = Web.Google

        /**
         * A PublishSubject drops taps made before observeSelection subscribes.
         */
        val clickSubject: PublishSubject<WebActivity.ExtractState.ExtractUrl> = PublishSubject.create()
        override fun bindItem(
            item: WebActivity.ExtractState.ExtractUrl,
            binding: ItemCanCastInWebBinding, position: Int
        ) {
            val context = binding.root.context
            binding.imgThumbnail.apply {
                clearImage()
                loadImageDrawable(item.thumbnail)
            }
            binding.tvTitle.apply {
                // For example, an mp4 with size "5 MB" reads "Tap to cast video • 5 MB". An mp4
                // with a null or empty size gets the plain text, png gets the photo text, and any
                // other type shows its own title.
                text = when {
                    item.type == "mp4" && !item.size.isNullOrEmpty() -> "Tap to cast video • ${item.size}"
                    item.type == "mp4" -> "Tap to cast video"

                    item.type == "png" -> "Tap to cast photo"
                    else -> item.title
                }
            }
            binding.tvUrl.text = item.urlCast

            // Play icon only for non-Pixabay links whose url matches a listed host
            binding.imgViewPlay.visibility = if (source != Web.PiXaBay && context.resources.getStringArray(
                    R.array.too)
                    .any { item.urlCast.contains(it) }
            ) View.VISIBLE else View.GONE

            // With three rows, only position 2 hides its divider.
            binding.divider.visibility = if (position == items.lastIndex) View.GONE else View.VISIBLE
            binding.root.setOnSafeClickListener(animate = false) {
                clickSubject.onNext(item)
            }
        }
    }

    override fun initView() {
        setupRecycler()
        observeSelection()
        setupCloseButton()
    }

    private fun setupRecycler() {
        dialog?.window?.apply {
            navigationBarColor = Color.WHITE
            setLightStatusBar()
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@SheetDataCanCast.adapter.apply {
                // source is set before setItems, so the first bind already uses the right web item
                // for the play icon.
                this.source = this@SheetDataCanCast.web
                setItems(this@SheetDataCanCast.items)
            }
        }


    }

    private fun observeSelection() {
        // The subscription is disposed when the sheet reaches ON_DESTROY.
        adapter.clickSubject.`as`(autoDisposable(from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                runIfAllowed {
                    // This uses the same Pixabay and host rule as the play icon, and it is
                    // evaluated only after runIfAllowed passes.
                    val isCastable = web != Web.PiXaBay && resources.getStringArray(
                        R.array.too).any { too ->
                        it.urlCast.contains(too)
                    }
                    val a = activity as WebActivity
                    DialogUtils.startCastWebActivity(
                        a,
                        it.urlCast,
                        it.title,
                        isCastable
                    ) { }
                }

            }
    }

    private fun setupCloseButton() {
        binding.close.setOnSafeClickListener {
            dismiss()
        }
    }

    override fun isFullScreen() = false
}
