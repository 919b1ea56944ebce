/*
 * Stores and loads ConfigRuleData rows in the ConfigRuleData table through Room, and also counts
 * notificationdata rows by rule id. Three statement objects are built once in the constructor and
 * reused by the writes: an insert adapter, an update adapter keyed by id, and a shared delete
 * statement. Each write runs in its own transaction, which commits only if the statement returns
 * without throwing. Each read builds a RoomSQLiteQuery, runs it through DBUtil.query and copies
 * each cursor row field by field into a new ConfigRuleData. The cursor is closed and the query
 * released in a finally block. String fields map Java null to SQL NULL and back, and booleans are
 * stored as 1 or 0.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brisarex.magicnotice.db.model.ConfigRuleData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigRuleDaoImpl implements ConfigRuleDao {
  // Database that every statement and query here runs against; it also supplies the transactions
  // that wrap each write.
  private final RoomDatabase __db;

  // Created once and used by insert; it compiles the INSERT text and binds one entity per call.
  private final EntityInsertionAdapter<ConfigRuleData> __insertionAdapterOfConfigRuleData;

  // Holds the UPDATE statement that update uses; it binds all eleven columns and then the id again
  // for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ConfigRuleData> __deletionAdapterOfConfigRuleData;

  // One compiled delete statement shared across calls: acquire hands it out and release returns
  // it, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the statement holders; no SQL is executed here.
  public ConfigRuleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigRuleData = new EntityInsertionAdapter<ConfigRuleData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such an entity is not written with a literal
        // 0 id, while any other id is inserted as given; OR ABORT makes a constraint conflict
        // throw and undo this statement.
        return "INSERT OR ABORT INTO `ConfigRuleData` (`id`,`name`,`conditionList`,`behaviorList`,`open`,`retain`,`collect`,`policy`,`tagColor`,`cleanTime`,`extraConfig`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigRuleData value) {
        // Parameter positions 1 to 11 follow the column order in createQuery, so changing that
        // column list means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getConditionList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConditionList());
        }
        if (value.getBehaviorList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBehaviorList());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the readers further down treat any
        // nonzero value as true.
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRetain() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPolicy() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getTagColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagColor());
        }
        if (value.getCleanTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCleanTime());
        }
        if (value.getExtraConfig() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraConfig());
        }
      }
    };
    this.__deletionAdapterOfConfigRuleData = new EntityDeletionOrUpdateAdapter<ConfigRuleData>(__db) {
      @Override
      public String createQuery() {
        // The id is both written and used as the key, so the row is matched by the entity's
        // current id; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `ConfigRuleData` SET `id` = ?,`name` = ?,`conditionList` = ?,`behaviorList` = ?,`open` = ?,`retain` = ?,`collect` = ?,`policy` = ?,`tagColor` = ?,`cleanTime` = ?,`extraConfig` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigRuleData value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getConditionList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConditionList());
        }
        if (value.getBehaviorList() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBehaviorList());
        }
        final int _tmp;
        _tmp = value.isOpen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRetain() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollect() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPolicy() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getTagColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTagColor());
        }
        if (value.getCleanTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCleanTime());
        }
        if (value.getExtraConfig() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtraConfig());
        }
        // The twelfth parameter feeds WHERE `id` = ?, so this second binding of the id is what
        // picks the row to overwrite.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lower-case table name reaches the same table the adapters write, because SQLite
        // table names are case-insensitive.
        final String _query = "delete from configruledata where id=?";
        return _query;
      }
    };
  }

  // Empty because every mapped column is a plain String, int or boolean that needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final int id) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; the finally block hands it back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The delete gets its own transaction; if executeUpdateDelete throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Deleting an id that has no row is not an error: it affects zero rows, and that count is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ConfigRuleData> getAll() {
    // Aliases keep the column names that the index lookups below expect; order by id desc puts the
    // highest id first, so ids 3, 7, 5 come back as 7, 5, 3.
    final String _sql = "select `configruledata`.`id` AS `id`, `configruledata`.`name` AS `name`, `configruledata`.`conditionList` AS `conditionList`, `configruledata`.`behaviorList` AS `behaviorList`, `configruledata`.`open` AS `open`, `configruledata`.`retain` AS `retain`, `configruledata`.`collect` AS `collect`, `configruledata`.`policy` AS `policy`, `configruledata`.`tagColor` AS `tagColor`, `configruledata`.`cleanTime` AS `cleanTime`, `configruledata`.`extraConfig` AS `extraConfig` from configruledata order by id desc";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before use, and null means no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop; a missing column throws here instead
      // of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditionList = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionList");
      final int _cursorIndexOfBehaviorList = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorList");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "retain");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
      final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
      final int _cursorIndexOfCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTime");
      final int _cursorIndexOfExtraConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "extraConfig");
      // Pre-sized to the row count so the list does not grow while it fills; an empty table gives
      // an empty list, never null.
      final List<ConfigRuleData> _result = new ArrayList<ConfigRuleData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigRuleData _item;
        _item = new ConfigRuleData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Each String column is tested for NULL first, so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpConditionList;
        if (_cursor.isNull(_cursorIndexOfConditionList)) {
          _tmpConditionList = null;
        } else {
          _tmpConditionList = _cursor.getString(_cursorIndexOfConditionList);
        }
        _item.setConditionList(_tmpConditionList);
        final String _tmpBehaviorList;
        if (_cursor.isNull(_cursorIndexOfBehaviorList)) {
          _tmpBehaviorList = null;
        } else {
          _tmpBehaviorList = _cursor.getString(_cursorIndexOfBehaviorList);
        }
        _item.setBehaviorList(_tmpBehaviorList);
        final boolean _tmpOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        // Any nonzero stored value reads as true: 1 or 2 give true, and only 0 gives false.
        _tmpOpen = _tmp != 0;
        _item.setOpen(_tmpOpen);
        final boolean _tmpRetain;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRetain);
        _tmpRetain = _tmp_1 != 0;
        _item.setRetain(_tmpRetain);
        final boolean _tmpCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_2 != 0;
        _item.setCollect(_tmpCollect);
        final boolean _tmpPolicy;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPolicy);
        _tmpPolicy = _tmp_3 != 0;
        _item.setPolicy(_tmpPolicy);
        final String _tmpTagColor;
        if (_cursor.isNull(_cursorIndexOfTagColor)) {
          _tmpTagColor = null;
        } else {
          _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
        }
        _item.setTagColor(_tmpTagColor);
        final String _tmpCleanTime;
        if (_cursor.isNull(_cursorIndexOfCleanTime)) {
          _tmpCleanTime = null;
        } else {
          _tmpCleanTime = _cursor.getString(_cursorIndexOfCleanTime);
        }
        _item.setCleanTime(_tmpCleanTime);
        final String _tmpExtraConfig;
        if (_cursor.isNull(_cursorIndexOfExtraConfig)) {
          _tmpExtraConfig = null;
        } else {
          _tmpExtraConfig = _cursor.getString(_cursorIndexOfExtraConfig);
        }
        _item.setExtraConfig(_tmpExtraConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws; release hands
      // the query object back to Room for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConfigRuleData> findByName(final String keyword) {
    // The keyword is bound unchanged, so the caller supplies any wildcards: 'work' matches only
    // names equal to it under LIKE rules, while '%work%' matches names that contain it.
    final String _sql = "select * from configruledata where name like ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      // A null keyword binds NULL; name LIKE NULL is never true, so the result is an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // select * returns the table's own column names, which must include all eleven looked up
      // here or the lookup throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditionList = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionList");
      final int _cursorIndexOfBehaviorList = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorList");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "retain");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
      final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
      final int _cursorIndexOfCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTime");
      final int _cursorIndexOfExtraConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "extraConfig");
      // Rows are mapped field by field exactly as in getAll; a column change has to be repeated in
      // every reader in this class.
      final List<ConfigRuleData> _result = new ArrayList<ConfigRuleData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigRuleData _item;
        _item = new ConfigRuleData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpConditionList;
        if (_cursor.isNull(_cursorIndexOfConditionList)) {
          _tmpConditionList = null;
        } else {
          _tmpConditionList = _cursor.getString(_cursorIndexOfConditionList);
        }
        _item.setConditionList(_tmpConditionList);
        final String _tmpBehaviorList;
        if (_cursor.isNull(_cursorIndexOfBehaviorList)) {
          _tmpBehaviorList = null;
        } else {
          _tmpBehaviorList = _cursor.getString(_cursorIndexOfBehaviorList);
        }
        _item.setBehaviorList(_tmpBehaviorList);
        final boolean _tmpOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp != 0;
        _item.setOpen(_tmpOpen);
        final boolean _tmpRetain;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRetain);
        _tmpRetain = _tmp_1 != 0;
        _item.setRetain(_tmpRetain);
        final boolean _tmpCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_2 != 0;
        _item.setCollect(_tmpCollect);
        final boolean _tmpPolicy;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPolicy);
        _tmpPolicy = _tmp_3 != 0;
        _item.setPolicy(_tmpPolicy);
        final String _tmpTagColor;
        if (_cursor.isNull(_cursorIndexOfTagColor)) {
          _tmpTagColor = null;
        } else {
          _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
        }
        _item.setTagColor(_tmpTagColor);
        final String _tmpCleanTime;
        if (_cursor.isNull(_cursorIndexOfCleanTime)) {
          _tmpCleanTime = null;
        } else {
          _tmpCleanTime = _cursor.getString(_cursorIndexOfCleanTime);
        }
        _item.setCleanTime(_tmpCleanTime);
        final String _tmpExtraConfig;
        if (_cursor.isNull(_cursorIndexOfExtraConfig)) {
          _tmpExtraConfig = null;
        } else {
          _tmpExtraConfig = _cursor.getString(_cursorIndexOfExtraConfig);
        }
        _item.setExtraConfig(_tmpExtraConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConfigRuleData getById(final int id) {
    // No ordering is given, and only the first returned row is mapped, so any further rows with
    // the same id would be ignored.
    final String _sql = "select * from configruledata where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditionList = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionList");
      final int _cursorIndexOfBehaviorList = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorList");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "retain");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
      final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
      final int _cursorIndexOfCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTime");
      final int _cursorIndexOfExtraConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "extraConfig");
      final ConfigRuleData _result;
      // moveToFirst is false when no row has this id, and the method then returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new ConfigRuleData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpConditionList;
        if (_cursor.isNull(_cursorIndexOfConditionList)) {
          _tmpConditionList = null;
        } else {
          _tmpConditionList = _cursor.getString(_cursorIndexOfConditionList);
        }
        _result.setConditionList(_tmpConditionList);
        final String _tmpBehaviorList;
        if (_cursor.isNull(_cursorIndexOfBehaviorList)) {
          _tmpBehaviorList = null;
        } else {
          _tmpBehaviorList = _cursor.getString(_cursorIndexOfBehaviorList);
        }
        _result.setBehaviorList(_tmpBehaviorList);
        final boolean _tmpOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp != 0;
        _result.setOpen(_tmpOpen);
        final boolean _tmpRetain;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRetain);
        _tmpRetain = _tmp_1 != 0;
        _result.setRetain(_tmpRetain);
        final boolean _tmpCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_2 != 0;
        _result.setCollect(_tmpCollect);
        final boolean _tmpPolicy;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPolicy);
        _tmpPolicy = _tmp_3 != 0;
        _result.setPolicy(_tmpPolicy);
        final String _tmpTagColor;
        if (_cursor.isNull(_cursorIndexOfTagColor)) {
          _tmpTagColor = null;
        } else {
          _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
        }
        _result.setTagColor(_tmpTagColor);
        final String _tmpCleanTime;
        if (_cursor.isNull(_cursorIndexOfCleanTime)) {
          _tmpCleanTime = null;
        } else {
          _tmpCleanTime = _cursor.getString(_cursorIndexOfCleanTime);
        }
        _result.setCleanTime(_tmpCleanTime);
        final String _tmpExtraConfig;
        if (_cursor.isNull(_cursorIndexOfExtraConfig)) {
          _tmpExtraConfig = null;
        } else {
          _tmpExtraConfig = _cursor.getString(_cursorIndexOfExtraConfig);
        }
        _result.setExtraConfig(_tmpExtraConfig);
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
  public void update(final ConfigRuleData configRuleData) {
    // Room check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The update gets its own transaction; a throw skips setTransactionSuccessful, so
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE; the affected-row count is not used, so
      // updating an id that has no row does nothing and reports nothing.
      __deletionAdapterOfConfigRuleData.handle(configRuleData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByRuleId(final int ruleId) {
    // Counts rows in notificationdata, not in configruledata, whose ruleId equals the argument;
    // count(id) leaves out rows whose id is NULL.
    final String _sql = "select count(id) from notificationdata where ruleId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ruleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate yields one row, read at column 0; the fallback returns 0 when the cursor has
      // no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final ConfigRuleData configRuleData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the new row; with OR ABORT a conflict throws
      // instead, and the transaction is rolled back.
      final long _result = __insertionAdapterOfConfigRuleData.insertAndReturnId(configRuleData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConfigRuleData> getByIds(final List<Integer> ids) {
    // Builds the IN list with one ? per element: ids [3, 7] give 'where id in (?,?)', with 3 bound
    // at 1 and 7 at 2; a null list throws at ids.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from configruledata where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which never matches a row under IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no order by, so rows do not follow the order of ids; a duplicated id still returns
    // its matching row only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConditionList = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionList");
      final int _cursorIndexOfBehaviorList = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorList");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfRetain = CursorUtil.getColumnIndexOrThrow(_cursor, "retain");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
      final int _cursorIndexOfTagColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tagColor");
      final int _cursorIndexOfCleanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTime");
      final int _cursorIndexOfExtraConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "extraConfig");
      final List<ConfigRuleData> _result = new ArrayList<ConfigRuleData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConfigRuleData _item_1;
        _item_1 = new ConfigRuleData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpConditionList;
        if (_cursor.isNull(_cursorIndexOfConditionList)) {
          _tmpConditionList = null;
        } else {
          _tmpConditionList = _cursor.getString(_cursorIndexOfConditionList);
        }
        _item_1.setConditionList(_tmpConditionList);
        final String _tmpBehaviorList;
        if (_cursor.isNull(_cursorIndexOfBehaviorList)) {
          _tmpBehaviorList = null;
        } else {
          _tmpBehaviorList = _cursor.getString(_cursorIndexOfBehaviorList);
        }
        _item_1.setBehaviorList(_tmpBehaviorList);
        final boolean _tmpOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp != 0;
        _item_1.setOpen(_tmpOpen);
        final boolean _tmpRetain;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRetain);
        _tmpRetain = _tmp_1 != 0;
        _item_1.setRetain(_tmpRetain);
        final boolean _tmpCollect;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCollect);
        _tmpCollect = _tmp_2 != 0;
        _item_1.setCollect(_tmpCollect);
        final boolean _tmpPolicy;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPolicy);
        _tmpPolicy = _tmp_3 != 0;
        _item_1.setPolicy(_tmpPolicy);
        final String _tmpTagColor;
        if (_cursor.isNull(_cursorIndexOfTagColor)) {
          _tmpTagColor = null;
        } else {
          _tmpTagColor = _cursor.getString(_cursorIndexOfTagColor);
        }
        _item_1.setTagColor(_tmpTagColor);
        final String _tmpCleanTime;
        if (_cursor.isNull(_cursorIndexOfCleanTime)) {
          _tmpCleanTime = null;
        } else {
          _tmpCleanTime = _cursor.getString(_cursorIndexOfCleanTime);
        }
        _item_1.setCleanTime(_tmpCleanTime);
        final String _tmpExtraConfig;
        if (_cursor.isNull(_cursorIndexOfExtraConfig)) {
          _tmpExtraConfig = null;
        } else {
          _tmpExtraConfig = _cursor.getString(_cursorIndexOfExtraConfig);
        }
        _item_1.setExtraConfig(_tmpExtraConfig);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
