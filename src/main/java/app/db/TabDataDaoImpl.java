/*
 * Stores, changes, removes and reads `TabData` rows in the SQLite table `tabdata` through a Room
 * database. The constructor builds three reusable statements once: an insert adapter, an update
 * adapter and a shared delete statement. `insert`, `update` and `deleteById` each run one of them
 * inside their own transaction, so a failed write is rolled back alone. The three query methods
 * each acquire a statement and walk its cursor, copying every column into a new `TabData`, then
 * close the cursor and release the statement in `finally`.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brisarex.magicnotice.db.model.TabData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TabDataDaoImpl implements TabDao {
  /**
   * Every adapter and statement below is built on this same instance, so all writes and reads
   * share its connection and transaction state.
   */
  private final RoomDatabase database;

  /**
   * Reused for every insert; it holds the insert text and the per-call binding of a `TabData` to
   * that text's nine placeholders.
   */
  private final EntityInsertionAdapter<TabData> insertionAdapter;

  /**
   * Reused for every update; only the update half of this adapter is used here.
   */
  private final EntityDeletionOrUpdateAdapter<TabData> deletionOrUpdateAdapter;

  /**
   * Shared delete statement; each use must pair `acquire` with `release` so the compiled statement
   * can be handed out again.
   */
  private final SharedSQLiteStatement deleteStatement;

  public TabDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TabData>(database) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so for an integer primary key SQLite picks
        // the key itself, while any nonzero id is stored as given. `OR ABORT` makes a constraint
        // clash throw instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `TabData` (`id`,`name`,`relationDateOffset`,`relationIds`,`relationPkgs`,`openFlag`,`lastNoticeId`,`receiveFlag`,`showKeyWord`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabData value) {
        // Positions 1 to 9 follow the column list in the insert text; reordering either one
        // without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string field is bound as SQL NULL when null, because `bindString` cannot take null;
        // the int fields are bound directly.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRelationDateOffset());
        if (value.getRelationIds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelationIds());
        }
        if (value.getRelationPkgs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationPkgs());
        }
        stmt.bindLong(6, value.getOpenFlag());
        stmt.bindLong(7, value.getLastNoticeId());
        stmt.bindLong(8, value.getReceiveFlag());
        if (value.getShowKeyWord() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowKeyWord());
        }
      }
    };
    this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<TabData>(database) {
      @Override
      public String createQuery() {
        // `id` appears both in `SET` and in `WHERE`, so the row is found by its current id and
        // rewritten in full, every column included.
        return "UPDATE OR ABORT `TabData` SET `id` = ?,`name` = ?,`relationDateOffset` = ?,`relationIds` = ?,`relationPkgs` = ?,`openFlag` = ?,`lastNoticeId` = ?,`receiveFlag` = ?,`showKeyWord` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabData value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRelationDateOffset());
        if (value.getRelationIds() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelationIds());
        }
        if (value.getRelationPkgs() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRelationPkgs());
        }
        stmt.bindLong(6, value.getOpenFlag());
        stmt.bindLong(7, value.getLastNoticeId());
        stmt.bindLong(8, value.getReceiveFlag());
        if (value.getShowKeyWord() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShowKeyWord());
        }
        // Position 10 is the `WHERE` id and gets the same value as position 1. For a `TabData`
        // with id 7, the statement rewrites row 7 and keeps its id at 7, so this method cannot
        // change a row's key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The one placeholder is bound to the id by `deleteById`.
        final String _query = "delete from tabdata where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(TabData data) {
    // Throws if called from inside a Room suspending transaction, before any transaction of this
    // method is opened.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the insert throws, for example on an abort from a constraint,
      // `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back before the
      // exception leaves.
      insertionAdapter.insert(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(TabData data) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // `handle` returns the number of rows changed, which is dropped here. A `TabData` whose id
      // matches no row changes nothing and raises no error.
      deletionOrUpdateAdapter.handle(data);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(int id) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired and bound outside the transaction. The `finally` releases it after
    // `endTransaction`, so it is returned to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // Deleting an id that has no row changes no rows and still commits normally.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<TabData> findOpen() {
    // Matches only rows whose `openFlag` is exactly 1; a row with `openFlag` 0 or 2 is left out.
    final String _sql = "select `tabdata`.`id` AS `id`, `tabdata`.`name` AS `name`, `tabdata`.`relationDateOffset` AS `relationDateOffset`, `tabdata`.`relationIds` AS `relationIds`, `tabdata`.`relationPkgs` AS `relationPkgs`, `tabdata`.`openFlag` AS `openFlag`, `tabdata`.`lastNoticeId` AS `lastNoticeId`, `tabdata`.`receiveFlag` AS `receiveFlag`, `tabdata`.`showKeyWord` AS `showKeyWord` from tabdata where openFlag=1";
    // The second argument is the placeholder count, which is zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column makes these calls
      // throw before any row is read.
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfRelationDateOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "relationDateOffset");
      final int _columnIndexOfRelationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relationIds");
      final int _columnIndexOfRelationPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPkgs");
      final int _columnIndexOfOpenFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "openFlag");
      final int _columnIndexOfLastNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNoticeId");
      final int _columnIndexOfReceiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveFlag");
      final int _columnIndexOfShowKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "showKeyWord");
      // Sized to the row count; with no matching rows the loop never runs and an empty list, not
      // null, is returned.
      final List<TabData> _result = new ArrayList<TabData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TabData _item;
        _item = new TabData();
        final int _tmpId;
        // Int columns are read straight into the matching setter with no null check.
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // String columns are checked with `isNull` first, so a stored NULL reaches the `TabData`
        // as a Java null.
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRelationDateOffset;
        _tmpRelationDateOffset = _cursor.getInt(_columnIndexOfRelationDateOffset);
        _item.setRelationDateOffset(_tmpRelationDateOffset);
        final String _tmpRelationIds;
        if (_cursor.isNull(_columnIndexOfRelationIds)) {
          _tmpRelationIds = null;
        } else {
          _tmpRelationIds = _cursor.getString(_columnIndexOfRelationIds);
        }
        _item.setRelationIds(_tmpRelationIds);
        final String _tmpRelationPkgs;
        if (_cursor.isNull(_columnIndexOfRelationPkgs)) {
          _tmpRelationPkgs = null;
        } else {
          _tmpRelationPkgs = _cursor.getString(_columnIndexOfRelationPkgs);
        }
        _item.setRelationPkgs(_tmpRelationPkgs);
        final int _tmpOpenFlag;
        _tmpOpenFlag = _cursor.getInt(_columnIndexOfOpenFlag);
        _item.setOpenFlag(_tmpOpenFlag);
        final int _tmpLastNoticeId;
        _tmpLastNoticeId = _cursor.getInt(_columnIndexOfLastNoticeId);
        _item.setLastNoticeId(_tmpLastNoticeId);
        final int _tmpReceiveFlag;
        _tmpReceiveFlag = _cursor.getInt(_columnIndexOfReceiveFlag);
        _item.setReceiveFlag(_tmpReceiveFlag);
        final String _tmpShowKeyWord;
        if (_cursor.isNull(_columnIndexOfShowKeyWord)) {
          _tmpShowKeyWord = null;
        } else {
          _tmpShowKeyWord = _cursor.getString(_columnIndexOfShowKeyWord);
        }
        _item.setShowKeyWord(_tmpShowKeyWord);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees both on every path, including when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TabData> findByName(String name) {
    // `select *` leaves the column order to the table, so the indices below are found by name
    // rather than assumed.
    final String _sql = "select * from tabdata where name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, and `name = NULL` is never true in SQL, so a null argument
    // always yields an empty list, never the rows whose name is NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfRelationDateOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "relationDateOffset");
      final int _columnIndexOfRelationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relationIds");
      final int _columnIndexOfRelationPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPkgs");
      final int _columnIndexOfOpenFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "openFlag");
      final int _columnIndexOfLastNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNoticeId");
      final int _columnIndexOfReceiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveFlag");
      final int _columnIndexOfShowKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "showKeyWord");
      final List<TabData> _result = new ArrayList<TabData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TabData _item;
        _item = new TabData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRelationDateOffset;
        _tmpRelationDateOffset = _cursor.getInt(_columnIndexOfRelationDateOffset);
        _item.setRelationDateOffset(_tmpRelationDateOffset);
        final String _tmpRelationIds;
        if (_cursor.isNull(_columnIndexOfRelationIds)) {
          _tmpRelationIds = null;
        } else {
          _tmpRelationIds = _cursor.getString(_columnIndexOfRelationIds);
        }
        _item.setRelationIds(_tmpRelationIds);
        final String _tmpRelationPkgs;
        if (_cursor.isNull(_columnIndexOfRelationPkgs)) {
          _tmpRelationPkgs = null;
        } else {
          _tmpRelationPkgs = _cursor.getString(_columnIndexOfRelationPkgs);
        }
        _item.setRelationPkgs(_tmpRelationPkgs);
        final int _tmpOpenFlag;
        _tmpOpenFlag = _cursor.getInt(_columnIndexOfOpenFlag);
        _item.setOpenFlag(_tmpOpenFlag);
        final int _tmpLastNoticeId;
        _tmpLastNoticeId = _cursor.getInt(_columnIndexOfLastNoticeId);
        _item.setLastNoticeId(_tmpLastNoticeId);
        final int _tmpReceiveFlag;
        _tmpReceiveFlag = _cursor.getInt(_columnIndexOfReceiveFlag);
        _item.setReceiveFlag(_tmpReceiveFlag);
        final String _tmpShowKeyWord;
        if (_cursor.isNull(_columnIndexOfShowKeyWord)) {
          _tmpShowKeyWord = null;
        } else {
          _tmpShowKeyWord = _cursor.getString(_columnIndexOfShowKeyWord);
        }
        _item.setShowKeyWord(_tmpShowKeyWord);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TabData> loadAll() {
    // No `WHERE` and no `ORDER BY`, so every row is returned in whatever order SQLite yields them.
    final String _sql = "select `tabdata`.`id` AS `id`, `tabdata`.`name` AS `name`, `tabdata`.`relationDateOffset` AS `relationDateOffset`, `tabdata`.`relationIds` AS `relationIds`, `tabdata`.`relationPkgs` AS `relationPkgs`, `tabdata`.`openFlag` AS `openFlag`, `tabdata`.`lastNoticeId` AS `lastNoticeId`, `tabdata`.`receiveFlag` AS `receiveFlag`, `tabdata`.`showKeyWord` AS `showKeyWord` from tabdata ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _columnIndexOfRelationDateOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "relationDateOffset");
      final int _columnIndexOfRelationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relationIds");
      final int _columnIndexOfRelationPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "relationPkgs");
      final int _columnIndexOfOpenFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "openFlag");
      final int _columnIndexOfLastNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNoticeId");
      final int _columnIndexOfReceiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveFlag");
      final int _columnIndexOfShowKeyWord = CursorUtil.getColumnIndexOrThrow(_cursor, "showKeyWord");
      final List<TabData> _result = new ArrayList<TabData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TabData _item;
        _item = new TabData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_columnIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_columnIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpRelationDateOffset;
        _tmpRelationDateOffset = _cursor.getInt(_columnIndexOfRelationDateOffset);
        _item.setRelationDateOffset(_tmpRelationDateOffset);
        final String _tmpRelationIds;
        if (_cursor.isNull(_columnIndexOfRelationIds)) {
          _tmpRelationIds = null;
        } else {
          _tmpRelationIds = _cursor.getString(_columnIndexOfRelationIds);
        }
        _item.setRelationIds(_tmpRelationIds);
        final String _tmpRelationPkgs;
        if (_cursor.isNull(_columnIndexOfRelationPkgs)) {
          _tmpRelationPkgs = null;
        } else {
          _tmpRelationPkgs = _cursor.getString(_columnIndexOfRelationPkgs);
        }
        _item.setRelationPkgs(_tmpRelationPkgs);
        final int _tmpOpenFlag;
        _tmpOpenFlag = _cursor.getInt(_columnIndexOfOpenFlag);
        _item.setOpenFlag(_tmpOpenFlag);
        final int _tmpLastNoticeId;
        _tmpLastNoticeId = _cursor.getInt(_columnIndexOfLastNoticeId);
        _item.setLastNoticeId(_tmpLastNoticeId);
        final int _tmpReceiveFlag;
        _tmpReceiveFlag = _cursor.getInt(_columnIndexOfReceiveFlag);
        _item.setReceiveFlag(_tmpReceiveFlag);
        final String _tmpShowKeyWord;
        if (_cursor.isNull(_columnIndexOfShowKeyWord)) {
          _tmpShowKeyWord = null;
        } else {
          _tmpShowKeyWord = _cursor.getString(_columnIndexOfShowKeyWord);
        }
        _item.setShowKeyWord(_tmpShowKeyWord);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every field maps to a plain int or string column and no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
