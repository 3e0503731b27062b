/*
 * Shows the tutorial pager: init loads every PreviewTutorial constant in declaration order, and
 * bindItem fills each page from that constant's picture, title and description resources.
 */
package unnamed

import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.domain.model.PreviewTutorial

/** The tutorial's pages, one per [PreviewTutorial] entry: its picture, title and description. */
class PreviewTutorialAdapter @Inject constructor() :
    BaseBindingAdapter<PreviewTutorial, ItemTutorialBinding>(ItemTutorialBinding::inflate) {

    init {
        // Page count and order follow the enum.
        setItems(PreviewTutorial.values().toList())
    }

    override fun bindItem(item: PreviewTutorial, binding: ItemTutorialBinding, position: Int) {
        binding.ivPreview.setImageResource(item.preview)
        binding.tvTitle.setText(item.title)
        binding.tvDescription.setText(item.description)
    }
}
