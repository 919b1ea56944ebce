/*
 * Implements RemindDao over a RoomDatabase for the reminddata table. The insert, update and delete
 * calls each run in their own transaction and reuse statement helpers built once in the
 * constructor. The read calls borrow a pooled RoomSQLiteQuery, map cursor rows into RemindData by
 * column name, and close or release both the cursor and the query in finally. The insert and
 * update adapters bind the nine columns in the same fixed order, which must match the column lists
 * in their SQL.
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

import com.brisarex.magicnotice.db.model.RemindData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemindDaoImpl implements RemindDao {
    // The database that every statement and transaction here runs on; the caller supplies it and
    // it is never replaced.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RemindData> __insertionAdapterOfRemindData;

    // Binds the SET values and the WHERE id for update.
    private final EntityDeletionOrUpdateAdapter<RemindData> __updateAdapterOfRemindData;

    // One delete statement shared across calls; each acquire must be paired with a release so the
    // instance can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Builds the insert, update and delete helpers once so every later call reuses them against
    // this database.
    public RemindDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemindData = new EntityInsertionAdapter<RemindData>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL so the database assigns the key, while a
                // nonzero id is stored as given. OR ABORT makes a constraint violation, such as a
                // repeated id, fail the statement with an exception.
                return "INSERT OR ABORT INTO `RemindData` (`id`,`remindType`,`title`,`content`,`classifyId`,`timeJson`,`notifyNumber`,`notifyCount`,`mockPkg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RemindData value) {
                // Positions 1 to 9 follow the column list in createQuery, and reordering either
                // side misplaces values. Int fields are bound directly, while each String is
                // checked and bound with bindNull when it is null.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRemindType());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getClassifyId());
                if (value.getTimeJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTimeJson());
                }
                stmt.bindLong(7, value.getNotifyNumber());
                stmt.bindLong(8, value.getNotifyCount());
                if (value.getMockPkg() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMockPkg());
                }
            }
        };
        this.__updateAdapterOfRemindData = new EntityDeletionOrUpdateAdapter<RemindData>(__db) {
            @Override
            public String createQuery() {
                // The row is matched on its current id and id is rewritten with the same value, so
                // the key does not change; an id not in the table updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `RemindData` SET `id` = ?,`remindType` = ?,`title` = ?,`content` = ?,`classifyId` = ?,`timeJson` = ?,`notifyNumber` = ?,`notifyCount` = ?,`mockPkg` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RemindData value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getRemindType());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getClassifyId());
                if (value.getTimeJson() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTimeJson());
                }
                stmt.bindLong(7, value.getNotifyNumber());
                stmt.bindLong(8, value.getNotifyCount());
                if (value.getMockPkg() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMockPkg());
                }
                // Parameter 10 is the WHERE id and takes the same getId value as parameter 1.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The id placeholder is bound on each call in deleteById.
                final String _query = "delete from reminddata where id=?";
                return _query;
            }
        };
    }

    @Override
    public void deleteById(int id) {
        // Room checks that this blocking call is not made from inside a suspending coroutine
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared statement, which the finally block hands back even if the delete
        // throws, so it stays available for the next call.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Without setTransactionSuccessful, the endTransaction in finally rolls the delete back,
        // so an exception leaves the table unchanged.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<RemindData> loadPage(long start, int pageSize) {
        final String _sql = "select * from reminddata order by id desc limit ?,?";
        // Borrows a pooled query with room for two arguments, bound from index 1: start is the
        // offset and pageSize the limit. For example, start 0 with pageSize 10 gives the ten rows
        // with the highest ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pageSize);
        this.__db.assertNotSuspendingTransaction();
        // The cursor and the pooled query are closed and released in finally, whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // rather than letting a wrong field be read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRemindType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyId");
            final int _cursorIndexOfTimeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "timeJson");
            final int _cursorIndexOfNotifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyNumber");
            final int _cursorIndexOfNotifyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyCount");
            final int _cursorIndexOfMockPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "mockPkg");
            // The list is sized to the cursor's row count, so an empty result returns an empty
            // list rather than null.
            final List<RemindData> _result = new ArrayList<RemindData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RemindData _item;
                _item = new RemindData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpRemindType;
                _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
                _item.setRemindType(_tmpRemindType);
                final String _tmpTitle;
                // Nullable text columns are checked first so that a NULL stays null; the int
                // columns are read without such a check.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final int _tmpClassifyId;
                _tmpClassifyId = _cursor.getInt(_cursorIndexOfClassifyId);
                _item.setClassifyId(_tmpClassifyId);
                final String _tmpTimeJson;
                if (_cursor.isNull(_cursorIndexOfTimeJson)) {
                    _tmpTimeJson = null;
                } else {
                    _tmpTimeJson = _cursor.getString(_cursorIndexOfTimeJson);
                }
                _item.setTimeJson(_tmpTimeJson);
                final int _tmpNotifyNumber;
                _tmpNotifyNumber = _cursor.getInt(_cursorIndexOfNotifyNumber);
                _item.setNotifyNumber(_tmpNotifyNumber);
                final int _tmpNotifyCount;
                _tmpNotifyCount = _cursor.getInt(_cursorIndexOfNotifyCount);
                _item.setNotifyCount(_tmpNotifyCount);
                final String _tmpMockPkg;
                if (_cursor.isNull(_cursorIndexOfMockPkg)) {
                    _tmpMockPkg = null;
                } else {
                    _tmpMockPkg = _cursor.getString(_cursorIndexOfMockPkg);
                }
                _item.setMockPkg(_tmpMockPkg);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(RemindData data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Matches by id and ignores the count of changed rows, so a RemindData whose id is not
            // in the table changes nothing and raises no error.
            this.__updateAdapterOfRemindData.handle(data);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public RemindData findById(int id) {
        final String _sql = "select * from reminddata where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfRemindType = CursorUtil.getColumnIndexOrThrow(_cursor, "remindType");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyId");
            final int _cursorIndexOfTimeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "timeJson");
            final int _cursorIndexOfNotifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyNumber");
            final int _cursorIndexOfNotifyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyCount");
            final int _cursorIndexOfMockPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "mockPkg");
            final RemindData _result;
            // Only the first row is mapped; when the cursor is empty the method returns null.
            if((_cursor.moveToFirst())) {
                _result = new RemindData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpRemindType;
                _tmpRemindType = _cursor.getInt(_cursorIndexOfRemindType);
                _result.setRemindType(_tmpRemindType);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _result.setContent(_tmpContent);
                final int _tmpClassifyId;
                _tmpClassifyId = _cursor.getInt(_cursorIndexOfClassifyId);
                _result.setClassifyId(_tmpClassifyId);
                final String _tmpTimeJson;
                if (_cursor.isNull(_cursorIndexOfTimeJson)) {
                    _tmpTimeJson = null;
                } else {
                    _tmpTimeJson = _cursor.getString(_cursorIndexOfTimeJson);
                }
                _result.setTimeJson(_tmpTimeJson);
                final int _tmpNotifyNumber;
                _tmpNotifyNumber = _cursor.getInt(_cursorIndexOfNotifyNumber);
                _result.setNotifyNumber(_tmpNotifyNumber);
                final int _tmpNotifyCount;
                _tmpNotifyCount = _cursor.getInt(_cursorIndexOfNotifyCount);
                _result.setNotifyCount(_tmpNotifyCount);
                final String _tmpMockPkg;
                if (_cursor.isNull(_cursorIndexOfMockPkg)) {
                    _tmpMockPkg = null;
                } else {
                    _tmpMockPkg = _cursor.getString(_cursorIndexOfMockPkg);
                }
                _result.setMockPkg(_tmpMockPkg);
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
    public long insert(RemindData data) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, which for an id of 0 is the key the database assigned. If
            // binding or the insert throws, the transaction ends without being marked successful
            // and is rolled back.
            long _result = this.__insertionAdapterOfRemindData.insertAndReturnId(data);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns the shared immutable empty list, so callers cannot add to it.
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
