/*
 * Reads and writes stored notifications through Room's low-level API. Each select is built as a
 * RoomSQLiteQuery, bound, then handed to queryList or queryLong, which map the cursor and release
 * both cursor and query. Fixed updates and deletes go through the SharedSQLiteStatement fields and
 * execute. SQL whose IN lists vary in length is assembled per call by filterSql, unlockedBeforeSql
 * or loadFilteredPage. Optional filters take the form (?=off or test), where a sentinel bound to
 * the first slot switches the test off: startDay -1 in the filtered pages and counts, 0 for the
 * dates of searchNotifications, ruleId -1, or a list size of 0. Paging is either by offset (limit
 * start,size) or by an id cursor (id>? ascending, id<? descending).
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brisarex.magicnotice.db.model.NotificationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NotificationDao against the RoomDatabase passed to the constructor. Every value is
 * bound as a parameter; queries with an IN list get one placeholder per element, built per call.
 * Every write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  // The database whose connection and transactions every method here uses.
  private final RoomDatabase __db;

  // Builds the insert SQL and binds one NotificationData per call; only insert uses it.
  private final EntityInsertionAdapter<NotificationData> __insertionAdapterOfNotificationData;

  // Each shared statement is reused across calls; execute acquires one and hands it back in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLock;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfMarkLockedReadUpTo;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllReadUpTo;

  // Only creates the adapter and the statement holders; each createQuery gives the SQL text that
  // its holder compiles when it is acquired.
  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationData = new EntityInsertionAdapter<NotificationData>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR ABORT INTO `NotificationData` (`id`,`noticeId`,`key`,`appName`,`packageName`,`ruleId`,`ruleName`,`postTime`,`title`,`content`,`logoPath`,`iconPath`,`picturePath`,`lock`,`readType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // Slots follow the column list of createQuery, 1 to 15. Ids, rule ids, times, lock and
        // readType are bound as longs, and the rest go through bindString.
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getNoticeId());
        bindString(stmt, 3, value.getKey());
        bindString(stmt, 4, value.getAppName());
        bindString(stmt, 5, value.getPackageName());
        stmt.bindLong(6, value.getRuleId());
        bindString(stmt, 7, value.getRuleName());
        stmt.bindLong(8, value.getPostTime());
        bindString(stmt, 9, value.getTitle());
        bindString(stmt, 10, value.getContent());
        bindString(stmt, 11, value.getLogoPath());
        bindString(stmt, 12, value.getIconPath());
        bindString(stmt, 13, value.getPicturePath());
        stmt.bindLong(14, value.getLock());
        stmt.bindLong(15, value.getReadType());
      }
    };
    this.__preparedStmtOfUpdateLock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update notificationdata set lock=? where id=?";
      }
    };
    this.__preparedStmtOfUpdateReadType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update notificationdata set readType=? where id=?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from notificationdata where id=?";
      }
    };
    this.__preparedStmtOfMarkLockedReadUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // readType=1 marks a row read. Only rows with lock=1 and an id not above the bound change,
        // so a bound of 50 leaves locked row 51 unread.
        return "update notificationdata set readType=1 where lock=1 and id <=?";
      }
    };
    this.__preparedStmtOfMarkAllReadUpTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above, but locked and unlocked rows alike are marked read.
        return "update notificationdata set readType=1 where id <=?";
      }
    };
  }

  // Returns the same immutable empty list on every call.
  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }

  // A null string binds NULL so that no slot is left unbound.
  private static void bindString(SupportSQLiteProgram program, int index, String value) {
    if (value == null) {
      program.bindNull(index);
    } else {
      program.bindString(index, value);
    }
  }

  // Binds the size, then one slot per element, and returns the next free index.
  private static int bindIds(SupportSQLiteProgram program, int index, int size, List<Integer> ids) {
    // The size goes first because the SQL reads it as the switch in (?=0 or ... in (...)), so a
    // size of 0 turns the IN test off. The switch value comes from the size argument, while the
    // slots that follow come from the list itself.
    program.bindLong(index++, size);
    for (Integer _item : ids) {
      // A null element binds NULL, which no ruleId in the IN list can equal.
      if (_item == null) {
        program.bindNull(index);
      } else {
        program.bindLong(index, _item);
      }
      index++;
    }
    return index;
  }

  // Same layout for package names: the switch slot, then one slot per name. Example: starting at
  // index 3 with two names, it binds 3, 4 and 5 and returns 6.
  private static int bindPkgs(SupportSQLiteProgram program, int index, int size, List<String> pkgs) {
    program.bindLong(index++, size);
    for (String _item : pkgs) {
      bindString(program, index, _item);
      index++;
    }
    return index;
  }

  // Appends "(?,?,...)" with one placeholder per element.
  private static void appendIn(StringBuilder _stringBuilder, int _inputSize) {
    _stringBuilder.append("(");
    // With 0 elements the result is "()", and an empty IN list matches nothing, so the clause can
    // then only be true through its size switch.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
  }

  private NotificationData __entityCursorConverter_NotificationData(Cursor _cursor) {
    final NotificationData _entity = new NotificationData();
    // Each column is looked up by name for every row, and getColumnIndexOrThrow throws if the
    // select lacks it. Every query passed to queryList must therefore return all fifteen columns,
    // as the select * queries here do.
    _entity.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _entity.setNoticeId(getString(_cursor, "noticeId"));
    _entity.setKey(getString(_cursor, "key"));
    _entity.setAppName(getString(_cursor, "appName"));
    _entity.setPackageName(getString(_cursor, "packageName"));
    _entity.setRuleId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ruleId")));
    _entity.setRuleName(getString(_cursor, "ruleName"));
    _entity.setPostTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "postTime")));
    _entity.setTitle(getString(_cursor, "title"));
    _entity.setContent(getString(_cursor, "content"));
    _entity.setLogoPath(getString(_cursor, "logoPath"));
    _entity.setIconPath(getString(_cursor, "iconPath"));
    _entity.setPicturePath(getString(_cursor, "picturePath"));
    _entity.setLock(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "lock")));
    _entity.setReadType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "readType")));
    return _entity;
  }

  private static String getString(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Runs a bound select and maps every row. The cursor and the pooled query are released even if
  // mapping a row throws.
  private List<NotificationData> queryList(RoomSQLiteQuery _statement) {
    // Room's guard against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front, so adding rows never has to grow it.
      final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_NotificationData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(*) always yields one row; a missing row gives null, as Room does for a boxed result.
  private Long queryLong(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  private Long count(String _sql) {
    return queryLong(RoomSQLiteQuery.acquire(_sql, 0));
  }

  // Runs one shared update or delete with its int arguments bound in order.
  private void execute(SharedSQLiteStatement _shared, long... _args) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before beginTransaction. The int parameters of the callers widen to long
    // without change.
    final SupportSQLiteStatement _stmt = _shared.acquire();
    for (int _i = 0; _i < _args.length; _i++) {
      _stmt.bindLong(_i + 1, _args[_i]);
    }
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, endTransaction rolls the write back, so an exception
      // from executeUpdateDelete leaves the table unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _shared.release(_stmt);
    }
  }

  @Override
  public List<NotificationData> searchNotifications(final String packageName, final String keyword,
      final int ruleId, final long startDate, final long endDate, final long start, final int pageSize) {
    // A startDate or endDate of 0, or a ruleId of -1, turns that test off. The keyword has to
    // match at least one of title, content, appName or ruleName. limit start,pageSize skips start
    // rows of the newest-first list: start 40 with pageSize 20 returns the 41st to 60th rows.
    final String _sql = "select * from notificationdata where (?='' or packageName=?) and (?=0 or postTime>=?) and (?=0 or postTime<=?) and (?=-1 or ruleId=?) and (title like ? or content like ? or appName like ? or ruleName like ?) order by id desc limit ?,?";
    // The 14 slots are two each for package, start date, end date and rule, four for the keyword,
    // and two for the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    bindString(_statement, 1, packageName);
    bindString(_statement, 2, packageName);
    _statement.bindLong(3, startDate);
    _statement.bindLong(4, startDate);
    _statement.bindLong(5, endDate);
    _statement.bindLong(6, endDate);
    _statement.bindLong(7, ruleId);
    _statement.bindLong(8, ruleId);
    for (int _argIndex = 9; _argIndex <= 12; _argIndex++) {
      bindString(_statement, _argIndex, keyword);
    }
    _statement.bindLong(13, start);
    _statement.bindLong(14, pageSize);
    return queryList(_statement);
  }

  @Override
  public List<NotificationData> loadByRule(final int ruleId, final long start, final int pageSize) {
    // Offset paging within one ruleId, highest id first.
    final String _sql = "select * from notificationdata where ruleId=? order by id desc limit ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, ruleId);
    _statement.bindLong(2, start);
    _statement.bindLong(3, pageSize);
    return queryList(_statement);
  }

  @Override
  public List<NotificationData> loadPageAfter(final int id, final int pageSize) {
    // Ascending order, so the page holds the pageSize rows whose ids come right after id, lowest
    // first.
    return loadPage("select * from notificationdata where id>? order by id asc limit ?", id, pageSize);
  }

  @Override
  public List<NotificationData> loadPreviousPage(final int id, final int pageSize) {
    // Descending order, so the page holds the rows just below id, nearest first. Example: id 100
    // and pageSize 3 over ids 95 to 105 give 99, 98, 97.
    return loadPage("select * from notificationdata where id<?  order by id desc limit ? ", id, pageSize);
  }

  @Override
  public List<NotificationData> loadLockedPrevPage(final int id, final int pageSize) {
    // Like loadPreviousPage, but unlocked rows are skipped and do not count toward pageSize.
    return loadPage("select * from notificationdata where id<? and lock=1 order by id desc limit ?", id, pageSize);
  }

  @Override
  public List<NotificationData> loadLockedPage(final int id, final int pageSize) {
    return loadPage("select * from notificationdata where id>? and lock=1 order by id asc limit ?", id, pageSize);
  }

  // The two slots are the cursor id and the row limit; the SQL passed in decides direction and
  // order.
  private List<NotificationData> loadPage(String _sql, int id, int pageSize) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    _statement.bindLong(2, pageSize);
    return queryList(_statement);
  }

  @Override
  public List<NotificationData> loadPrevPage(final int id, final long startDay, final int ruIdSize,
      final List<Integer> ruIds, final int pkgSize, final List<String> pkgs, final int pageSize) {
    // Rows below id, highest first, with the same filter meaning as loadFilteredPage.
    return loadFilteredPage("<", "desc", id, startDay, ruIdSize, ruIds, pkgSize, pkgs, pageSize);
  }

  @Override
  public List<NotificationData> loadNextPage(final int id, final long startDay, final int ruIdSize,
      final List<Integer> ruIds, final int pkgSize, final List<String> pkgs, final int pageSize) {
    return loadFilteredPage(">", "asc", id, startDay, ruIdSize, ruIds, pkgSize, pkgs, pageSize);
  }

  // compare and order are spliced into the SQL as text, and the two callers pass only "<" with
  // desc or ">" with asc; every value still goes through a binding. Slot order is id, startDay
  // twice, rule switch and ids, package switch and names, then the limit. Example: rule ids [3, 7]
  // and one package give 9 slots, with ruIdSize at 4, the ids at 5 and 6, pkgSize at 7, the name
  // at 8 and pageSize at 9.
  private List<NotificationData> loadFilteredPage(String compare, String order, int id, long startDay,
      int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs, int pageSize) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from notificationdata where id").append(compare)
        .append("? and (?=-1 or postTime>=?) and (?=0 or ruleId in ");
    appendIn(_stringBuilder, ruIds.size());
    _stringBuilder.append(") and (?=0 or packageName in ");
    appendIn(_stringBuilder, pkgs.size());
    _stringBuilder.append(") order by id ").append(order).append(" limit ?");
    // The 6 fixed slots are id, the two startDay slots, both size switches and the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 6 + ruIds.size() + pkgs.size());
    _statement.bindLong(1, id);
    _statement.bindLong(2, startDay);
    _statement.bindLong(3, startDay);
    int _argIndex = bindIds(_statement, 4, ruIdSize, ruIds);
    _argIndex = bindPkgs(_statement, _argIndex, pkgSize, pkgs);
    _statement.bindLong(_argIndex, pageSize);
    return queryList(_statement);
  }

  @Override
  public void deleteUnlockedBefore(final int pkgSize, final List<String> pkgs, final int ruIdSize,
      final List<Integer> ruIds, final long beforeTime) {
    // Packages are bound before rules here, matching unlockedBeforeSql, while loadFilteredPage
    // binds rules first; swapping the two calls would put names into rule slots.
    final String _sql = unlockedBeforeSql("delete from notificationdata where ", pkgs, ruIds);
    __db.assertNotSuspendingTransaction();
    // Compiled per call, because the number of placeholders depends on the list sizes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = bindPkgs(_stmt, 1, pkgSize, pkgs);
    _argIndex = bindIds(_stmt, _argIndex, ruIdSize, ruIds);
    // Only rows with lock=0 and a postTime up to and including beforeTime are deleted.
    _stmt.bindLong(_argIndex, beforeTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationData> loadDeletable(final int pkgSize, final List<String> pkgs, final int ruIdSize,
      final List<Integer> ruIds, final long beforeTime) {
    // Uses the same predicate and binding order as deleteUnlockedBefore, so with equal arguments
    // it lists the rows that call would delete at that moment.
    final String _sql = unlockedBeforeSql("select * from notificationdata  where ", pkgs, ruIds);
    // The 3 fixed slots are the two size switches and beforeTime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + pkgs.size() + ruIds.size());
    int _argIndex = bindPkgs(_statement, 1, pkgSize, pkgs);
    _argIndex = bindIds(_statement, _argIndex, ruIdSize, ruIds);
    _statement.bindLong(_argIndex, beforeTime);
    return queryList(_statement);
  }

  // The predicate shared by deleteUnlockedBefore and loadDeletable.
  private static String unlockedBeforeSql(String head, List<String> pkgs, List<Integer> ruIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head).append("(?=0 or packageName in ");
    appendIn(_stringBuilder, pkgs.size());
    _stringBuilder.append(") and (?=0 or ruleId in ");
    appendIn(_stringBuilder, ruIds.size());
    _stringBuilder.append(") and postTime<=? and lock=0");
    return _stringBuilder.toString();
  }

  @Override
  public void updateLock(final int lock, final int id) {
    // Arguments bind in SQL order, the new lock value and then the id; an unknown id changes no
    // row.
    execute(__preparedStmtOfUpdateLock, lock, id);
  }

  @Override
  public void updateReadType(final int readType, final int id) {
    execute(__preparedStmtOfUpdateReadType, readType, id);
  }

  @Override
  public Long countAll() {
    return count("select count(*) from notificationdata");
  }

  @Override
  public Long countDistinctPackages() {
    // count(distinct ...) does not count NULL package names.
    return count("select count(distinct packageName) from notificationdata");
  }

  @Override
  public Long countLocked() {
    return count("select count(*) from notificationdata where lock=1");
  }

  @Override
  public Long countLockedUnread() {
    return count("select count(*) from notificationdata where lock=1 and readType=0");
  }

  @Override
  public Long countUnread() {
    return count("select count(*) from notificationdata where readType=0");
  }

  @Override
  public Long countIds() {
    return count("select count(id) from notificationdata");
  }

  @Override
  public Long insert(final NotificationData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid. An id that already exists makes OR ABORT throw; the transaction
      // then ends without success, so nothing is stored.
      final Long _result = __insertionAdapterOfNotificationData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns null when no row has this id.
  @Override
  public NotificationData findById(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from notificationdata where id=?", 1);
    _statement.bindLong(1, id);
    final List<NotificationData> _list = queryList(_statement);
    return _list.isEmpty() ? null : _list.get(0);
  }

  @Override
  public void deleteById(final int id) {
    execute(__preparedStmtOfDeleteById, id);
  }

  @Override
  public Long countUnreadFiltered(final long startDay, final int ruIdSize, final List<Integer> ruIds,
      final int pkgSize, final List<String> pkgs) {
    // Counts unread rows (readType=0) that pass the date, package and rule filters.
    return countFilteredBy("select count(*) from notificationdata where readType=0 and ", startDay, ruIdSize, ruIds, pkgSize, pkgs);
  }

  @Override
  public Long countFiltered(final long startDay, final int ruIdSize, final List<Integer> ruIds,
      final int pkgSize, final List<String> pkgs) {
    // Same count without the read test.
    return countFilteredBy("select count(*) from notificationdata where", startDay, ruIdSize, ruIds, pkgSize, pkgs);
  }

  private Long countFilteredBy(String head, long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize,
      List<String> pkgs) {
    final String _sql = filterSql(head, ruIds, pkgs);
    // The 4 fixed slots are the two startDay slots and the two size switches. The index returned
    // by bindIds goes unused because no slot follows it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + pkgs.size() + ruIds.size());
    _statement.bindLong(1, startDay);
    _statement.bindLong(2, startDay);
    int _argIndex = bindPkgs(_statement, 3, pkgSize, pkgs);
    bindIds(_statement, _argIndex, ruIdSize, ruIds);
    return queryLong(_statement);
  }

  // Date, then package, then rule filter, in the order the counts and markReadUpTo bind them.
  private static String filterSql(String head, List<Integer> ruIds, List<String> pkgs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head).append("(?=-1 or postTime>=?) and (?=0 or packageName in ");
    appendIn(_stringBuilder, pkgs.size());
    _stringBuilder.append(") and (?=0 or ruleId in ");
    appendIn(_stringBuilder, ruIds.size());
    _stringBuilder.append(")");
    return _stringBuilder.toString();
  }

  @Override
  public void markLockedReadUpTo(final int id) {
    execute(__preparedStmtOfMarkLockedReadUpTo, id);
  }

  @Override
  public void markAllReadUpTo(final int id) {
    execute(__preparedStmtOfMarkAllReadUpTo, id);
  }

  @Override
  public void markReadUpTo(final long startDay, final int ruIdSize, final List<Integer> ruIds,
      final int pkgSize, final List<String> pkgs, final int id) {
    // The id bound is appended after the filters, so it takes the last slot. Example: one package
    // and no rule ids give startDay at 1 and 2, pkgSize at 3, the name at 4, ruIdSize at 5 and id
    // at 6.
    final String _sql = filterSql("update notificationdata set readType=1 where ", ruIds, pkgs) + " and id <=?";
    __db.assertNotSuspendingTransaction();
    // Compiled per call, since its placeholder count varies with the lists.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    _stmt.bindLong(1, startDay);
    _stmt.bindLong(2, startDay);
    int _argIndex = bindPkgs(_stmt, 3, pkgSize, pkgs);
    _argIndex = bindIds(_stmt, _argIndex, ruIdSize, ruIds);
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
