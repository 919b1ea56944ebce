/*
 * Reads and writes GlobalConfigData rows in the globalconfigdata table through Room. The
 * constructor creates an insert adapter and a shared delete statement once, and later calls reuse
 * them. deleteByCode and insert each run in their own transaction, which commits only when the
 * statement returns normally. getByCode copies at most one row into a new GlobalConfigData and
 * returns null when nothing matches.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brisarex.magicnotice.db.model.GlobalConfigData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalConfigDaoImpl implements GlobalConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GlobalConfigData> __insertionAdapterOfGlobalConfigData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCode;

  public GlobalConfigDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalConfigData = new EntityInsertionAdapter<GlobalConfigData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before the insert, and other ids are written as given;
        // OR ABORT makes a conflict throw and undo the statement.
        return "INSERT OR ABORT INTO `GlobalConfigData` (`id`,`code`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalConfigData value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    // Compiled once and shared, so deleteByCode must release it after every use.
    this.__preparedStmtOfDeleteByCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from globalconfigdata where code=?";
        return _query;
      }
    };
  }

  // Empty because the three mapped columns are all int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByCode(final String code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCode.acquire();
    int _argIndex = 1;
    // A null code binds NULL; code = NULL matches no row, so nothing is deleted.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    // Without setTransactionSuccessful, which a throw skips, endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the delete throws.
      __preparedStmtOfDeleteByCode.release(_stmt);
    }
  }

  @Override
  public GlobalConfigData getByCode(final String code) {
    final String _sql = "select * from globalconfigdata where code=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final GlobalConfigData _result;
      // Only the first matching row is read: if several rows share a code the rest are ignored,
      // and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new GlobalConfigData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result.setValue(_tmpValue);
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
  public void insert(final GlobalConfigData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId because this method returns nothing; a conflict
      // throws and the transaction rolls back.
      __insertionAdapterOfGlobalConfigData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
