/*
 * Opens the app's Room database under its real file name and checks what comes back when stored
 * text cannot be parsed. A channel whose playlist column holds broken JSON reads back with an
 * empty list. The Converters map an empty string to an empty list or null, and a null channel enum
 * to ordinal -1 and back to null. Each test builds the database in open() and closes and deletes
 * the file in close().
 */
package tvcast.casttv.castchromecast.screencast.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.room.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import unnamed.ChannelPlaylistDao;

/** The app's Room database as the app builds it: stored text it cannot read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    private static final String LIST = "http://127.0.0.1/news.m3u";
    private Application app;
    private AppDatabase db;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        // allowMainThreadQueries lets the DAO calls below run directly on the test thread without
        // Room rejecting them.
        db = Room.databaseBuilder(app, AppDatabase.class, AppDatabase.DATABASE_NAME).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
        // The file is deleted only after close(). Because every test reuses DATABASE_NAME, rows
        // written by one test would otherwise be read by the next.
        app.deleteDatabase(AppDatabase.DATABASE_NAME);
    }

    @Test
    public void unreadableStoredTextReadsAsEmpty() {
        ChannelPlaylistDao dao = db.playlistDao();
        dao.insertChannel(new Channel(0L, "BBC", "http://127.0.0.1/bbc.m3u8", "", "News", LIST, new ArrayList<>(List.of("News"))));
        // Raw SQL goes around the type converter, so the column ends up holding text that is not
        // JSON. The DAO read that follows has to return an empty list instead of throwing.
        db.getOpenHelper().getWritableDatabase().execSQL("UPDATE Channel SET listLinkPlaylist = ?", new Object[]{"{not json"});
        assertTrue(dao.getAllChannels().get(0).getListLinkPlaylist().isEmpty());

        Converters c = new Converters();
        assertTrue(c.jsonToStringList("").isEmpty());
        assertNull(c.jsonToFireTvChannel(""));
        // Serialising null and parsing the result again must give null, not an empty channel
        // object.
        assertNull(c.jsonToFireTvChannel(c.fireTvChannelToJson(null)));
        assertEquals(-1, c.chromecastChannelToOrdinal(null));
        assertNull(c.ordinalToChromecastChannel(-1));
    }
}
