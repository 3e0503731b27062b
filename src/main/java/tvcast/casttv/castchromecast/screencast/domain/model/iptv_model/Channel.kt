/*
 * Room entity storing a channel's name, link and image along with its playlist's name, link and
 * list of links.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.iptv_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an idChannelFav of 0 counts as unset, so Room assigns a fresh key on insert.
 */
@Entity
data class Channel(
    @PrimaryKey(autoGenerate = true)
    var idChannelFav:Long = 0,
    @ColumnInfo(name = "nameChannel")
    var nameChannel:String = "",
    @ColumnInfo(name = "linkChannel")
    var linkChannel:String = "",
    @ColumnInfo(name = "imgChannel")
    var imgChannel:String = "",
    @ColumnInfo(name = "namePlaylist")
    var namePlaylist:String = "",
    @ColumnInfo(name = "linkPlaylist")
    var linkPlaylist:String = "",
    @ColumnInfo(name = "listLinkPlaylist")
    var listLinkPlaylist:MutableList<String> = mutableListOf()
)
