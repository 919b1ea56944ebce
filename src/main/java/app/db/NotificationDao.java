/*
 * Room data-access interface for the notificationdata table: it pages through stored
 * notifications, counts them under filters, sets their lock and readType flags, and deletes old
 * unlocked rows. Most filters have a sentinel that switches them off: an empty package name, a
 * date of 0 or -1, a rule id of -1, or a list size of 0. This lets one query cover both the
 * filtered and the unfiltered case. Paging works either by offset or by id: callers pass the last
 * id they hold and get the rows beyond it.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brisarex.magicnotice.db.model.NotificationData;

import java.util.List;

@Dao
public interface NotificationDao {
    /**
     * Each filter is skipped by its sentinel: packageName '', startDate or endDate 0, ruleId -1,
     * and both dates are inclusive. The keyword goes into LIKE unchanged, so the caller supplies
     * any wildcards, for example %sale% to match anywhere in title, content, appName or ruleName.
     * With start 40 and pageSize 20 this returns the 41st to 60th rows by descending id.
     */
    @Query("select * from notificationdata where (:packageName='' or packageName=:packageName) and (:startDate=0 or postTime>=:startDate) and (:endDate=0 or postTime<=:endDate) and (:ruleId=-1 or ruleId=:ruleId) and (title like :keyword or content like :keyword or appName like :keyword or ruleName like :keyword) order by id desc limit :start,:pageSize")
    List<NotificationData> searchNotifications(String packageName, String keyword, int ruleId,long startDate,long endDate, long start, int pageSize);

    @Query("select * from notificationdata where ruleId=:ruleId order by id desc limit :start,:pageSize ")
    List<NotificationData>  loadByRule(int ruleId, long start, int pageSize);

    /**
     * Pages forward by id: it returns rows with id strictly above the given one, lowest first.
     * Passing the largest id already held yields the next batch without repeats.
     */
    @Query("select * from notificationdata where id>:id order by id asc limit :pageSize")
    List<NotificationData> loadPageAfter(int id, int pageSize);

    @Query("select * from notificationdata where id<:id  order by id desc limit :pageSize ")
    List<NotificationData> loadPreviousPage(int id, int pageSize);

    /**
     * The size arguments act as switches: a size of 0 disables the matching IN filter, so callers
     * pass each list's size alongside the list. A startDay of -1 disables the time filter. Rows
     * come highest id first, all below the given id.
     */
    @Query("select * from notificationdata where id<:id and (:startDay=-1 or postTime>=:startDay) and (:ruIdSize=0 or ruleId in (:ruIds)) and (:pkgSize=0 or packageName in (:pkgs)) order by id desc limit :pageSize")
    List<NotificationData> loadPrevPage(int id, long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs, int pageSize);

    /**
     * Uses the same filters and switches as loadPrevPage, but walks upward from id in ascending
     * order.
     */
    @Query("select * from notificationdata where id>:id and (:startDay=-1 or postTime>=:startDay) and (:ruIdSize=0 or ruleId in (:ruIds)) and (:pkgSize=0 or packageName in (:pkgs)) order by id asc limit :pageSize")
    List<NotificationData> loadNextPage(int id, long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs, int pageSize);

    /**
     * Rows with lock=1 are never removed, and beforeTime is inclusive with no value that switches
     * it off.
     */
    @Query("delete from notificationdata where  (:pkgSize=0 or packageName in (:pkgs)) and (:ruIdSize=0 or ruleId in (:ruIds)) and postTime<=:beforeTime and lock=0")
    void deleteUnlockedBefore(int pkgSize, List<String> pkgs, int ruIdSize, List<Integer> ruIds, long beforeTime);

    /**
     * Uses the same conditions as deleteUnlockedBefore, so it lists exactly the rows that call
     * would remove if nothing is written in between.
     */
    @Query("select * from notificationdata  where (:pkgSize=0 or packageName in (:pkgs)) and (:ruIdSize=0 or ruleId in (:ruIds)) and postTime<=:beforeTime and lock=0")
    List<NotificationData> loadDeletable(int pkgSize, List<String> pkgs, int ruIdSize, List<Integer> ruIds, long beforeTime);

    @Query("update notificationdata set lock=:lock where id=:id")
    void updateLock(int lock, int id);

    @Query("update notificationdata set readType=:readType where id=:id")
    void updateReadType(int readType, int id);

    @Query("select count(*) from notificationdata")
    Long countAll();

    @Query("select count(distinct packageName) from notificationdata")
    Long countDistinctPackages();

    @Query("select count(*) from notificationdata where lock=1")
    Long countLocked();

    @Query("select count(*) from notificationdata where lock=1 and readType=0")
    Long countLockedUnread();

    @Query("select * from notificationdata where id<:id and lock=1 order by id desc limit :pageSize")
    List<NotificationData> loadLockedPrevPage(int id, int pageSize);

    @Query("select * from notificationdata where id>:id and lock=1 order by id asc limit :pageSize")
    List<NotificationData> loadLockedPage(int id, int pageSize);

    @Insert
    Long insert(NotificationData data);

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from notificationdata where id=:id")
    NotificationData findById(int id);

    @Query("delete from notificationdata where id=:id")
    void deleteById(int id);

    @Query("select count(*) from notificationdata where readType=0")
    Long countUnread();

    @Query("select count(*) from notificationdata where readType=0 and (:startDay=-1 or postTime>=:startDay) and (:pkgSize=0 or packageName in (:pkgs)) and (:ruIdSize=0 or ruleId in (:ruIds))")
    Long countUnreadFiltered(long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs);

    /**
     * Marks locked rows with an id up to and including the given one as read; locked rows above it
     * keep their readType.
     */
    @Query("update notificationdata set readType=1 where lock=1 and id <=:id")
    void markLockedReadUpTo(int id);

    @Query("select count(*) from notificationdata where(:startDay=-1 or postTime>=:startDay) and (:pkgSize=0 or packageName in (:pkgs)) and (:ruIdSize=0 or ruleId in (:ruIds))")
    Long countFiltered(long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs);

    @Query("select count(id) from notificationdata")
    Long countIds();

    @Query("update notificationdata set readType=1 where id <=:id")
    void markAllReadUpTo(int id);

    /**
     * Applies the filters of countUnreadFiltered plus an inclusive id ceiling, so rows with a
     * higher id than the caller last saw keep their readType.
     */
    @Query("update notificationdata set readType=1 where " +
            "(:startDay=-1 or postTime>=:startDay) " +
            "and (:pkgSize=0 or packageName in (:pkgs)) " +
            "and (:ruIdSize=0 or ruleId in (:ruIds)) " +
            "and id <=:id")
    void markReadUpTo(long startDay, int ruIdSize, List<Integer> ruIds, int pkgSize, List<String> pkgs, int id);
}
