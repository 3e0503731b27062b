package tvcast.casttv.castchromecast.screencast.domain.model.iptv_model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

//Model class của bảng Playlist IPTV
@Entity
data class Playlist(
    @PrimaryKey(autoGenerate = true) var idPlaylist: Long = 0,
    @ColumnInfo(name = "namePlaylist") var namePlaylist: String = "",
    @ColumnInfo(name = "oldNamePlaylist") var oldNamePlaylist: String= "", // tên cũ của ds
    @ColumnInfo(name = "pathUri") var pathUri: String = "", // đường dẫn file của ds
    @ColumnInfo(name = "linkPlaylist") var linkPlaylist: String = "",
    @ColumnInfo(name = "countPlaylist") var countPlaylist: Int= 0

)

/*
@ColumnInfo: cho phép đặt tên cột trong bảng dữ liệu SQLite.
Nếu không sử dụng @ColumnInfo, Room sẽ sử dụng tên thuộc tính trong lớp Kotlin làm tên cột trong SQLite.
@PrimaryKey: sử dụng @PrimaryKey để đánh dấu một cột là khoá chính (Primary Key) của bảng dữ liệu SQLite.
 */
