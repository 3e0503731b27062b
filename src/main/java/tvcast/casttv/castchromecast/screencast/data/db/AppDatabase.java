/*
 * Declares the Room database behind the app: three entity tables, Channel, Playlist and
 * AppOrGameInRecent, at schema version 3, with field types mapped through Converters and no schema
 * export. AppDatabase_Impl creates and checks the tables and hands out the two DAOs declared here.
 */
package tvcast.casttv.castchromecast.screencast.data.db;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

import unnamed.AppOrGameInRecentDao;
import unnamed.ChannelPlaylistDao;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@TypeConverters(Converters.class)
@Database(entities = {Channel.class, Playlist.class, AppOrGameInRecent.class}, exportSchema = false, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    @NotNull
    public static final String DATABASE_NAME = "iptv_android";
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public abstract AppOrGameInRecentDao channelDao();

    @NotNull
    public abstract ChannelPlaylistDao playlistDao();

    // Companion has no members; its marker constructor only delegates to the no-argument one.
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
