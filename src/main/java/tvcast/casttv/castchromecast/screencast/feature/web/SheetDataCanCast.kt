package tvcast.casttv.castchromecast.screencast.feature.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import unnamed.AndroidEntryPoint
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.databinding.ItemCanCastInWebBinding
import tvcast.casttv.castchromecast.screencast.databinding.SheetDataCanCastBinding
import tvcast.casttv.castchromecast.screencast.domain.model.Web
import unnamed.ActivityNavigator
import unnamed.BaseBindingAdapter
import unnamed.BaseSheetFragment
import unnamed.CastSessionViewModel
import unnamed.Threading
import unnamed.clearImage
import unnamed.dpa
import unnamed.loadImage
import unnamed.setLightStatusBar
import unnamed.setSafeOnClickListener
import unnamed.x9d

@AndroidEntryPoint
class SheetDataCanCast @Inject constructor() :
    BaseSheetFragment<SheetDataCanCastBinding>(SheetDataCanCastBinding::inflate) {

    @Inject
    lateinit var configApp: CastSessionViewModel

    private fun isDeviceConnected(): Boolean {
        return configApp.deviceState.t().device != null
    }

    /**
     * Runs the action only when the device state holds a device; otherwise it opens the device
     * picker and the action is dropped.
     */
    private fun runIfConnected(p: () -> Unit) {
        if (isDeviceConnected()) {
            p()
        } else {
            val a = activity as WebActivity
            ActivityNavigator.showSelectDevice(a) { }
        }
    }

    /**
     * Premium is checked before the connection. If either check fails, the matching screen opens,
     * the action is dropped and it is not retried afterwards.
     */
    private fun runIfAllowed(p: () -> Unit) {
        if (!prefs.isPremium.get()) {
            (activity as? AppCompatActivity)?.let {
                ActivityNavigator.showPremium(it) { }
            }
        } else if (configApp.connectedDevice != null) {
            p()
        } else {
            (activity as? AppCompatActivity)?.let {
                ActivityNavigator.showSelectDevice(it) { }
            }
        }
    }

    val adapter by lazy { DataAdapter() }

    /**
     * Read lazily because requireActivity throws before the fragment is attached. The first read
     * happens in setupRecycler.
     */
    private val web by lazy { (requireActivity() as WebActivity).getWeb() }
    private var items: List<WebActivity.ExtractState.ExtractedVideo> = emptyList()

    fun getItems(): List<WebActivity.ExtractState.ExtractedVideo> = items

    /**
     * The list is always stored, but the adapter is refreshed only while the dialog is showing.
     * When the view is later built, setupRecycler loads the stored list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<WebActivity.ExtractState.ExtractedVideo>) {
        items = value
        dialog?.let {
            if (it.isShowing) {
                Threading.runOnMain {
                    adapter.updateItems(value)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    class DataAdapter : BaseBindingAdapter<WebActivity.ExtractState.ExtractedVideo, ItemCanCastInWebBinding>(ItemCanCastInWebBinding::inflate) {

        /**
         * Stays Google until setupRecycler copies the host page's web into it.
         */
        var source: Web = Web.Google

        val clickSubject: x9d<WebActivity.ExtractState.ExtractedVideo> = dpa.p8()
        override fun bindItem(
            item: WebActivity.ExtractState.ExtractedVideo,
            binding: ItemCanCastInWebBinding, position: Int
        ) {
            val context = binding.root.context
            binding.imgThumbnail.apply {
                clearImage()
                loadImage(item.thumbnailUrl)
            }
            binding.tvTitle.apply {
                text = when {
                    // An mp4 with an empty or null size falls through to the plain label. Media
                    // types other than mp4 and png show the item's own title.
                    item.mediaType == "mp4" && !item.sizeOrNull.isNullOrEmpty() -> "Tap to cast video • ${item.sizeOrNull}"
                    item.mediaType == "mp4" -> "Tap to cast video"

                    item.mediaType == "png" -> "Tap to cast photo"
                    else -> item.titleText
                }
            }
            binding.tvUrl.text = item.castUrl

            // Play icon only for non-Pixabay links whose url matches a listed host
            binding.imgViewPlay.visibility = if (source != Web.PiXaBay && context.resources.getStringArray(
                    R.array.too)
                    .any { item.castUrl.contains(it) }
            ) View.VISIBLE else View.GONE

            // No divider under the last row.
            binding.divider.visibility = if (position == items().lastIndex) View.GONE else View.VISIBLE
            binding.root.setSafeOnClickListener(withAnimation = false) {
                clickSubject.m(item)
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
            // The source is set before the items, so the first bind already uses the right web.
            adapter = this@SheetDataCanCast.adapter.apply {
                this.source = this@SheetDataCanCast.web
                updateItems(items)
            }
        }


    }

    private fun observeSelection() {
        adapter.clickSubject.autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                runIfAllowed {
                    // This is the same castable rule as the play icon, evaluated only once premium
                    // and connection checks pass.
                    val isCastable = web != Web.PiXaBay && resources.getStringArray(
                        R.array.too).any { too ->
                        it.castUrl.contains(too)
                    }
                    val a = activity as WebActivity
                    ActivityNavigator.startCastWebActivity(
                        a,
                        it.castUrl,
                        it.titleText,
                        isCastable
                    ) { }
                }

            }
    }

    private fun setupCloseButton() {
        binding.close.setSafeOnClickListener {
            dismiss()
        }
    }

    override fun isFullScreen() = false
}
