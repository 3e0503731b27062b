/*
 * Maps AppOrGameInRecent objects to and from rows of their table through Room. The constructor
 * builds one insert and one update statement adapter, and both fill the six columns through
 * bindColumns, so the two writes lay out columns identically. insert and update each run in their
 * own transaction. The two reads share one query, filtered by device type and sorted by updatedAt
 * descending, and turn rows into objects through readAll. getAll returns LiveData that re-runs
 * when the table changes; getByDeviceType reads once on the calling thread.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tvcast.casttv.castchromecast.screencast.data.db.converters.Converters;
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel;
import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent;
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel;

/**
 * Reads and writes the AppOrGameInRecent table. The two channel columns go through Converters:
 * ChromecastChannel as its ordinal (-1 for none), FireTvChannel as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppOrGameInRecentDaoImpl implements AppOrGameInRecentDao {
  public final RoomDatabase __db;

  public final Converters __converters = new Converters();

  public final EntityInsertionAdapter<AppOrGameInRecent> __insertionAdapterOfAppOrGameInRecent;

  public final EntityDeletionOrUpdateAdapter<AppOrGameInRecent> __updateAdapterOfAppOrGameInRecent;

  public AppOrGameInRecentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppOrGameInRecent = new EntityInsertionAdapter<AppOrGameInRecent>(__db) {
      // OR REPLACE means a row whose id already exists is replaced by the new one instead of
      // raising a conflict error.
      @Override
      public String createQuery() {
        // An id of 0 lets the database assign the key.
        return "INSERT OR REPLACE INTO `AppOrGameInRecent` (`id`,`idDeviceType`,`chromecastChannel`,`fireTvChannel`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppOrGameInRecent value) {
        bindColumns(statement, value);
      }
    };
    // Placeholders 1 to 6 feed SET and placeholder 7 feeds WHERE. Both take the same id, so update
    // never changes a row's key.
    this.__updateAdapterOfAppOrGameInRecent = new EntityDeletionOrUpdateAdapter<AppOrGameInRecent>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation. An id with no matching row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `AppOrGameInRecent` SET `id` = ?,`idDeviceType` = ?,`chromecastChannel` = ?,`fireTvChannel` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppOrGameInRecent value) {
        bindColumns(statement, value);
        statement.bindLong(7, value.getId());
      }
    };
  }

  // Binds the six columns, in table order, to placeholders 1..6.
  private void bindColumns(SupportSQLiteStatement statement, AppOrGameInRecent value) {
    statement.bindLong(1, value.getId());
    statement.bindLong(2, value.getIdDeviceType());
    // The converter returns a plain int, so this column is written as a number every time and
    // never as NULL here.
    final int _tmp = __converters.chromecastChannelToOrdinal(value.getChromecastChannel());
    statement.bindLong(3, _tmp);
    final String _tmp_1 = __converters.fireTvChannelToJson(value.getFireTvChannel());
    // A null from the converter is stored as SQL NULL, which readAll reads back as a null channel.
    if (_tmp_1 == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmp_1);
    }
    statement.bindLong(5, value.getCreatedAt());
    statement.bindLong(6, value.getUpdatedAt());
  }

  @Override
  public void insert(final AppOrGameInRecent item) {
    // Room rejects this blocking call while a suspending transaction is open. The transaction
    // commits only if the insert returns; an exception ends it uncommitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppOrGameInRecent.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppOrGameInRecent item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppOrGameInRecent.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AppOrGameInRecent>> getAll(final int idDeviceType) {
    final String _sql = "SELECT * FROM AppOrGameInRecent WHERE idDeviceType = ? ORDER BY updatedAt DESC";
    // The statement is acquired once and reused by every re-query the LiveData makes. That is why
    // it is released only in the callable's finalize rather than after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDeviceType);
    // The LiveData re-runs the callable whenever the AppOrGameInRecent table is invalidated. false
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AppOrGameInRecent"}, false, new Callable<List<AppOrGameInRecent>>() {
      @Override
      public List<AppOrGameInRecent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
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
  public List<AppOrGameInRecent> getByDeviceType(final int idDeviceType) {
    final String _sql = "SELECT * FROM AppOrGameInRecent WHERE idDeviceType = ? ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idDeviceType);
    // Runs on the calling thread. The cursor and the statement are both released in finally,
    // whether the read succeeds or throws.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indices are looked up by name once, throwing if a column is absent, and each row then
  // becomes a new AppOrGameInRecent. An empty cursor gives an empty list. Row order is kept as the
  // query gave it: updatedAt 300, 200 and 100 stay in that order. The caller owns the cursor and
  // closes it.
  private List<AppOrGameInRecent> readAll(final Cursor _cursor) {
    final int _idx = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _idx_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idDeviceType");
    final int _idx_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "chromecastChannel");
    final int _idx_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "fireTvChannel");
    final int _idx_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _idx_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
    final List<AppOrGameInRecent> _result = new ArrayList<AppOrGameInRecent>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final AppOrGameInRecent _item;
      _item = new AppOrGameInRecent();
      _item.setId(_cursor.getLong(_idx));
      _item.setIdDeviceType(_cursor.getInt(_idx_1));
      // Both channel columns may hold NULL (rows not written by this class); NULL reads as no
      // channel.
      final ChromecastChannel _tmpChromecastChannel;
      if (_cursor.isNull(_idx_2)) {
        _tmpChromecastChannel = null;
      } else {
        _tmpChromecastChannel = __converters.ordinalToChromecastChannel(_cursor.getInt(_idx_2));
      }
      _item.setChromecastChannel(_tmpChromecastChannel);
      final FireTvChannel _tmpFireTvChannel;
      if (_cursor.isNull(_idx_3)) {
        _tmpFireTvChannel = null;
      } else {
        _tmpFireTvChannel = __converters.jsonToFireTvChannel(_cursor.getString(_idx_3));
      }
      _item.setFireTvChannel(_tmpFireTvChannel);
      _item.setCreatedAt(_cursor.getLong(_idx_4));
      _item.setUpdatedAt(_cursor.getLong(_idx_5));
      _result.add(_item);
    }
    return _result;
  }

  // Converters is created by this class itself, so no converter has to be supplied to the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
