/*
 * Describes one track with its content and artwork URIs, its tags and its duration. It is
 * Parcelable, so it can travel alone or inside the Album and Artist track lists.
 */
package tvcast.casttv.castchromecast.screencast.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** One track of the phone's music library (MediaStore.Audio); imageUri is its album art. */
data class Audio(
    val uri: Uri,
    val name: String,
    val album: String,
    val artist: String,
    val duration: Long,
    val imageUri: Uri,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match createFromParcel: uri, name, album, artist, duration,
        // imageUri.
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeString(album)
        dest.writeString(artist)
        dest.writeLong(duration)
        dest.writeParcelable(imageUri, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Audio> {
        /**
         * Uri's class loader lets readParcelable rebuild each Uri; a null field makes !! throw.
         */
        override fun createFromParcel(source: Parcel) = Audio(
            source.readParcelable(Uri::class.java.classLoader)!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            source.readParcelable(Uri::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<Audio>(size)
    }
}
