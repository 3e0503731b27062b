package unnamed

import androidx.core.view.isVisible
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.domain.model.DataFAQs

/**
 * The FAQ list: each question with its answer under it. A tap opens that question's answer (and
 * closes the one open before, or closes its own when open) and reports the question's position.
 */
class FaqAdapter @Inject constructor() : BaseBindingAdapter<DataFAQs, ItemFaqBinding>(ItemFaqBinding::inflate) {

    private var onItemClick: (Int) -> Unit = {}

    /** Position of the question whose answer shows, -1 when none. */
    var openPosition = -1
        private set

    init {
        setItems(DataFAQs.values().toList())
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun bindItem(item: DataFAQs, binding: ItemFaqBinding, position: Int) {
        binding.tvTitle.setText(item.title)
        binding.tvDesc.setText(item.desc)
        binding.tvDesc.isVisible = position == openPosition
        ViewClicks.setOnClick(binding.root, withAnim = false) {
            val previous = openPosition
            openPosition = if (previous == position) -1 else position
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(position)
            onItemClick(position)
        }
    }
}
