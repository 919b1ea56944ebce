/*
 * Static entry points for stored notifications. Each method wraps calls on the getGlobalConfigDao
 * DAO in a Callable run by RxUtils and delivers the result to a ResultCallback. The paging methods
 * fetch one page, mark rows read up to the id at one end of that page, and return a Page with the
 * rows and a total count. Tab methods and fillNotReadCounts turn a tab's date offset into a
 * millisecond cutoff and pass it to the DAO with the tab's rule ids and package names. Deletion
 * removes rows together with their cached image files, and saveNotification caches images before
 * inserting a row.
 */
package app.repository;

import android.text.TextUtils;

import app.freeform.TimeUtils;
import app.text.ImageCacheUtils;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.CountInfo;
import com.brisarex.magicnotice.db.model.NotificationData;
import com.brisarex.magicnotice.db.model.Page;
import com.brisarex.magicnotice.notice.model.NotificationInfo;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;
import com.brisarex.magicnotice.ui.model.TabInfo;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

public class NotificationRepository {
    public static void getNotification(int id,ResultCallback<NotificationData> callback) {
        RxUtils.subscribe(new Callable<NotificationData>() {
            @Override
            public NotificationData call() throws Exception {
                return AppDatabase.getInstance().getGlobalConfigDao().findById(id);
            }
        },callback);
    }

    /**
     * Deletes first and counts afterwards, so the CountInfo reflects only the remaining rows. The
     * first value is countAll and the second is countDistinctPackages.
     */
    public static void deleteAndGetCounts(List<String> keys, List<Integer> ids, long lockType,ResultCallback<CountInfo> callback) {
        RxUtils.subscribe(new Callable<CountInfo>() {
            @Override
            public CountInfo call() throws Exception {
                deleteNotificationsWithFiles(keys, ids, lockType);
                Long total = AppDatabase.getInstance().getGlobalConfigDao().countAll();
                Long notReadTotal = AppDatabase.getInstance().getGlobalConfigDao().countDistinctPackages();
                return new CountInfo(total, notReadTotal);
            }
        },callback);
    }

    /**
     * Removes the matching rows and the image files they point to. keys and ruleIds are each
     * passed together with their size, and both DAO calls receive the same five arguments.
     */
    private static void deleteNotificationsWithFiles(List<String> keys,
                                                     List<Integer> ruleIds,
                                                     long lockType) {
        // The rows are loaded before the delete runs because their icon and picture paths are
        // needed afterwards, and they cannot be read once the rows are gone.
        List<NotificationData> list = AppDatabase.getInstance().getGlobalConfigDao().loadDeletable(
                keys.size(),
                keys,
                ruleIds.size(),
                ruleIds,
                lockType);

        AppDatabase.getInstance().getGlobalConfigDao().deleteUnlockedBefore(
                keys.size(),
                keys,
                ruleIds.size(),
                ruleIds,
                lockType);

        // Each loaded row contributes two files, the notification icon and the big picture, and
        // both are deleted by their stored paths.
        for (int i = 0; i < list.size(); i++) {
            NotificationData notice = list.get(i);
            String icon = notice.getIconPath();
            String bigPicture = notice.getPicturePath();
            FileUtils.delete(icon);
            FileUtils.delete(bigPicture);
        }
    }

    /**
     * Deletes one row by id and returns true once deleteById has returned.
     */
    public static void deleteNotification(int id,ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getGlobalConfigDao().deleteById(id);
                return true;
            }
        },callback);
    }

    /**
     * Returns the same two counts as deleteAndGetCounts, without deleting anything first.
     */
    public static void getCounts(ResultCallback<CountInfo> callback){
        RxUtils.subscribe(new Callable<CountInfo>() {
            @Override
            public CountInfo call() throws Exception {
               Long total = AppDatabase.getInstance().getGlobalConfigDao().countAll();
               Long notReadTotal   = AppDatabase.getInstance().getGlobalConfigDao().countDistinctPackages();
               return new  CountInfo(total,notReadTotal);
            }
        },callback);
    }



    /**
     * Pages through the locked set with loadLockedPage and marks rows read up to the id of the
     * last row returned. It then reverses the list before returning it, with countLocked as the
     * total.
     */
    public static void loadNewerPage(int page,int limit,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {
                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao().loadLockedPage(page,limit);
                if(notifications.size()>0){
                    // The mark must use the last row in query order and must run before the
                    // reverse below, because after reversing that row sits at index 0.
                    AppDatabase.getInstance().getGlobalConfigDao().markLockedReadUpTo(notifications.get(notifications.size()-1).getId());
                }
                Collections.reverse(notifications);
                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countLocked();
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }

    /**
     * Counterpart to loadNewerPage built on loadLockedPrevPage. The mark uses the first row's id,
     * and the list is returned in query order without reversal.
     */
    public static void loadTopPage(int page,int limit,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {
                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao().loadLockedPrevPage(page,limit);
                if(notifications.size()>0){
                    AppDatabase.getInstance().getGlobalConfigDao().markLockedReadUpTo(notifications.get(0).getId());
                }
                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countLocked();
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }

    /**
     * Like loadNewerPage, but over all notifications: it uses loadPageAfter, marks with
     * markAllReadUpTo using the last row's id, reverses the list, and takes countIds as the total.
     */
    public static void loadOlderPage(int page,int limit,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {
                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao().loadPageAfter(page,limit);
                if(notifications.size()>0){
                    AppDatabase.getInstance().getGlobalConfigDao().markAllReadUpTo(notifications.get(notifications.size()-1).getId());
                }
                Collections.reverse(notifications);
                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countIds();
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }

    /**
     * Like loadTopPage, but over all notifications: it uses loadPreviousPage, marks with
     * markAllReadUpTo using the first row's id, does not reverse, and takes countIds as the total.
     */
    public static void loadLatestPage(int page,int limit,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {
                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao().loadPreviousPage(page,limit);
                if(notifications.size()>0){
                    AppDatabase.getInstance().getGlobalConfigDao().markAllReadUpTo(notifications.get(0).getId());
                }
                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countIds();
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }

    /**
     * Loads one page for a custom tab, filtered by the tab's rule ids, package names and date
     * cutoff. The same filter goes to loadNextPage, markReadUpTo and countFiltered, so the rows
     * marked read and the total follow the page's filter.
     */
    public static void loadTabPage(int page,int limit,TabInfo tabInfo,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {

                List<Integer> relationId = tabInfo.getRelationIdList();
                List<String>  relationPackage = tabInfo.getRelationPkgList();
                Date today = TimeUtils.getTodayDate();
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(today);
                // time stays -1 when the tab's offset is negative. Otherwise it is the date from
                // TimeUtils.getTodayDate moved back by the offset in calendar days: offset 0 keeps
                // that date, and offset 7 moves it back one week. The same computation appears in
                // loadTabPageLatest and fillNotReadCounts, so a change must be made in all three
                // places.
                long time = -1;
                if(tabInfo.getRelationDateOffset()>=0){
                    calendar.add(Calendar.DATE, 0-tabInfo.getRelationDateOffset());
                    time = calendar.getTimeInMillis();
                }

                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao()
                        .loadNextPage(
                                page,
                                time,
                                relationId.size(),
                                relationId,
                                relationPackage.size(),
                                relationPackage,
                                limit
                        );
                if(notifications.size()>0){
                    // The id passed is the last row in query order, and it is taken before the
                    // reverse below.
                    AppDatabase.getInstance().getGlobalConfigDao()
                            .markReadUpTo(
                                    time,
                                    relationId.size(),
                                    relationId,
                                    relationPackage.size(),
                                    relationPackage,
                                    notifications.get(notifications.size()-1).getId()
                            );
                }
                Collections.reverse(notifications);
                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countFiltered(
                        time ,
                        relationId.size(),
                        relationId,
                        relationPackage.size(),
                        relationPackage);
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }

    /**
     * Tab counterpart of loadLatestPage: it uses loadPrevPage with the tab filter, marks with
     * markReadUpTo using the first row's id, and does not reverse.
     */
    public static void loadTabPageLatest(int page,int limit,TabInfo tabInfo,ResultCallback<Page<NotificationData>> callback){
        RxUtils.subscribe(new Callable<Page<NotificationData>>() {
            @Override
            public Page<NotificationData> call() throws Exception {

                List<Integer> relationId = tabInfo.getRelationIdList();
                List<String>  relationPackage = tabInfo.getRelationPkgList();
                Date today = TimeUtils.getTodayDate();
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(today);
                long time = -1;
                if(tabInfo.getRelationDateOffset()>=0){
                    calendar.add(Calendar.DATE, 0-tabInfo.getRelationDateOffset());
                    time = calendar.getTimeInMillis();
                }

                List<NotificationData> notifications = AppDatabase.getInstance().getGlobalConfigDao()
                        .loadPrevPage(
                                page,
                                time,
                                relationId.size(),
                                relationId,
                                relationPackage.size(),
                                relationPackage,
                                limit
                        );
                if(notifications.size()>0){
                    AppDatabase.getInstance().getGlobalConfigDao()
                            .markReadUpTo(
                                    time,
                                    relationId.size(),
                                    relationId,
                                    relationPackage.size(),
                                    relationPackage,
                                    notifications.get(0).getId()
                            );
                }

                Long total    = AppDatabase.getInstance().getGlobalConfigDao().countFiltered(
                        time ,
                        relationId.size(),
                        relationId,
                        relationPackage.size(),
                        relationPackage);
                return new Page<>(page,limit,total,notifications);
            }
        },callback);
    }


    /**
     * Builds a row from the posted notification and the matched rule, caches its images to files,
     * inserts it, and returns the row with its new id. It runs through
     * RxUtils.subscribeOnBackground rather than subscribe.
     */
    public static void saveNotification(NotificationInfo info, ConfigRuleModel rule,ResultCallback<NotificationData> callback) {
        RxUtils.subscribeOnBackground(new Callable<NotificationData>() {
            @Override
            public NotificationData call() throws Exception {
                NotificationData db = new NotificationData();
                db.setNoticeId(info.getId());
                db.setKey(info.getKey());
                db.setPackageName(info.getPackageName());
                db.setPostTime(info.getPostTime());
                db.setTitle(info.getTitle());
                db.setContent(info.getContent());
                // New rows always start with readType 0.
                db.setReadType(0);
                // rule may be null; then lock, ruleId and ruleName keep whatever values a new
                // NotificationData holds. A rule with isCollect true sets lock to 1, otherwise 0.
                if (rule != null) {
                    db.setLock(rule.isCollect() ? 1 : 0);
                    db.setRuleId(rule.getId());
                    db.setRuleName(rule.getRuleName());
                }

                db.setAppName(AppUtils.getAppName(info.getPackageName()));
                // Three files are cached: the app icon keyed by package; the notification icon,
                // saved with its icon colour and keyed by package and key; and the picture bitmap
                // keyed by key. The returned paths are stored on the row, and
                // deleteNotificationsWithFiles later uses the icon and picture paths.
                String logo = ImageCacheUtils.saveAppIcon(db.getPackageName());
                String path = ImageCacheUtils.saveIcon(info.getIcon(), info.getIconColor(), db.getPackageName(), db.getKey());
                String picturePath = ImageCacheUtils.saveBitmap(info.getPictureBitmap(), null, db.getKey());
                db.setLogoPath(logo);
                db.setIconPath(path);
                db.setPicturePath(picturePath);
                // Math.toIntExact throws ArithmeticException if the inserted row id does not fit
                // in an int, so the id is never silently truncated.
                db.setId(Math.toIntExact(AppDatabase.getInstance().getGlobalConfigDao().insert(db)));
                return db;
            }
        },callback);
    }

    /**
     * Sets each tab's notReadCount in place and returns the same list. Tab -2 is counted with
     * countUnread and tab -1 with countLockedUnread. Every other tab is counted with
     * countUnreadFiltered over its rule ids, package names and date cutoff.
     */
    public static void fillNotReadCounts(List<TabInfo> tabInfos,ResultCallback<List<TabInfo>> callback) {
        RxUtils.subscribe(new Callable<List<TabInfo>>() {
            @Override
            public List<TabInfo> call() throws Exception {
                for (int i = 0; i < tabInfos.size(); i++) {
                    TabInfo tab = tabInfos.get(i);
                    Long count;
                    //固定标签页：-2 全部，-1 最新
                    if (tab.getId() == -2) {
                        count = AppDatabase.getInstance().getGlobalConfigDao().countUnread();
                    } else if(tab.getId() == -1) {
                        count = AppDatabase.getInstance().getGlobalConfigDao().countLockedUnread();
                    }else{
                        List<Integer> relationId = tab.getRelationIdList();
                        List<String>  relationPackage = tab.getRelationPkgList();
                        Date today = TimeUtils.getTodayDate();
                        Calendar calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.setTime(today);
                        long time = -1;
                        if(tab.getRelationDateOffset()>=0){
                            calendar.add(Calendar.DATE, 0-tab.getRelationDateOffset());
                            time = calendar.getTimeInMillis();
                        }
                        count = AppDatabase.getInstance().getGlobalConfigDao().countUnreadFiltered(
                                time ,
                                relationId.size(),
                                relationId,
                                relationPackage.size(),
                                relationPackage);
                    }
                    tab.setNotReadCount(count.intValue());
                }
                return tabInfos;
            }
        },callback);
    }

    /**
     * Passes readType to updateLock for the row id and returns true once that call has returned.
     */
    public static void updateReadState(int id,int readType,ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getGlobalConfigDao().updateLock(readType, id);
                return true;
            }
        },callback);
    }

    /**
     * Passes readType to updateReadType for the row id and returns true once that call has
     * returned.
     */
    public static void updateReadType(int id,int readType,ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getGlobalConfigDao().updateReadType(readType, id);
                return true;
            }
        },callback);
    }

    /**
     * Searches one 1-based page of 20 rows. A beginTime or endTime of 0 or less leaves its bound
     * at 0. The DAO receives the package, the name pattern, lock and both bounds.
     */
    public static void searchNotifications(String name,String packageName, int lock, long beginTime, long endTime,int page,ResultCallback<List<NotificationData>> callback) {
        RxUtils.subscribe(new Callable<List<NotificationData>>() {
            @Override
            public List<NotificationData> call() throws Exception {
                //对时间范围进行处理
                long s = 0;
                long e = 0;
                if (beginTime > 0) {
                    s = TimeUtils.truncateToDayMillis(beginTime);
                }

                // e is one calendar day after the day-truncated endTime, so rows posted later on
                // the end day still fall before e.
                if (endTime > 0) {
                    Calendar ce = Calendar.getInstance(Locale.getDefault());
                    ce.setTimeInMillis(TimeUtils.truncateToDayMillis(endTime));
                    ce.add(Calendar.DATE, 1);
                    e = ce.getTimeInMillis();
                }
                // An empty or null name becomes "%%", and an empty or null packageName becomes an
                // empty string.
                String key = "%%";
                if (!TextUtils.isEmpty(name)) {
                    key = "%" + name + "%";
                }
                String pkg = "";
                if (!TextUtils.isEmpty(packageName)) {
                    pkg = packageName;
                }

                int pageSize = 20;
                // Page numbers start at 1: page 3 gives offset (3-1)*20 = 40.
                int offset = (page - 1) * pageSize;
                List<NotificationData> data = AppDatabase.getInstance().getGlobalConfigDao().searchNotifications(pkg, key, lock, s, e, offset, pageSize);
                return data;
            }
        },callback);
    }

    public static void getNotificationsByPage(int ruleId, int page,int pagCount,ResultCallback<List<NotificationData>> callback){
        RxUtils.subscribe(new Callable<List<NotificationData>>() {
            @Override
            public List<NotificationData> call() throws Exception {
                // Offset is (page-1)*pagCount, so page 2 with pagCount 15 starts at row 15.
                int offset = (page - 1) * pagCount;
                List<NotificationData> data = AppDatabase.getInstance().getGlobalConfigDao().loadByRule(ruleId, offset, pagCount);
                return data;
            }
        },callback);
    }
}
