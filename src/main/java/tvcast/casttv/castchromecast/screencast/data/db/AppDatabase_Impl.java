/*
 * Implements AppDatabase on Room. createOpenHelper supplies a delegate that creates, drops and
 * validates the Channel, Playlist and AppOrGameInRecent tables and records the schema identity
 * hash, and Room calls it as the file is created, upgraded or opened. The invalidation tracker
 * watches the same three tables, clearAllTables empties them, and each DAO getter lazily builds
 * one shared instance. Table names, column definitions and the identity hash must agree across the
 * create statements, the validation maps and the RoomOpenHelper arguments, or opening fails.
 */
package tvcast.casttv.castchromecast.screencast.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in channelDao() sees either null or a fully built DAO
     * published by another thread.
     */
    public volatile AppOrGameInRecentDao channelDao;
    public volatile ChannelPlaylistDao playlistDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version and matches version = 3 on AppDatabase. Room compares it
        // with the version stored in the file to choose between create, upgrade and a plain open.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // IF NOT EXISTS lets the statement run against a file that already holds the table
                // without failing.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`idChannelFav` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nameChannel` TEXT NOT NULL, `linkChannel` TEXT NOT NULL, `imgChannel` TEXT NOT NULL, `namePlaylist` TEXT NOT NULL, `linkPlaylist` TEXT NOT NULL, `listLinkPlaylist` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`idPlaylist` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `namePlaylist` TEXT NOT NULL, `oldNamePlaylist` TEXT NOT NULL, `pathUri` TEXT NOT NULL, `linkPlaylist` TEXT NOT NULL, `countPlaylist` INTEGER NOT NULL)");
                // chromecastChannel and fireTvChannel are the only nullable columns in the schema;
                // their validation entries pass false for notNull to match.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AppOrGameInRecent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idDeviceType` INTEGER NOT NULL, `chromecastChannel` INTEGER, `fireTvChannel` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row keeps a single hash row. The hash must equal
                // the first hash passed to RoomOpenHelper, or Room refuses to open the file.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7d0b4178b796df761f032cff3c65664')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Room calls this when it falls back to destructive migration and recreates the
                // tables through createAllTables afterwards. The tables are gone before the
                // onDestructiveMigration callbacks run.
                database.execSQL("DROP TABLE IF EXISTS `Channel`");
                database.execSQL("DROP TABLE IF EXISTS `Playlist`");
                database.execSQL("DROP TABLE IF EXISTS `AppOrGameInRecent`");
                // The null check covers a database built without callbacks; callbacks are notified
                // in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // Runs after the tables of a new file have been created, so callbacks can insert
                // into them.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database reference and the invalidation tracker are set up before any onOpen
                // callback, so a callback can already query and trigger observers.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Drops any Room FTS content-sync triggers before migrations run; none of the
                // three tables here is an FTS table.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each table is checked the same way. Build the expected columns, compare them
                // with what TableInfo.read finds in the file, and return a failure at the first
                // mismatch, leaving later tables unchecked. In each Column the boolean is notNull
                // and the next integer is the column's position in the primary key: 1 for the key,
                // 0 otherwise.
                HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<>(7);
                _columnsChannel.put("idChannelFav", new TableInfo.Column("idChannelFav", "INTEGER", true, 1, null, 1));
                _columnsChannel.put("nameChannel", new TableInfo.Column("nameChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("linkChannel", new TableInfo.Column("linkChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("imgChannel", new TableInfo.Column("imgChannel", "TEXT", true, 0, null, 1));
                _columnsChannel.put("namePlaylist", new TableInfo.Column("namePlaylist", "TEXT", true, 0, null, 1));
                _columnsChannel.put("linkPlaylist", new TableInfo.Column("linkPlaylist", "TEXT", true, 0, null, 1));
                _columnsChannel.put("listLinkPlaylist", new TableInfo.Column("listLinkPlaylist", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesChannel = new HashSet<>(0);
                TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                // A table missing from the file reads back with no columns, so it compares unequal
                // and fails.
                TableInfo _existingChannel = TableInfo.read(database, "Channel");
                if (!_infoChannel.equals(_existingChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "Channel(tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel).\n Expected:\n" + _infoChannel + "\n Found:\n" + _existingChannel);
                }
                HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<>(6);
                _columnsPlaylist.put("idPlaylist", new TableInfo.Column("idPlaylist", "INTEGER", true, 1, null, 1));
                _columnsPlaylist.put("namePlaylist", new TableInfo.Column("namePlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("oldNamePlaylist", new TableInfo.Column("oldNamePlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("pathUri", new TableInfo.Column("pathUri", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("linkPlaylist", new TableInfo.Column("linkPlaylist", "TEXT", true, 0, null, 1));
                _columnsPlaylist.put("countPlaylist", new TableInfo.Column("countPlaylist", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<>(0);
                TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
                TableInfo _existingPlaylist = TableInfo.read(database, "Playlist");
                if (!_infoPlaylist.equals(_existingPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "Playlist(tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist).\n Expected:\n" + _infoPlaylist + "\n Found:\n" + _existingPlaylist);
                }
                HashMap<String, TableInfo.Column> _columnsAppOrGameInRecent = new HashMap<>(6);
                _columnsAppOrGameInRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppOrGameInRecent.put("idDeviceType", new TableInfo.Column("idDeviceType", "INTEGER", true, 0, null, 1));
                // notNull false matches the nullable column in the create statement. Changing
                // either side alone makes validation fail.
                _columnsAppOrGameInRecent.put("chromecastChannel", new TableInfo.Column("chromecastChannel", "INTEGER", false, 0, null, 1));
                _columnsAppOrGameInRecent.put("fireTvChannel", new TableInfo.Column("fireTvChannel", "TEXT", false, 0, null, 1));
                _columnsAppOrGameInRecent.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsAppOrGameInRecent.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAppOrGameInRecent = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAppOrGameInRecent = new HashSet<>(0);
                TableInfo _infoAppOrGameInRecent = new TableInfo("AppOrGameInRecent", _columnsAppOrGameInRecent, _foreignKeysAppOrGameInRecent, _indicesAppOrGameInRecent);
                TableInfo _existingAppOrGameInRecent = TableInfo.read(database, "AppOrGameInRecent");
                if (!_infoAppOrGameInRecent.equals(_existingAppOrGameInRecent)) {
                    return new RoomOpenHelper.ValidationResult(false, "AppOrGameInRecent(tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent).\n Expected:\n" + _infoAppOrGameInRecent + "\n Found:\n" + _existingAppOrGameInRecent);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f7d0b4178b796df761f032cff3c65664", "b9870005ed2bf820bc93514ce74e2ab0");
        // The two strings passed just above are the identity hash, which must equal the one
        // written into room_master_table, and a second hash Room also accepts for an existing
        // file. The helper takes the file name and context from the Room configuration.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(configuration);
        return _helper;
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views, both maps are empty. Only the three named tables
        // are observed, and observers are keyed by these exact names.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Channel", "Playlist", "AppOrGameInRecent");
    }

    @Override
    public void clearAllTables() {
        // The DELETEs run between super.beginTransaction() and super.setTransactionSuccessful(); if a
        // DELETE throws, the finally block still runs super.endTransaction(), the checkpoint and the VACUUM check.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back, so no table is left half
            // cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Channel`");
            _db.execSQL("DELETE FROM `Playlist`");
            _db.execSQL("DELETE FROM `AppOrGameInRecent`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes committed pages into the main file before VACUUM
            // shrinks it. The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when the caller is
            // still inside an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChannelPlaylistDao playlistDao() {
        // Double-checked locking: the unlocked read returns an existing DAO without taking the
        // lock. The second check inside the lock stops two threads that both saw null from
        // building two instances. For example, if threads A and B both pass the first check, A
        // builds the DAO, and B then finds it set and returns A's instance.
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
        // Same pattern as playlistDao(), using the same lock on this object.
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
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs. Room uses the
        // map to check that any required converter instances were supplied when the database was
        // built.
        Map<Class<?>, List<Class<?>>> tempHashMap = new HashMap<>();
        tempHashMap.put(ChannelPlaylistDao.class, ChannelPlaylistDaoImpl.getRequiredConverters());
        tempHashMap.put(AppOrGameInRecentDao.class, AppOrGameInRecentDaoImpl.getRequiredConverters());
        return tempHashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet();
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // An empty list: no automatic migrations exist, so an upgrade from an older version relies
        // on migrations given to the builder or on destructive fallback.
        List<Migration> autoMigrations = Arrays.asList(new Migration[0]);
        return autoMigrations;
    }
}
