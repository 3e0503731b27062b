/*
 * Implements a data-access object for two SQLite tables, `Playlist` and `Channel`, on top of a
 * Room database. The constructor prepares two insert adapters and three reusable UPDATE/DELETE
 * statements, all bound to the same `RoomDatabase`. Writes run inside a transaction. One-shot
 * reads open a cursor, copy each row into a fresh entity through its setters, and then close the
 * cursor and release the query. The observe methods return `LiveData` that reruns the query
 * whenever the named table changes. A single `Converters` instance turns a channel's
 * `listLinkPlaylist` into one text column when writing and back into a list when reading.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

/**
 * One instance serves one database. Its prepared statements and adapters are created once and then
 * reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelPlaylistDaoImpl implements ChannelPlaylistDao {
  // Every query, transaction and prepared statement in this class runs against this database, so
  // all methods share its connection and its invalidation tracking.
  public final RoomDatabase __db;

  // Shared by `insertChannel`, `updateChannelLinkList` and all the channel readers. Whatever
  // `stringListToJson` writes must be something `jsonToStringList` can read back, or stored link
  // lists will not round-trip.
  public final Converters __converters = new Converters();

  // Builds and binds the upsert for a `Playlist`. `insertPlaylist` is its only caller here.
  public final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  // Builds and binds the upsert for a `Channel`, including the list-to-text conversion for its
  // link list. `insertChannel` is its only caller here.
  public final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

  // Reusable `UPDATE Channel SET listLinkPlaylist = ? WHERE idChannelFav = ?`. It is acquired and
  // released only by `updateChannelLinkList`.
  public final SharedSQLiteStatement __throwingStatement;

  // Reusable `DELETE FROM Playlist WHERE idPlaylist = ?`. It is acquired and released only by
  // `deletePlaylist`.
  public final SharedSQLiteStatement __throwingStatement_1;

  // Reusable `UPDATE Playlist SET oldNamePlaylist = ? WHERE idPlaylist = ?`. It is acquired and
  // released only by `renamePlaylist`.
  public final SharedSQLiteStatement __throwingStatement_2;

  public ChannelPlaylistDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // The `nullif(?, 0)` wrapper sends an id of 0 as NULL rather than as the number 0. So a
        // `Playlist` whose id is still 0 is not stored under key 0. A nonzero id that matches an
        // existing row makes `OR REPLACE` delete that row and insert this one in its place.
        return "INSERT OR REPLACE INTO `Playlist` (`idPlaylist`,`namePlaylist`,`oldNamePlaylist`,`pathUri`,`linkPlaylist`,`countPlaylist`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Playlist value) {
        // Placeholders are 1-based and follow the column list in the SQL above. The id is always
        // bound at index 1, even when it is 0, because the `nullif` in the SQL does the mapping.
        statement.bindLong(1, value.getIdPlaylist());
        // Each nullable text field is bound as SQL NULL when absent, because `bindString` cannot
        // take a null value.
        if (value.getNamePlaylist() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNamePlaylist());
        }
        if (value.getOldNamePlaylist() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOldNamePlaylist());
        }
        if (value.getPathUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPathUri());
        }
        if (value.getLinkPlaylist() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLinkPlaylist());
        }
        // The count is a primitive, so it is always bound as a number and never as NULL.
        statement.bindLong(6, value.getCountPlaylist());
      }
    };
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        // The id handling is the same as for playlists: `nullif(?, 0)` turns an unset id of 0 into
        // NULL, and a matching nonzero id replaces the existing row. The seventh column holds the
        // converted link list.
        return "INSERT OR REPLACE INTO `Channel` (`idChannelFav`,`nameChannel`,`linkChannel`,`imgChannel`,`namePlaylist`,`linkPlaylist`,`listLinkPlaylist`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel value) {
        // The indices 1 to 7 here must stay in the same order as the column list in `createQuery`
        // above.
        statement.bindLong(1, value.getIdChannelFav());
        if (value.getNameChannel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNameChannel());
        }
        if (value.getLinkChannel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLinkChannel());
        }
        if (value.getImgChannel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImgChannel());
        }
        if (value.getNamePlaylist() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNamePlaylist());
        }
        if (value.getLinkPlaylist() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLinkPlaylist());
        }
        // The list is stored as a single text value produced by the shared converter. If the
        // converter returns null, the column is written as NULL rather than as text.
        final String _tmp = __converters.stringListToJson(value.getListLinkPlaylist());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    this.__throwingStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Channel SET listLinkPlaylist =? WHERE idChannelFav= ?";
        return _query;
      }
    };
    this.__throwingStatement_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Playlist WHERE idPlaylist = ?";
        return _query;
      }
    };
    this.__throwingStatement_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Playlist SET oldNamePlaylist =? WHERE idPlaylist= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPlaylist(final Playlist playlist) {
    // Room throws here if the calling thread is inside a suspending (coroutine) transaction, where
    // this blocking write would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // The single insert is wrapped in a transaction so that it commits as a unit. Ending the
    // transaction is also where Room's invalidation tracker checks for changes, which then wakes
    // the `LiveData` returned by `observeAllPlaylists`.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlaylist.insert(playlist);
      __db.setTransactionSuccessful();
    } finally {
      // If `insert` throws, `setTransactionSuccessful` is never reached, so `endTransaction` rolls
      // the insert back instead of committing it.
      __db.endTransaction();
    }
  }

  @Override
  public void insertChannel(final Channel channel) {
    // Follows the same assert, transaction and rollback pattern as `insertPlaylist`. A successful
    // commit here triggers a refresh of both channel observers.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannel.insert(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean existsPlaylistByLink(final String linkPlaylist) {
    // `COUNT(*)` always yields exactly one row, so the result is true when at least one playlist
    // has this link. For example, a count of 2 still returns true.
    final String _sql = "SELECT COUNT(*) FROM Playlist WHERE linkPlaylist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the condition `linkPlaylist = NULL`, which is never true in SQL. A null
    // argument therefore counts 0 rows and returns false, even when some playlists have a NULL
    // link.
    if (linkPlaylist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkPlaylist);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This false branch is only a guard, since an aggregate count always produces one row.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      // The cursor and the pooled query are released even when reading fails. The query object
      // comes from a shared pool and must go back to it after each call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsChannelByLink(final String linkChannel) {
    // Works like `existsPlaylistByLink` but against `Channel.linkChannel`. A null argument also
    // returns false because `= NULL` never matches.
    final String _sql = "SELECT COUNT(*) FROM Channel WHERE linkChannel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkChannel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkChannel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsPlaylistByPath(final String pathUri) {
    // Matches on the stored `pathUri` text exactly, so the same location spelled differently will
    // not be found. A null path returns false.
    final String _sql = "SELECT COUNT(*) FROM Playlist WHERE pathUri = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pathUri == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pathUri);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      } else {
        return false;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Playlist>> observeAllPlaylists() {
    // The query is acquired once and captured by the callable below. It is reused on every rerun
    // and released only when that callable is finalized, not after each run.
    final String _sql = "SELECT * FROM Playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the `Playlist` table means any committed write to it makes the `LiveData` run
    // `call()` again while it has active observers. The `false` means the query does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        // There is no `assertNotSuspendingTransaction` here because the invalidation tracker runs
        // this callable on its own background executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, rather than for
          // every row. A missing column throws instead of reading the wrong data.
          final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaylist");
          final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
          final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNamePlaylist");
          final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
          final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
          final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "countPlaylist");
          // The list is pre-sized to the row count. An empty table yields an empty list, not null.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Playlist _item;
            _item = new Playlist();
            final long _tmpIdPlaylist;
            // Id and count are read as primitives with no null check, unlike the text columns
            // below, which are checked for NULL first.
            _tmpIdPlaylist = _cursor.getLong(_idx);
            _item.setIdPlaylist(_tmpIdPlaylist);
            final String _tmpNamePlaylist;
            if (_cursor.isNull(_idx_1)) {
              _tmpNamePlaylist = null;
            } else {
              _tmpNamePlaylist = _cursor.getString(_idx_1);
            }
            _item.setNamePlaylist(_tmpNamePlaylist);
            final String _tmpOldNamePlaylist;
            if (_cursor.isNull(_idx_2)) {
              _tmpOldNamePlaylist = null;
            } else {
              _tmpOldNamePlaylist = _cursor.getString(_idx_2);
            }
            _item.setOldNamePlaylist(_tmpOldNamePlaylist);
            final String _tmpPathUri;
            if (_cursor.isNull(_idx_3)) {
              _tmpPathUri = null;
            } else {
              _tmpPathUri = _cursor.getString(_idx_3);
            }
            _item.setPathUri(_tmpPathUri);
            final String _tmpLinkPlaylist;
            if (_cursor.isNull(_idx_4)) {
              _tmpLinkPlaylist = null;
            } else {
              _tmpLinkPlaylist = _cursor.getString(_idx_4);
            }
            _item.setLinkPlaylist(_tmpLinkPlaylist);
            final int _tmpCountPlaylist;
            _tmpCountPlaylist = _cursor.getInt(_idx_5);
            _item.setCountPlaylist(_tmpCountPlaylist);
            _result.add(_item);
          }
          // Each run returns a new list of new objects, so objects from an earlier emission are
          // never updated in place.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in `finalize` returns the captured query to the pool once the `LiveData` and its
      // callable are no longer referenced. The timing of that release depends on garbage
      // collection.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Channel>> observeAllChannels() {
    final String _sql = "SELECT * FROM Channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any committed change to `Channel` reruns this full-table read. The `Playlist` table is not
    // watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idChannelFav");
          final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameChannel");
          final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkChannel");
          final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imgChannel");
          final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
          final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
          final int _idx_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "listLinkPlaylist");
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = new Channel();
            final long _tmpIdChannelFav;
            _tmpIdChannelFav = _cursor.getLong(_idx);
            _item.setIdChannelFav(_tmpIdChannelFav);
            final String _tmpNameChannel;
            if (_cursor.isNull(_idx_1)) {
              _tmpNameChannel = null;
            } else {
              _tmpNameChannel = _cursor.getString(_idx_1);
            }
            _item.setNameChannel(_tmpNameChannel);
            final String _tmpLinkChannel;
            if (_cursor.isNull(_idx_2)) {
              _tmpLinkChannel = null;
            } else {
              _tmpLinkChannel = _cursor.getString(_idx_2);
            }
            _item.setLinkChannel(_tmpLinkChannel);
            final String _tmpImgChannel;
            if (_cursor.isNull(_idx_3)) {
              _tmpImgChannel = null;
            } else {
              _tmpImgChannel = _cursor.getString(_idx_3);
            }
            _item.setImgChannel(_tmpImgChannel);
            final String _tmpNamePlaylist;
            if (_cursor.isNull(_idx_4)) {
              _tmpNamePlaylist = null;
            } else {
              _tmpNamePlaylist = _cursor.getString(_idx_4);
            }
            _item.setNamePlaylist(_tmpNamePlaylist);
            final String _tmpLinkPlaylist;
            if (_cursor.isNull(_idx_5)) {
              _tmpLinkPlaylist = null;
            } else {
              _tmpLinkPlaylist = _cursor.getString(_idx_5);
            }
            _item.setLinkPlaylist(_tmpLinkPlaylist);
            final String _tmp;
            if (_cursor.isNull(_idx_6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_idx_6);
            }
            final List<String> _tmpListLinkPlaylist;
            // The stored text goes back through the same converter that `insertChannel` and
            // `updateChannelLinkList` write with. A NULL column passes null into
            // `jsonToStringList`.
            _tmpListLinkPlaylist = __converters.jsonToStringList(_tmp);
            _item.setListLinkPlaylist(_tmpListLinkPlaylist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Channel>> observeChannelsByPlaylistLink(final String linkPlaylist) {
    // The argument is bound once, here, so the returned `LiveData` always filters by this value.
    // To watch a different playlist link, call the method again. A null link matches no rows.
    final String _sql = "SELECT * FROM Channel WHERE linkPlaylist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkPlaylist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkPlaylist);
    }
    // Only the `Channel` table is watched, so changes to `Playlist` alone do not refresh this
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Channel"}, false, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idChannelFav");
          final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameChannel");
          final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkChannel");
          final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imgChannel");
          final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
          final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
          final int _idx_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "listLinkPlaylist");
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = new Channel();
            final long _tmpIdChannelFav;
            _tmpIdChannelFav = _cursor.getLong(_idx);
            _item.setIdChannelFav(_tmpIdChannelFav);
            final String _tmpNameChannel;
            if (_cursor.isNull(_idx_1)) {
              _tmpNameChannel = null;
            } else {
              _tmpNameChannel = _cursor.getString(_idx_1);
            }
            _item.setNameChannel(_tmpNameChannel);
            final String _tmpLinkChannel;
            if (_cursor.isNull(_idx_2)) {
              _tmpLinkChannel = null;
            } else {
              _tmpLinkChannel = _cursor.getString(_idx_2);
            }
            _item.setLinkChannel(_tmpLinkChannel);
            final String _tmpImgChannel;
            if (_cursor.isNull(_idx_3)) {
              _tmpImgChannel = null;
            } else {
              _tmpImgChannel = _cursor.getString(_idx_3);
            }
            _item.setImgChannel(_tmpImgChannel);
            final String _tmpNamePlaylist;
            if (_cursor.isNull(_idx_4)) {
              _tmpNamePlaylist = null;
            } else {
              _tmpNamePlaylist = _cursor.getString(_idx_4);
            }
            _item.setNamePlaylist(_tmpNamePlaylist);
            final String _tmpLinkPlaylist;
            if (_cursor.isNull(_idx_5)) {
              _tmpLinkPlaylist = null;
            } else {
              _tmpLinkPlaylist = _cursor.getString(_idx_5);
            }
            _item.setLinkPlaylist(_tmpLinkPlaylist);
            final String _tmp;
            if (_cursor.isNull(_idx_6)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_idx_6);
            }
            final List<String> _tmpListLinkPlaylist;
            _tmpListLinkPlaylist = __converters.jsonToStringList(_tmp);
            _item.setListLinkPlaylist(_tmpListLinkPlaylist);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Channel> getAllChannels() {
    // A synchronous version of `observeAllChannels`. It runs on the caller's thread and returns a
    // one-time snapshot.
    final String _sql = "SELECT * FROM Channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idChannelFav");
      final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameChannel");
      final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkChannel");
      final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imgChannel");
      final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
      final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
      final int _idx_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "listLinkPlaylist");
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Channel _item;
        _item = new Channel();
        final long _tmpIdChannelFav;
        _tmpIdChannelFav = _cursor.getLong(_idx);
        _item.setIdChannelFav(_tmpIdChannelFav);
        final String _tmpNameChannel;
        if (_cursor.isNull(_idx_1)) {
          _tmpNameChannel = null;
        } else {
          _tmpNameChannel = _cursor.getString(_idx_1);
        }
        _item.setNameChannel(_tmpNameChannel);
        final String _tmpLinkChannel;
        if (_cursor.isNull(_idx_2)) {
          _tmpLinkChannel = null;
        } else {
          _tmpLinkChannel = _cursor.getString(_idx_2);
        }
        _item.setLinkChannel(_tmpLinkChannel);
        final String _tmpImgChannel;
        if (_cursor.isNull(_idx_3)) {
          _tmpImgChannel = null;
        } else {
          _tmpImgChannel = _cursor.getString(_idx_3);
        }
        _item.setImgChannel(_tmpImgChannel);
        final String _tmpNamePlaylist;
        if (_cursor.isNull(_idx_4)) {
          _tmpNamePlaylist = null;
        } else {
          _tmpNamePlaylist = _cursor.getString(_idx_4);
        }
        _item.setNamePlaylist(_tmpNamePlaylist);
        final String _tmpLinkPlaylist;
        if (_cursor.isNull(_idx_5)) {
          _tmpLinkPlaylist = null;
        } else {
          _tmpLinkPlaylist = _cursor.getString(_idx_5);
        }
        _item.setLinkPlaylist(_tmpLinkPlaylist);
        final String _tmp;
        if (_cursor.isNull(_idx_6)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_idx_6);
        }
        final List<String> _tmpListLinkPlaylist;
        _tmpListLinkPlaylist = __converters.jsonToStringList(_tmp);
        _item.setListLinkPlaylist(_tmpListLinkPlaylist);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after this single read, unlike the observe variants, which
      // keep theirs until finalization.
      _statement.release();
    }
  }

  @Override
  public Playlist findPlaylistById(final long id) {
    // The id is bound as a number, so there is no null case. An id of 0 or one with no stored row
    // yields no rows.
    final String _sql = "SELECT * FROM Playlist WHERE idPlaylist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaylist");
      final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
      final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "oldNamePlaylist");
      final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pathUri");
      final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
      final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "countPlaylist");
      final Playlist _result;
      // Only the first row is read. When nothing matches, the method returns null instead of an
      // empty object, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new Playlist();
        final long _tmpIdPlaylist;
        _tmpIdPlaylist = _cursor.getLong(_idx);
        _result.setIdPlaylist(_tmpIdPlaylist);
        final String _tmpNamePlaylist;
        if (_cursor.isNull(_idx_1)) {
          _tmpNamePlaylist = null;
        } else {
          _tmpNamePlaylist = _cursor.getString(_idx_1);
        }
        _result.setNamePlaylist(_tmpNamePlaylist);
        final String _tmpOldNamePlaylist;
        if (_cursor.isNull(_idx_2)) {
          _tmpOldNamePlaylist = null;
        } else {
          _tmpOldNamePlaylist = _cursor.getString(_idx_2);
        }
        _result.setOldNamePlaylist(_tmpOldNamePlaylist);
        final String _tmpPathUri;
        if (_cursor.isNull(_idx_3)) {
          _tmpPathUri = null;
        } else {
          _tmpPathUri = _cursor.getString(_idx_3);
        }
        _result.setPathUri(_tmpPathUri);
        final String _tmpLinkPlaylist;
        if (_cursor.isNull(_idx_4)) {
          _tmpLinkPlaylist = null;
        } else {
          _tmpLinkPlaylist = _cursor.getString(_idx_4);
        }
        _result.setLinkPlaylist(_tmpLinkPlaylist);
        final int _tmpCountPlaylist;
        _tmpCountPlaylist = _cursor.getInt(_idx_5);
        _result.setCountPlaylist(_tmpCountPlaylist);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel findChannelById(final long id) {
    // This is a lookup by the `idChannelFav` key. It returns null when no channel has that id.
    final String _sql = "SELECT * FROM Channel WHERE idChannelFav = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idChannelFav");
      final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameChannel");
      final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkChannel");
      final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imgChannel");
      final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
      final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
      final int _idx_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "listLinkPlaylist");
      final Channel _result;
      if (_cursor.moveToFirst()) {
        _result = new Channel();
        final long _tmpIdChannelFav;
        _tmpIdChannelFav = _cursor.getLong(_idx);
        _result.setIdChannelFav(_tmpIdChannelFav);
        final String _tmpNameChannel;
        if (_cursor.isNull(_idx_1)) {
          _tmpNameChannel = null;
        } else {
          _tmpNameChannel = _cursor.getString(_idx_1);
        }
        _result.setNameChannel(_tmpNameChannel);
        final String _tmpLinkChannel;
        if (_cursor.isNull(_idx_2)) {
          _tmpLinkChannel = null;
        } else {
          _tmpLinkChannel = _cursor.getString(_idx_2);
        }
        _result.setLinkChannel(_tmpLinkChannel);
        final String _tmpImgChannel;
        if (_cursor.isNull(_idx_3)) {
          _tmpImgChannel = null;
        } else {
          _tmpImgChannel = _cursor.getString(_idx_3);
        }
        _result.setImgChannel(_tmpImgChannel);
        final String _tmpNamePlaylist;
        if (_cursor.isNull(_idx_4)) {
          _tmpNamePlaylist = null;
        } else {
          _tmpNamePlaylist = _cursor.getString(_idx_4);
        }
        _result.setNamePlaylist(_tmpNamePlaylist);
        final String _tmpLinkPlaylist;
        if (_cursor.isNull(_idx_5)) {
          _tmpLinkPlaylist = null;
        } else {
          _tmpLinkPlaylist = _cursor.getString(_idx_5);
        }
        _result.setLinkPlaylist(_tmpLinkPlaylist);
        final String _tmp;
        if (_cursor.isNull(_idx_6)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_idx_6);
        }
        final List<String> _tmpListLinkPlaylist;
        _tmpListLinkPlaylist = __converters.jsonToStringList(_tmp);
        _result.setListLinkPlaylist(_tmpListLinkPlaylist);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel findChannelByLink(final String linkChannel) {
    // Nothing in this query limits the number of matches. If several channels share a link, the
    // first row the database returns is used and the rest are ignored. A null link matches nothing
    // and returns null.
    final String _sql = "SELECT * FROM Channel WHERE linkChannel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkChannel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkChannel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "idChannelFav");
      final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nameChannel");
      final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkChannel");
      final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imgChannel");
      final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "namePlaylist");
      final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkPlaylist");
      final int _idx_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "listLinkPlaylist");
      final Channel _result;
      if (_cursor.moveToFirst()) {
        _result = new Channel();
        final long _tmpIdChannelFav;
        _tmpIdChannelFav = _cursor.getLong(_idx);
        _result.setIdChannelFav(_tmpIdChannelFav);
        final String _tmpNameChannel;
        if (_cursor.isNull(_idx_1)) {
          _tmpNameChannel = null;
        } else {
          _tmpNameChannel = _cursor.getString(_idx_1);
        }
        _result.setNameChannel(_tmpNameChannel);
        final String _tmpLinkChannel;
        if (_cursor.isNull(_idx_2)) {
          _tmpLinkChannel = null;
        } else {
          _tmpLinkChannel = _cursor.getString(_idx_2);
        }
        _result.setLinkChannel(_tmpLinkChannel);
        final String _tmpImgChannel;
        if (_cursor.isNull(_idx_3)) {
          _tmpImgChannel = null;
        } else {
          _tmpImgChannel = _cursor.getString(_idx_3);
        }
        _result.setImgChannel(_tmpImgChannel);
        final String _tmpNamePlaylist;
        if (_cursor.isNull(_idx_4)) {
          _tmpNamePlaylist = null;
        } else {
          _tmpNamePlaylist = _cursor.getString(_idx_4);
        }
        _result.setNamePlaylist(_tmpNamePlaylist);
        final String _tmpLinkPlaylist;
        if (_cursor.isNull(_idx_5)) {
          _tmpLinkPlaylist = null;
        } else {
          _tmpLinkPlaylist = _cursor.getString(_idx_5);
        }
        _result.setLinkPlaylist(_tmpLinkPlaylist);
        final String _tmp;
        if (_cursor.isNull(_idx_6)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_idx_6);
        }
        final List<String> _tmpListLinkPlaylist;
        _tmpListLinkPlaylist = __converters.jsonToStringList(_tmp);
        _result.setListLinkPlaylist(_tmpListLinkPlaylist);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateChannelLinkList(final List<String> listLink, final long id) {
    // The assertion and the parameter binding happen before the transaction starts. Only the
    // execution is inside the transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. Every `acquire` here is paired with the `release` in the
    // `finally` block below.
    final SupportSQLiteStatement _stmt = __throwingStatement.acquire();
    int _argIndex = 1;
    // The list is converted with the same converter used on insert, so readers decode it the same
    // way. A null conversion result is stored as NULL.
    final String _tmp = __converters.stringListToJson(listLink);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored. An id that matches no channel changes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder only after the transaction has ended, whether
      // or not the update succeeded.
      __throwingStatement.release(_stmt);
    }
  }

  @Override
  public void deletePlaylist(final long playlistId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute-in-transaction, release sequence as
    // `updateChannelLinkList`.
    final SupportSQLiteStatement _stmt = __throwingStatement_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, playlistId);
    __db.beginTransaction();
    try {
      // Only the `Playlist` row is deleted. `Channel` rows that carry this playlist's name or link
      // are left as they are. A missing id deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __throwingStatement_1.release(_stmt);
    }
  }

  @Override
  public void renamePlaylist(final String newName, final long id) {
    __db.assertNotSuspendingTransaction();
    // This statement writes the given value into `oldNamePlaylist`. The `namePlaylist` column is
    // not touched by this method.
    final SupportSQLiteStatement _stmt = __throwingStatement_2.acquire();
    int _argIndex = 1;
    // A null `newName` stores NULL in `oldNamePlaylist`.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __throwingStatement_2.release(_stmt);
    }
  }

  @Override
  public List<String> getChannelNamesByPlaylistLink(final String linkPlaylist) {
    // Returns one entry per matching channel, in the order the database returns the rows.
    // Duplicate names are kept.
    final String _sql = "SELECT nameChannel FROM Channel WHERE linkPlaylist = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkPlaylist == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkPlaylist);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No column lookup by name is needed because the query selects a single column, which is
      // always at index 0.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A channel with a NULL name still adds an entry, so the list length equals the number of
        // matching rows, and callers may see null elements.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter is supplied from outside. The `Converters` this
  // class needs is created directly in its field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
