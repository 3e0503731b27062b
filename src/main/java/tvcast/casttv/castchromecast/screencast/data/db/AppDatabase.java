package tvcast.casttv.castchromecast.screencast.data.db;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

import unnamed.AppOrGameInRecentDao;
import unnamed.ChannelPlaylistDao;
import unnamed.d99;
import unnamed.i7e;
import unnamed.iv2;
import unnamed.llb;
import unnamed.w13;

/**
 * The entity list and version 3 must stay in step with the tables and olb.a(3) in
 * AppDatabase_Impl.
 */
@i7e(Converters.class)
@iv2(entities = {Channel.class, Playlist.class, AppOrGameInRecent.class}, exportSchema = false, version = 3)
public abstract class AppDatabase extends llb {
    @d99
    public static final String DATABASE_NAME = "iptv_android";
    @d99
    public static final Companion Companion = new Companion(null);

    @d99
    public abstract AppOrGameInRecentDao channelDao();

    @d99
    public abstract ChannelPlaylistDao playlistDao();

    public static final class Companion {
        public Companion() {
        }

        /**
         * The w13 argument is ignored; it only selects this overload.
         */
        public Companion(w13 marker) {
            this();
        }
    }
}
