/*
 * Opens one Room database file, notice.db, holding nine entity tables at schema version 20, and
 * hands out its DAOs. getInstance builds it lazily, once per process, from the application object
 * that AppStarter supplies, and every later call returns that same object.
 */
package com.brisarex.magicnotice.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.ConfigRuleDao;
import app.db.GlobalConfigDao;
import app.db.NotificationDao;
import app.db.RemindDao;
import app.db.TabDao;
import app.db.TxtDao;
import app.init.AppStarter;

import com.brisarex.magicnotice.db.model.ConfigRuleData;
import com.brisarex.magicnotice.db.model.GlobalConfigData;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.db.model.RemindData;
import com.brisarex.magicnotice.db.model.SchedulerData;
import com.brisarex.magicnotice.db.model.SchedulerRecordData;
import com.brisarex.magicnotice.db.model.TabData;
import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;

/**
 * The app's Room database. AppDatabase_Impl is the implementation Room loads by name; each getter
 * below keeps the name it has there, whatever DAO it returns.
 */
@Database(entities = {NotificationData.class, ConfigRuleData.class, GlobalConfigData.class, TabData.class,
        SchedulerData.class, SchedulerRecordData.class, TxtData.class, TxtClassifyData.class, RemindData.class},
        version = 20, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // File name under the app's database directory, where Room keeps the file.
    private static final String DB_NAME = "notice.db";

    // volatile so that a thread passing the unlocked null check sees a fully built database.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        // The first check skips the lock once the database exists; the second, inside the lock,
        // stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // build() does not open the file yet; Room opens it on first use and, by
                    // default, rejects queries run on the main thread.
                    instance = Room.databaseBuilder(AppStarter.instance().getApplication(), AppDatabase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    // Room generates each getter's body; each returns the DAO of its declared return type, so
    // callers pick a getter by that type.
    public abstract ConfigRuleDao getNotificationDao();

    public abstract GlobalConfigDao getConfigRuleDao();

    public abstract NotificationDao getGlobalConfigDao();

    public abstract TabDao getSchedulerDao();

    public abstract RemindDao getTabDao();

    public abstract TxtDao getRemindDao();
}
