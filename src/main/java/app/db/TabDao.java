/*
 * Room data-access interface for the tabdata table: it loads every row or only those with
 * openFlag=1, finds rows by exact name, and inserts, updates or deletes rows by id. findByName
 * returns a list, so several rows may share a name.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brisarex.magicnotice.db.model.TabData;

import java.util.List;

@Dao
public interface TabDao {
    @Query("select * from tabdata ")
    List<TabData> loadAll();

    @Query("select * from tabdata where openFlag=1")
    List<TabData> findOpen();

    @Update
    void update(TabData data);

    @Query("select * from tabdata where name=:name")
    List<TabData> findByName(String name);

    @Insert
    void insert(TabData data);

    @Query("delete from tabdata where id=:id")
    void deleteById(int id);
}
