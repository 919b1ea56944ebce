/*
 * Stores texts and the groups (classifies) they belong to, mapping each table by hand through
 * Room's low-level API. Inserts and the group update go through Room entity adapters, and the two
 * deletes go through shared statements via deleteById. Each write opens its own transaction,
 * commits on success and rolls back if the statement throws. Reads bind a RoomSQLiteQuery and pass
 * it to queryTxts or queryClassifies, which map every row and release the cursor and query in a
 * finally block. A text points at its group through its classifyId column.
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

import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements TxtDao (random texts and their groups) against the RoomDatabase passed to the
 * constructor. Every write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TxtDaoImpl implements TxtDao {
    // The database whose connection and transactions every method uses.
    private final RoomDatabase __db;

    // Shared by insertTxt and insertTxts.
    private final EntityInsertionAdapter<TxtData> __insertionAdapterOfTxtData;

    private final EntityInsertionAdapter<TxtClassifyData> __insertionAdapterOfTxtClassifyData;

    // Rewrites one group row, matched by its id.
    private final EntityDeletionOrUpdateAdapter<TxtClassifyData> __updateAdapterOfTxtClassifyData;

    // Shared statements reused across calls; deleteById acquires one and returns it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteClassifyById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteTxtById;

    // Only builds the adapters and the statement holders; no SQL runs here.
    public TxtDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTxtData = new EntityInsertionAdapter<TxtData>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns a fresh rowid.
                return "INSERT OR ABORT INTO `TxtData` (`id`,`classifyId`,`title`,`content`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TxtData value) {
                // Slot order follows createQuery: id, classifyId, title, content. A null title or
                // content is stored as NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getClassifyId());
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
            }
        };
        this.__insertionAdapterOfTxtClassifyData = new EntityInsertionAdapter<TxtClassifyData>(__db) {
            @Override
            public String createQuery() {
                // Same nullif rule as for texts: an id of 0 gets a fresh rowid.
                return "INSERT OR ABORT INTO `TxtClassifyData` (`id`,`title`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TxtClassifyData value) {
                bindClassify(stmt, value);
            }
        };
        this.__updateAdapterOfTxtClassifyData = new EntityDeletionOrUpdateAdapter<TxtClassifyData>(__db) {
            @Override
            public String createQuery() {
                // Setting id to the value it is matched by leaves the key unchanged. A group whose
                // id has no row updates nothing.
                return "UPDATE OR ABORT `TxtClassifyData` SET `id` = ?,`title` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TxtClassifyData value) {
                bindClassify(stmt, value);
                // Parameter 3 is the WHERE key, bound from the same id as parameter 1.
                stmt.bindLong(3, value.getId());
            }
        };
        this.__preparedStmtOfDeleteClassifyById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from txtclassifydata where id=?";
            }
        };
        this.__preparedStmtOfDeleteTxtById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from txtdata where id=?";
            }
        };
    }

    // Fills slots 1 and 2 for both the insert and the update; the update binds slot 3 itself.
    private static void bindClassify(SupportSQLiteStatement stmt, TxtClassifyData value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
    }

    // Returns the same immutable empty list on every call.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertTxt(TxtData txtData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Without setTransactionSuccessful, endTransaction rolls back, so a failed insert
            // leaves nothing behind.
            this.__insertionAdapterOfTxtData.insert(txtData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertClassify(TxtClassifyData classifyData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // OR ABORT makes an insert with an existing id throw instead of replacing the group.
            this.__insertionAdapterOfTxtClassifyData.insert(classifyData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // All rows go in one transaction: one failing insert stores none of them.
    @Override
    public void insertTxts(List<TxtData> datas) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTxtData.insert(datas);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateClassify(TxtClassifyData classifyData) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity inside the open transaction.
            this.__updateAdapterOfTxtClassifyData.handle(classifyData);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TxtData> getTxtsByClassifyId(int classifyId) {
        // There is no ORDER BY, so SQLite fixes no row order for this list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from txtdata where classifyId=?", 1);
        _statement.bindLong(1, classifyId);
        return queryTxts(_statement);
    }

    @Override
    public List<TxtData> getTxtsByClassifyIdPage(int classifyId, long start, int pageSize) {
        // Offset paging, highest id first: start rows are skipped and up to pageSize follow.
        // Example: start 20 with pageSize 10 gives the 21st to 30th texts of the group.
        final String _sql = "select * from txtdata where classifyId=? order by id desc limit ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, classifyId);
        _statement.bindLong(2, start);
        _statement.bindLong(3, pageSize);
        return queryTxts(_statement);
    }

    private List<TxtData> queryTxts(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are resolved once before the loop, and each lookup throws if the
            // select lacks that column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClassifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            // getCount sizes the list up front, so adding rows never has to grow it.
            final List<TxtData> _result = new ArrayList<TxtData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TxtData _item = new TxtData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setClassifyId(_cursor.getInt(_cursorIndexOfClassifyId));
                // isNull is checked first so that a NULL title or content becomes null.
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long countTxtsByClassifyId(int classifyId) {
        // count(*) yields one row, so null comes back only if that row cannot be read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from txtdata where classifyId=?", 1);
        _statement.bindLong(1, classifyId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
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
    public List<TxtClassifyData> getAllClassifies() {
        // Highest id first.
        return queryClassifies(RoomSQLiteQuery.acquire("select * from txtclassifydata order by id desc", 0));
    }

    @Override
    public TxtClassifyData getClassifyById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from txtclassifydata where id=?", 1);
        _statement.bindLong(1, id);
        final List<TxtClassifyData> _list = queryClassifies(_statement);
        // Returns null when no group has this id.
        return _list.isEmpty() ? null : _list.get(0);
    }

    private List<TxtClassifyData> queryClassifies(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final List<TxtClassifyData> _result = new ArrayList<TxtClassifyData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TxtClassifyData _item = new TxtClassifyData();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteClassifyById(int id) {
        deleteById(this.__preparedStmtOfDeleteClassifyById, id);
    }

    @Override
    public void deleteTxtById(int id) {
        deleteById(this.__preparedStmtOfDeleteTxtById, id);
    }

    // Binds the id before the transaction opens and hands the statement back in finally, so later
    // deletes can reuse it. An unknown id deletes nothing.
    private void deleteById(SharedSQLiteStatement _shared, int id) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = _shared.acquire();
        _stmt.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            _shared.release(_stmt);
        }
    }
}
