/*
 * Groups the tracks filed under one album name and lets them travel between components as a
 * Parcelable.
 */
package tvcast.casttv.castchromecast.screencast.domain.model

import android.os.Parcel
import android.os.Parcelable

/** The tracks sharing one album name, newest first. */
data class Album(val name: String, val audios: List<Audio>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(audios)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Album> {
        /**
         * Reads the name and then the list, the order writeToParcel writes them; a null in either
         * throws through !!.
         */
        override fun createFromParcel(source: Parcel) =
            Album(source.readString()!!, source.createTypedArrayList(Audio.CREATOR)!!)

        override fun newArray(size: Int) = arrayOfNulls<Album>(size)
    }
}
