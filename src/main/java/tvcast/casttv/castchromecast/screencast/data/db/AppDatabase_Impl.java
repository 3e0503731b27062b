package tvcast.casttv.castchromecast.screencast.data.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppOrGameInRecentDao;
import unnamed.AppOrGameInRecentDaoImpl;
import unnamed.ChannelPlaylistDao;
import unnamed.ChannelPlaylistDaoImpl;
import unnamed.bdd;
import unnamed.cdd;
import unnamed.ekd;
import unnamed.jv2;
import unnamed.llb;
import unnamed.olb;
import unnamed.p89;
import unnamed.vl2;
import unnamed.xr8;
import unnamed.yb0;

/**
 * The SQL, the column checks in g and the tracked table names must all describe the same three
 * tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile pairs with the synchronized getters below, so each DAO is built once and every
     * thread sees it fully built.
     */
    public volatile AppOrGameInRecentDao channelDao;
    public volatile ChannelPlaylistDao playlistDao;

    @Override
    public cdd j(jv2 config) {
        // Schema version 3 here must equal the version in AppDatabase's annotation.
        olb callback = new olb(config, new olb.a(3) {
            @Override
            public void a(bdd database) {
                database.r0("CREATE TABLE IF NOT EXISTS `Channel` (`idChannelFav` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nameChannel` TEXT NOT NULL, `linkChannel` TEXT NOT NULL, `imgChannel` TEXT NOT NULL, `namePlaylist` TEXT NOT NULL, `linkPlaylist` TEXT NOT NULL, `listLinkPlaylist` TEXT NOT NULL)");
                database.r0("CREATE TABLE IF NOT EXISTS `Playlist` (`idPlaylist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namePlaylist` TEXT NOT NULL, `oldNamePlaylist` TEXT NOT NULL, `pathUri` TEXT NOT NULL, `linkPlaylist` TEXT NOT NULL, `countPlaylist` INTEGER NOT NULL)");
                database.r0("CREATE TABLE IF NOT EXISTS `AppOrGameInRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idDeviceType` INTEGER NOT NULL, `chromecastChannel` INTEGER, `fireTvChannel` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
                database.r0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id lets INSERT OR REPLACE keep a single row; this hash must equal the
                // first hash passed to the olb constructor.
                database.r0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7d0b4178b796df761f032cff3c65664')");
            }

            @Override
            public void b(bdd database) {
                // Drops only the three entity tables, not room_master_table, then calls b on each
                // listener in h.
                database.r0("DROP TABLE IF EXISTS `Channel`");
                database.r0("DROP TABLE IF EXISTS `Playlist`");
                database.r0("DROP TABLE IF EXISTS `AppOrGameInRecent`");
                // h may be null; every listener loop in this callback is skipped when it is.
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((llb.b) AppDatabase_Impl.this.h.get(i)).b(database);
                    }
                }
            }

            @Override
            public void c(bdd database) {
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((llb.b) AppDatabase_Impl.this.h.get(i)).a(database);
                    }
                }
            }

            @Override
            public void d(bdd database) {
                // The database is stored in a before A and the listeners run, so they already find
                // it there.
                AppDatabase_Impl.this.a = database;
                AppDatabase_Impl.this.A(database);
                if (AppDatabase_Impl.this.h != null) {
                    int size = AppDatabase_Impl.this.h.size();
                    for (int i = 0; i < size; i++) {
                        ((llb.b) AppDatabase_Impl.this.h.get(i)).c(database);
                    }
                }
            }

            @Override
            public void e(bdd database) {
            }

            @Override
            public void f(bdd database) {
                vl2.b(database);
            }

            @Override
            public olb.b g(bdd database) {
                // Each entry must mirror the CREATE TABLE statement: the third argument is true
                // exactly for NOT NULL columns, and the fourth is 1 only for the primary key.
                HashMap<String, ekd.a> _columnsChannel = new HashMap<>(7);
                _columnsChannel.put("idChannelFav", new ekd.a("idChannelFav", "INTEGER", true, 1, null, 1));
                _columnsChannel.put("nameChannel", new ekd.a("nameChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("linkChannel", new ekd.a("linkChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("imgChannel", new ekd.a("imgChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("namePlaylist", new ekd.a("namePlaylist", "TEXT", true, 0, null, 1));
                _columnsChannel.put("linkPlaylist", new ekd.a("linkPlaylist", "TEXT", true, 0, null, 1));
                _columnsChannel.put("listLinkPlaylist", new ekd.a("listLinkPlaylist", "TEXT", true, 0, null, 1));
                HashSet<ekd.b> _foreignKeysChannel = new HashSet<>(0);
                HashSet<ekd.d> _indicesChannel = new HashSet<>(0);
                ekd _infoChannel = new ekd("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                ekd _existingChannel = ekd.a(database, "Channel");
                // Checking stops at the first mismatched table; the message names the table, the
                // entity class and both shapes.
                if (!_infoChannel.equals(_existingChannel)) {
                    return new olb.b(false, "Channel(tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel).\n Expected:\n" + _infoChannel + "\n Found:\n" + _existingChannel);
                }
                HashMap<String, ekd.a> _columnsPlaylist = new HashMap<>(6);
                _columnsPlaylist.put("idPlaylist", new ekd.a("idPlaylist", "INTEGER", true, 1, null, 1));
                _columnsPlaylist.put("namePlaylist", new ekd.a("namePlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("oldNamePlaylist", new ekd.a("oldNamePlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("pathUri", new ekd.a("pathUri", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("linkPlaylist", new ekd.a("linkPlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("countPlaylist", new ekd.a("countPlaylist", "INTEGER", true, 0, null, 1));
                HashSet<ekd.b> _foreignKeysPlaylist = new HashSet<>(0);
                HashSet<ekd.d> _indicesPlaylist = new HashSet<>(0);
                ekd _infoPlaylist = new ekd("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                ekd _existingPlaylist = ekd.a(database, "Playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new olb.b(false, "Playlist(tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist);
                }
                HashMap<String, ekd.a> _columnsAppOrGameInRecent = new HashMap<>(6);
                _columnsAppOrGameInRecent.put("id", new ekd.a("id", "INTEGER", true, 1, null, 1));
                _columnsAppOrGameInRecent.put("idDeviceType", new ekd.a("idDeviceType", "INTEGER", true, 0, null, 1));
                // These two are the only nullable columns, matching chromecastChannel and
                // fireTvChannel, which lack NOT NULL in the CREATE statement.
                _columnsAppOrGameInRecent.put("chromecastChannel", new ekd.a("chromecastChannel", "INTEGER", false, 0, null, 1));
                _columnsAppOrGameInRecent.put("fireTvChannel", new ekd.a("fireTvChannel", "TEXT", false, 0, null, 1));
                _columnsAppOrGameInRecent.put("createdAt", new ekd.a("createdAt", "INTEGER", true, 0, null, 1));
                _columnsAppOrGameInRecent.put("updatedAt", new ekd.a("updatedAt", "INTEGER", true, 0, null, 1));
                HashSet<ekd.b> _foreignKeysAppOrGameInRecent = new HashSet<>(0);
                HashSet<ekd.d> _indicesAppOrGameInRecent = new HashSet<>(0);
                ekd _infoAppOrGameInRecent = new ekd("AppOrGameInRecent", _columnsAppOrGameInRecent, _foreignKeysAppOrGameInRecent, _indicesAppOrGameInRecent);
                ekd _existingAppOrGameInRecent = ekd.a(database, "AppOrGameInRecent");
                if (!_infoAppOrGameInRecent.equals(_existingAppOrGameInRecent)) {
                    return new olb.b(false, "AppOrGameInRecent(tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent).\n Expected:\n" + _infoAppOrGameInRecent + "\n Found:\n" + _existingAppOrGameInRecent);
                }
                // Reached only when all three tables match.
                return new olb.b(true, null);
            }
        }, "f7d0b4178b796df761f032cff3c65664", "b9870005ed2bf820bc93514ce74e2ab0");
        // The callback goes into the configuration, so the helper built by config.a carries it.
        cdd.b configuration = cdd.b.a(config.b).c(config.c).b(callback).a();
        cdd _helper = config.a.a(configuration);
        return _helper;
    }

    @Override
    public androidx.room.InvalidationTracker i() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views; these three names are the tables watched for changes.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Channel", "Playlist", "AppOrGameInRecent");
    }

    @Override
    public void f() {
        // The DELETEs run between super.e() and super.K(); if a DELETE throws, the finally block
        // still runs super.k(), the checkpoint and the VACUUM check.
        super.c();
        bdd _db = super.p().getWritableDatabase();
        try {
            super.e();
            _db.r0("DELETE FROM `Channel`");
            _db.r0("DELETE FROM `Playlist`");
            _db.r0("DELETE FROM `AppOrGameInRecent`");
            super.K();
        } finally {
            super.k();
            // A FULL checkpoint moves WAL content into the main file before VACUUM rebuilds it to
            // reclaim the space freed by the deletes; the returned result is only closed.
            _db.j3("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.J3()) {
                _db.r0("VACUUM");
            }
        }
    }

    @Override
    public ChannelPlaylistDao playlistDao() {
        // Fast path without locking once the DAO is set; the second null check inside the lock
        // stops two threads from each creating one.
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        synchronized (this) {
            if (this.playlistDao == null) {
                this.playlistDao = new ChannelPlaylistDaoImpl(this);
            }
            return this.playlistDao;
        }
    }

    @Override
    public AppOrGameInRecentDao channelDao() {
        // Same double-checked pattern as playlistDao.
        if (this.channelDao != null) {
            return this.channelDao;
        }
        synchronized (this) {
            if (this.channelDao == null) {
                this.channelDao = new AppOrGameInRecentDaoImpl(this);
            }
            return this.channelDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> s() {
        // Each DAO interface maps to the class list supplied by its Impl; a new DAO needs an entry
        // here.
        Map<Class<?>, List<Class<?>>> tempHashMap = new HashMap<>();
        tempHashMap.put(ChannelPlaylistDao.class, ChannelPlaylistDaoImpl.emptyClassList());
        tempHashMap.put(AppOrGameInRecentDao.class, AppOrGameInRecentDaoImpl.getRequiredConverters());
        return tempHashMap;
    }

    @Override
    public Set<Class<? extends yb0>> r() {
        return new HashSet();
    }

    @Override
    public List<xr8> l(@p89 Map<Class<? extends yb0>, yb0> autoMigrationSpecs) {
        List<xr8> autoMigrations = Arrays.asList(new xr8[0]);
        return autoMigrations;
    }
}
