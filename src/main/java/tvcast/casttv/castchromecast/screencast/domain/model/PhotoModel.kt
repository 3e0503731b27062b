package tvcast.casttv.castchromecast.screencast.domain.model

/** An image file to cast: its path, whether it is picked, and the path its thumbnail loads from. */
data class PhotoModel(val path: String, val isSelected: Boolean, val thumbnail: String)
