/*
 * Groups the tracks filed under one artist name and lets them travel between components as a
 * Parcelable.
 */
package tvcast.casttv.castchromecast.screencast.domain.model

import android.os.Parcel
import android.os.Parcelable

/** The tracks sharing one artist name, newest first. */
data class Artist(val name: String, val audios: List<Audio>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeTypedList(audios)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Artist> {
        /**
         * Reads the name and then the track list, matching writeToParcel's order; a null value in
         * either makes !! throw.
         */
        override fun createFromParcel(source: Parcel) =
            Artist(source.readString()!!, source.createTypedArrayList(Audio.CREATOR)!!)

        override fun newArray(size: Int) = arrayOfNulls<Artist>(size)
    }
}
