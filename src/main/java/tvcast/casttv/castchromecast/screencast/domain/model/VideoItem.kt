package tvcast.casttv.castchromecast.screencast.domain.model

import android.os.Parcel
import android.os.Parcelable

/** One video of the phone (uri: its MediaStore content URI as text; duration in ms). */
data class VideoItem(val uri: String, val duration: Long) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeLong(duration)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(source: Parcel) = VideoItem(source.readString()!!, source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<VideoItem>(size)
    }
}
