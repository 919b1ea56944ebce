/*
 * Builds and opens a Room SQLite database of nine tables, checks that an existing file's schema
 * matches what the code expects, empties the tables on request and hands out cached DAO objects.
 * createOpenHelper gives a RoomOpenHelper a delegate that creates the tables on a new file, drops
 * them on destructive migration and compares the live schema against expected column sets.
 * createInvalidationTracker names the same nine tables so observers hear about row changes, and
 * clearAllTables deletes their rows in one transaction. Six DAO getters each build their
 * implementation on first call and cache it in a volatile field, guarded by one shared lock. The
 * table names appear separately in the create, drop, validate, tracker and clear code, so a table
 * added or renamed in one place must be changed in all of them.
 */
package com.brisarex.magicnotice.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.ConfigRuleDao;
import app.db.ConfigRuleDaoImpl;
import app.db.GlobalConfigDao;
import app.db.GlobalConfigDaoImpl;
import app.db.NotificationDao;
import app.db.NotificationDaoImpl;
import app.db.RemindDao;
import app.db.RemindDaoImpl;
import app.db.TabDao;
import app.db.TabDataDaoImpl;
import app.db.TxtDao;
import app.db.TxtDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of AppDatabase; Room's builder locates it by appending _Impl to the database
 * class name, so the class name and package must stay as they are.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, each null until its getter first runs; volatile so an instance written
  // inside a getter's synchronized block is seen by the unlocked null check on other threads. This
  // one is filled and returned by getGlobalConfigDao.
  private volatile NotificationDao _notificationDao;

  // Filled and returned by getNotificationDao.
  private volatile ConfigRuleDao _configRuleDao;

  // Filled and returned by getConfigRuleDao.
  private volatile GlobalConfigDao _globalConfigDao;

  // Filled and returned by getSchedulerDao, holding a TabDataDaoImpl.
  private volatile TabDao _tabDao;

  // Filled and returned by getTabDao.
  private volatile RemindDao _remindDao;

  // Filled and returned by getRemindDao.
  private volatile TxtDao _txtDao;

  // Creates the low-level open helper; the file itself is opened only when a readable or writable
  // database is first requested, and at that point the callback built here drives creation,
  // upgrade and validation.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 20; the first hash string passed after it must
    // equal the identity_hash written into room_master_table in createAllTables, because
    // RoomOpenHelper compares them when opening, and the second is the alternative hash it also
    // accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20) {
      // Runs only when the file is new. IF NOT EXISTS keeps each statement harmless if a table is
      // already present, and any change to a column here must be mirrored in onValidateSchema or
      // the next validation fails.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table has an AUTOINCREMENT integer id, so SQLite never reissues the id of a deleted
        // row; every INTEGER NOT NULL column here appears with notNull true in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noticeId` TEXT, `key` TEXT, `appName` TEXT, `packageName` TEXT, `ruleId` INTEGER NOT NULL, `ruleName` TEXT, `postTime` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `logoPath` TEXT, `iconPath` TEXT, `picturePath` TEXT, `lock` INTEGER NOT NULL, `readType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigRuleData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `conditionList` TEXT, `behaviorList` TEXT, `open` INTEGER NOT NULL, `retain` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `policy` INTEGER NOT NULL, `tagColor` TEXT, `cleanTime` TEXT, `extraConfig` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalConfigData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `value` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `relationDateOffset` INTEGER NOT NULL, `relationIds` TEXT, `relationPkgs` TEXT, `openFlag` INTEGER NOT NULL, `lastNoticeId` INTEGER NOT NULL, `receiveFlag` INTEGER NOT NULL, `showKeyWord` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchedulerData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `dateStr` TEXT, `timeStr` TEXT, `retain` INTEGER NOT NULL, `classifyId` INTEGER NOT NULL, `notifyNumber` INTEGER NOT NULL, `behaviorList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchedulerRecordData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schedulerId` INTEGER NOT NULL, `postTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TxtData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classifyId` INTEGER NOT NULL, `title` TEXT, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TxtClassifyData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemindData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remindType` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `classifyId` INTEGER NOT NULL, `timeJson` TEXT, `notifyNumber` INTEGER NOT NULL, `notifyCount` INTEGER NOT NULL, `mockPkg` TEXT)");
        // room_master_table keeps a single row with the fixed id 42 holding the schema's identity
        // hash; a mismatch with the hash handed to RoomOpenHelper makes it refuse to open the
        // file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the row if it already exists, so this leaves exactly one row
        // carrying the current hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd444f5c84cb492a5feb9df4ded8f61f7')");
      }

      // Used on destructive migration: drops the nine entity tables but leaves room_master_table,
      // after which RoomOpenHelper recreates them through createAllTables, so all stored rows are
      // lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigRuleData`");
        _db.execSQL("DROP TABLE IF EXISTS `GlobalConfigData`");
        _db.execSQL("DROP TABLE IF EXISTS `TabData`");
        _db.execSQL("DROP TABLE IF EXISTS `SchedulerData`");
        _db.execSQL("DROP TABLE IF EXISTS `SchedulerRecordData`");
        _db.execSQL("DROP TABLE IF EXISTS `TxtData`");
        _db.execSQL("DROP TABLE IF EXISTS `TxtClassifyData`");
        _db.execSQL("DROP TABLE IF EXISTS `RemindData`");
        // mCallbacks may be null, so it is checked before iterating; callbacks are notified in
        // list order after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs right after createAllTables on a new file, so callbacks see the empty tables and can
      // insert starting rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open once the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database field is set before the invalidation tracker is initialised on this same
        // connection, and user callbacks run last so they find the tracker ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops FTS sync triggers in the file before migrations alter tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no FTS tables or views exist in this schema, so there is nothing to rebuild
      // after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
      // in the file, in creation order; the first mismatch returns false with a message, and true
      // comes back only when all nine tables match. RoomOpenHelper treats false as an error
      // instead of running on a wrong schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, SQL type, notNull, primary-key position (1 for id, 0 otherwise),
        // default value (none) and origin; for example ruleId is INTEGER, notNull true, position
        // 0, matching `ruleId INTEGER NOT NULL` in createAllTables. The initial capacity equals
        // the column count, 15.
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(15);
        _columnsNotificationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("noticeId", new TableInfo.Column("noticeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("ruleName", new TableInfo.Column("ruleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("postTime", new TableInfo.Column("postTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("logoPath", new TableInfo.Column("logoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("picturePath", new TableInfo.Column("picturePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationData.put("readType", new TableInfo.Column("readType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index created on this table outside this
        // code would also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        // Reads columns, foreign keys and indices from the live table; a table missing from the
        // file reads back with no columns and so never equals the expected info.
        final TableInfo _existingNotificationData = TableInfo.read(_db, "NotificationData");
        if (!_infoNotificationData.equals(_existingNotificationData)) {
          // The message names the table and its model class, then prints the expected and found
          // shapes one after the other so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "NotificationData(com.brisarex.magicnotice.db.model.NotificationData).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
        // Eleven columns: id, four non-null INTEGER columns (open, retain, collect, policy) and
        // six nullable TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsConfigRuleData = new HashMap<String, TableInfo.Column>(11);
        _columnsConfigRuleData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("conditionList", new TableInfo.Column("conditionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("behaviorList", new TableInfo.Column("behaviorList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("retain", new TableInfo.Column("retain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("policy", new TableInfo.Column("policy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("tagColor", new TableInfo.Column("tagColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("cleanTime", new TableInfo.Column("cleanTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigRuleData.put("extraConfig", new TableInfo.Column("extraConfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigRuleData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigRuleData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigRuleData = new TableInfo("ConfigRuleData", _columnsConfigRuleData, _foreignKeysConfigRuleData, _indicesConfigRuleData);
        final TableInfo _existingConfigRuleData = TableInfo.read(_db, "ConfigRuleData");
        if (!_infoConfigRuleData.equals(_existingConfigRuleData)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigRuleData(com.brisarex.magicnotice.db.model.ConfigRuleData).\n"
                  + " Expected:\n" + _infoConfigRuleData + "\n"
                  + " Found:\n" + _existingConfigRuleData);
        }
        // Only id, code and value; no unique index on code is expected, so the schema itself lets
        // two rows share the same code.
        final HashMap<String, TableInfo.Column> _columnsGlobalConfigData = new HashMap<String, TableInfo.Column>(3);
        _columnsGlobalConfigData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalConfigData.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalConfigData.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalConfigData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalConfigData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalConfigData = new TableInfo("GlobalConfigData", _columnsGlobalConfigData, _foreignKeysGlobalConfigData, _indicesGlobalConfigData);
        final TableInfo _existingGlobalConfigData = TableInfo.read(_db, "GlobalConfigData");
        if (!_infoGlobalConfigData.equals(_existingGlobalConfigData)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalConfigData(com.brisarex.magicnotice.db.model.GlobalConfigData).\n"
                  + " Expected:\n" + _infoGlobalConfigData + "\n"
                  + " Found:\n" + _existingGlobalConfigData);
        }
        // Nine columns, of which relationDateOffset, openFlag, lastNoticeId and receiveFlag are
        // non-null INTEGER; the other four besides id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTabData = new HashMap<String, TableInfo.Column>(9);
        _columnsTabData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("relationDateOffset", new TableInfo.Column("relationDateOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("relationIds", new TableInfo.Column("relationIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("relationPkgs", new TableInfo.Column("relationPkgs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("openFlag", new TableInfo.Column("openFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("lastNoticeId", new TableInfo.Column("lastNoticeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("receiveFlag", new TableInfo.Column("receiveFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabData.put("showKeyWord", new TableInfo.Column("showKeyWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabData = new TableInfo("TabData", _columnsTabData, _foreignKeysTabData, _indicesTabData);
        final TableInfo _existingTabData = TableInfo.read(_db, "TabData");
        if (!_infoTabData.equals(_existingTabData)) {
          return new RoomOpenHelper.ValidationResult(false, "TabData(com.brisarex.magicnotice.db.model.TabData).\n"
                  + " Expected:\n" + _infoTabData + "\n"
                  + " Found:\n" + _existingTabData);
        }
        // Nine columns; retain, classifyId and notifyNumber are non-null INTEGER and the rest
        // besides id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsSchedulerData = new HashMap<String, TableInfo.Column>(9);
        _columnsSchedulerData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("dateStr", new TableInfo.Column("dateStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("timeStr", new TableInfo.Column("timeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("retain", new TableInfo.Column("retain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("notifyNumber", new TableInfo.Column("notifyNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerData.put("behaviorList", new TableInfo.Column("behaviorList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulerData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulerData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulerData = new TableInfo("SchedulerData", _columnsSchedulerData, _foreignKeysSchedulerData, _indicesSchedulerData);
        final TableInfo _existingSchedulerData = TableInfo.read(_db, "SchedulerData");
        if (!_infoSchedulerData.equals(_existingSchedulerData)) {
          return new RoomOpenHelper.ValidationResult(false, "SchedulerData(com.brisarex.magicnotice.db.model.SchedulerData).\n"
                  + " Expected:\n" + _infoSchedulerData + "\n"
                  + " Found:\n" + _existingSchedulerData);
        }
        // schedulerId is a plain non-null INTEGER with no foreign key expected, so deleting a
        // SchedulerData row does not remove its record rows at the database level.
        final HashMap<String, TableInfo.Column> _columnsSchedulerRecordData = new HashMap<String, TableInfo.Column>(3);
        _columnsSchedulerRecordData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerRecordData.put("schedulerId", new TableInfo.Column("schedulerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulerRecordData.put("postTime", new TableInfo.Column("postTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulerRecordData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulerRecordData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulerRecordData = new TableInfo("SchedulerRecordData", _columnsSchedulerRecordData, _foreignKeysSchedulerRecordData, _indicesSchedulerRecordData);
        final TableInfo _existingSchedulerRecordData = TableInfo.read(_db, "SchedulerRecordData");
        if (!_infoSchedulerRecordData.equals(_existingSchedulerRecordData)) {
          return new RoomOpenHelper.ValidationResult(false, "SchedulerRecordData(com.brisarex.magicnotice.db.model.SchedulerRecordData).\n"
                  + " Expected:\n" + _infoSchedulerRecordData + "\n"
                  + " Found:\n" + _existingSchedulerRecordData);
        }
        // classifyId is a non-null INTEGER with no foreign key to TxtClassifyData, so the database
        // does not check that the classification exists.
        final HashMap<String, TableInfo.Column> _columnsTxtData = new HashMap<String, TableInfo.Column>(4);
        _columnsTxtData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxtData.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxtData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxtData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTxtData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTxtData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTxtData = new TableInfo("TxtData", _columnsTxtData, _foreignKeysTxtData, _indicesTxtData);
        final TableInfo _existingTxtData = TableInfo.read(_db, "TxtData");
        if (!_infoTxtData.equals(_existingTxtData)) {
          return new RoomOpenHelper.ValidationResult(false, "TxtData(com.brisarex.magicnotice.db.model.TxtData).\n"
                  + " Expected:\n" + _infoTxtData + "\n"
                  + " Found:\n" + _existingTxtData);
        }
        // Smallest table: only the id and a nullable title.
        final HashMap<String, TableInfo.Column> _columnsTxtClassifyData = new HashMap<String, TableInfo.Column>(2);
        _columnsTxtClassifyData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxtClassifyData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTxtClassifyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTxtClassifyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTxtClassifyData = new TableInfo("TxtClassifyData", _columnsTxtClassifyData, _foreignKeysTxtClassifyData, _indicesTxtClassifyData);
        final TableInfo _existingTxtClassifyData = TableInfo.read(_db, "TxtClassifyData");
        if (!_infoTxtClassifyData.equals(_existingTxtClassifyData)) {
          return new RoomOpenHelper.ValidationResult(false, "TxtClassifyData(com.brisarex.magicnotice.db.model.TxtClassifyData).\n"
                  + " Expected:\n" + _infoTxtClassifyData + "\n"
                  + " Found:\n" + _existingTxtClassifyData);
        }
        // Nine columns; remindType, classifyId, notifyNumber and notifyCount are non-null INTEGER,
        // while title, content, timeJson and mockPkg are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsRemindData = new HashMap<String, TableInfo.Column>(9);
        _columnsRemindData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("remindType", new TableInfo.Column("remindType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("classifyId", new TableInfo.Column("classifyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("timeJson", new TableInfo.Column("timeJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("notifyNumber", new TableInfo.Column("notifyNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("notifyCount", new TableInfo.Column("notifyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindData.put("mockPkg", new TableInfo.Column("mockPkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindData = new TableInfo("RemindData", _columnsRemindData, _foreignKeysRemindData, _indicesRemindData);
        final TableInfo _existingRemindData = TableInfo.read(_db, "RemindData");
        if (!_infoRemindData.equals(_existingRemindData)) {
          return new RoomOpenHelper.ValidationResult(false, "RemindData(com.brisarex.magicnotice.db.model.RemindData).\n"
                  + " Expected:\n" + _infoRemindData + "\n"
                  + " Found:\n" + _existingRemindData);
        }
        // Reached only after all nine comparisons pass; the message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d444f5c84cb492a5feb9df4ded8f61f7", "01c4747074c69b5553a5eff30900f990");
    // The app context and file name come from the Room configuration; under the SupportSQLite
    // contract a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration, the framework SQLite one unless the builder set another,
    // creates the actual helper that owns the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the nine tables whose changes are reported to observers; the names must match the
  // created tables exactly. Both maps are empty because there are no FTS shadow tables and no
  // views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationData","ConfigRuleData","GlobalConfigData","TabData","SchedulerData","SchedulerRecordData","TxtData","TxtClassifyData","RemindData");
  }

  // Deletes every row but keeps the tables and room_master_table, so the schema stays valid
  // afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so a failure in any of them rolls back every
      // delete; because DELETE does not reset AUTOINCREMENT counters, a table whose highest id was
      // 57 gives its next insert id 58.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NotificationData`");
      _db.execSQL("DELETE FROM `ConfigRuleData`");
      _db.execSQL("DELETE FROM `GlobalConfigData`");
      _db.execSQL("DELETE FROM `TabData`");
      _db.execSQL("DELETE FROM `SchedulerData`");
      _db.execSQL("DELETE FROM `SchedulerRecordData`");
      _db.execSQL("DELETE FROM `TxtData`");
      _db.execSQL("DELETE FROM `TxtClassifyData`");
      _db.execSQL("DELETE FROM `RemindData`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the checkpoint and VACUUM below also follow a failed or rolled-back
      // clear.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file first, so VACUUM then
      // rebuilds a file that holds every committed change and can release the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction
      // opened by the caller is still active after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so the spec map is not read and an empty list is
  // returned.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns a new empty set on each call, so Room needs no AutoMigrationSpec instances from the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the ConfigRuleDao, building ConfigRuleDaoImpl on first use with double-checked
  // locking: the unlocked read is the fast path once the field is set, and the second null check
  // inside the lock stops two racing threads from building two instances.
  @Override
  public ConfigRuleDao getNotificationDao() {
    if (_configRuleDao != null) {
      return _configRuleDao;
    } else {
      // Locks on the database object, the same monitor every DAO getter uses, so first-time
      // creation of different DAOs also waits on each other.
      synchronized(this) {
        if(_configRuleDao == null) {
          _configRuleDao = new ConfigRuleDaoImpl(this);
        }
        return _configRuleDao;
      }
    }
  }

  // Same lazy pattern, serving a GlobalConfigDaoImpl cached in _globalConfigDao and shared by all
  // later callers.
  @Override
  public GlobalConfigDao getConfigRuleDao() {
    if (_globalConfigDao != null) {
      return _globalConfigDao;
    } else {
      synchronized(this) {
        if(_globalConfigDao == null) {
          _globalConfigDao = new GlobalConfigDaoImpl(this);
        }
        return _globalConfigDao;
      }
    }
  }

  // Same lazy pattern, serving a NotificationDaoImpl cached in _notificationDao.
  @Override
  public NotificationDao getGlobalConfigDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same lazy pattern, returning the TabDao backed by TabDataDaoImpl and cached in _tabDao.
  @Override
  public TabDao getSchedulerDao() {
    if (_tabDao != null) {
      return _tabDao;
    } else {
      synchronized(this) {
        if(_tabDao == null) {
          _tabDao = new TabDataDaoImpl(this);
        }
        return _tabDao;
      }
    }
  }

  // Same lazy pattern, returning the RemindDao built as RemindDaoImpl and cached in _remindDao.
  @Override
  public RemindDao getTabDao() {
    if (_remindDao != null) {
      return _remindDao;
    } else {
      synchronized(this) {
        if(_remindDao == null) {
          _remindDao = new RemindDaoImpl(this);
        }
        return _remindDao;
      }
    }
  }

  // Same lazy pattern, returning the TxtDao built as TxtDaoImpl and cached in _txtDao.
  @Override
  public TxtDao getRemindDao() {
    if (_txtDao != null) {
      return _txtDao;
    } else {
      synchronized(this) {
        if(_txtDao == null) {
          _txtDao = new TxtDaoImpl(this);
        }
        return _txtDao;
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports through a static
  // method; Room checks these lists against the converters given to the builder and fails when one
  // a DAO needs is missing.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.emptyClasses());
    _typeConvertersMap.put(ConfigRuleDao.class, ConfigRuleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GlobalConfigDao.class, GlobalConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TabDao.class, TabDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemindDao.class, RemindDaoImpl.emptyClassList());
    _typeConvertersMap.put(TxtDao.class, TxtDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
