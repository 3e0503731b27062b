package unnamed

import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.databinding.ItemCanCastInWebBinding
import tvcast.casttv.castchromecast.screencast.feature.web.WebActivity

/** Rows of what the web screen found to cast: the item's title and the address cast. */
class CastWebAdapter @Inject constructor() :
    BaseBindingAdapter<WebActivity.ExtractState.ExtractUrl, ItemCanCastInWebBinding>(ItemCanCastInWebBinding::inflate) {

    override fun bindItem(item: WebActivity.ExtractState.ExtractUrl, binding: ItemCanCastInWebBinding, position: Int) {
        binding.tvTitle.text = item.title
        binding.tvUrl.text = item.urlCast
    }
}
