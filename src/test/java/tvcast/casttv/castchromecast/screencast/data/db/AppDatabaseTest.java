package tvcast.casttv.castchromecast.screencast.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel;
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType;
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent;
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;
import unnamed.AppOrGameInRecentDao;
import unnamed.ChannelPlaylistDao;

/** The app's Room database as the app builds it, through its two DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private static final String LIST = "http://127.0.0.1/news.m3u";
    private Application app;
    private AppDatabase db;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        db = build();
    }

    @After
    public void close() {
        db.close();
        app.deleteDatabase(AppDatabase.DATABASE_NAME);
    }

    // Queries run on the test (main) thread; LiveData refreshes run inline and post to the main looper.
    private AppDatabase build() {
        return Room.databaseBuilder(app, AppDatabase.class, AppDatabase.DATABASE_NAME)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
    }

    private static <T> List<T> latest(List<List<T>> seen) {
        shadowOf(Looper.getMainLooper()).idle();
        return seen.get(seen.size() - 1);
    }

    @Test
    public void iptvListIsStoredRenamedAndDeleted() {
        ChannelPlaylistDao dao = db.playlistDao();
        List<List<Playlist>> seen = new ArrayList<>();
        LiveData<List<Playlist>> playlists = dao.observeAllPlaylists();
        playlists.observeForever(seen::add);

        dao.insertPlaylist(new Playlist(0L, "News", "News", "/files/Download/1.m3u", LIST, 2));
        dao.insertChannel(new Channel(0L, "BBC", "http://127.0.0.1/bbc.m3u8", "", "News", LIST, new ArrayList<>(List.of("News"))));
        dao.insertChannel(new Channel(0L, "CNN", "http://127.0.0.1/cnn.m3u8", "", "News", LIST, new ArrayList<>(List.of("News"))));

        List<Playlist> shown = latest(seen);
        assertEquals(1, shown.size());
        long id = shown.get(0).getIdPlaylist();
        assertTrue(id > 0);
        assertTrue(dao.existsPlaylistByLink(LIST));
        assertFalse(dao.existsPlaylistByLink("http://127.0.0.1/other.m3u"));
        assertTrue(dao.existsPlaylistByPath("/files/Download/1.m3u"));
        assertTrue(dao.existsChannelByLink("http://127.0.0.1/cnn.m3u8"));
        assertEquals(Arrays.asList("BBC", "CNN"), dao.getChannelNamesByPlaylistLink(LIST));

        Channel cnn = dao.findChannelByLink("http://127.0.0.1/cnn.m3u8");
        dao.updateChannelLinkList(Arrays.asList("News", "Sport"), cnn.getIdChannelFav());
        assertEquals(Arrays.asList("News", "Sport"), dao.findChannelById(cnn.getIdChannelFav()).getListLinkPlaylist());

        // Rename changes oldNamePlaylist only; the membership name stays.
        dao.renamePlaylist("Daily", id);
        Playlist renamed = dao.findPlaylistById(id);
        assertEquals("Daily", renamed.getOldNamePlaylist());
        assertEquals("News", renamed.getNamePlaylist());
        assertEquals("Daily", latest(seen).get(0).getOldNamePlaylist());

        // Delete removes the list but keeps its channels.
        dao.deletePlaylist(id);
        assertNull(dao.findPlaylistById(id));
        assertTrue(latest(seen).isEmpty());
        assertEquals(2, dao.getAllChannels().size());

        // Reopening checks the stored schema against AppDatabase_Impl and finds the rows again.
        db.close();
        db = build();
        assertEquals(2, db.playlistDao().getAllChannels().size());
    }

    private static AppOrGameInRecent recent(DeviceType type, long updatedAt) {
        AppOrGameInRecent r = new AppOrGameInRecent();
        r.setDeviceType(type);
        r.setUpdatedAt(updatedAt);
        return r;
    }

    @Test
    public void recentAppsAreKeptPerDeviceTypeNewestFirst() {
        AppOrGameInRecentDao dao = db.channelDao();
        int fireTv = DeviceType.FIRE_TV.ordinal();
        List<List<AppOrGameInRecent>> seen = new ArrayList<>();
        LiveData<List<AppOrGameInRecent>> live = dao.getAll(fireTv);
        live.observeForever(seen::add);

        FireTvChannel netflix = new FireTvChannel("com.netflix.ninja", "Netflix", null, true);
        AppOrGameInRecent fire = recent(DeviceType.FIRE_TV, 1000);
        fire.setFireTvChannel(netflix);
        dao.insert(fire);
        AppOrGameInRecent cast = recent(DeviceType.CHROMECAST, 2000);
        cast.setChromecastChannel(ChromecastChannel.Netflix);
        dao.insert(cast);
        dao.insert(recent(DeviceType.FIRE_TV, 3000));

        List<AppOrGameInRecent> fires = dao.getByDeviceType(fireTv);
        assertEquals(2, fires.size());
        assertEquals(3000, fires.get(0).getUpdatedAt());
        assertNull(fires.get(0).getFireTvChannel());
        assertNull(fires.get(0).getChromecastChannel());
        assertEquals(netflix, fires.get(1).getFireTvChannel());
        assertNull(fires.get(1).getChromecastChannel());

        List<AppOrGameInRecent> casts = dao.getByDeviceType(DeviceType.CHROMECAST.ordinal());
        assertEquals(1, casts.size());
        assertEquals(ChromecastChannel.Netflix, casts.get(0).getChromecastChannel());
        assertNull(casts.get(0).getFireTvChannel());
        assertEquals(DeviceType.CHROMECAST, casts.get(0).getDeviceType());

        // Opening it again moves it to the front.
        AppOrGameInRecent again = fires.get(1);
        again.setUpdatedAt(5000);
        dao.update(again);
        List<AppOrGameInRecent> shown = latest(seen);
        assertEquals(2, shown.size());
        assertEquals(netflix, shown.get(0).getFireTvChannel());
        assertEquals(again.getId(), shown.get(0).getId());
    }

    @Test
    public void unreadableStoredTextReadsAsEmpty() {
        ChannelPlaylistDao dao = db.playlistDao();
        dao.insertChannel(new Channel(0L, "BBC", "http://127.0.0.1/bbc.m3u8", "", "News", LIST, new ArrayList<>(List.of("News"))));
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Channel SET listLinkPlaylist = ?", new Object[]{"{not json"});
        assertTrue(dao.getAllChannels().get(0).getListLinkPlaylist().isEmpty());

        Converters c = new Converters();
        assertTrue(c.jsonToStringList("").isEmpty());
        assertNull(c.jsonToFireTvChannel(""));
        assertNull(c.jsonToFireTvChannel(c.fireTvChannelToJson(null)));
        assertEquals(-1, c.chromecastChannelToOrdinal(null));
        assertNull(c.ordinalToChromecastChannel(-1));
    }
}
