/*
 * Room data-access interface for reminddata: pages rows by descending id using an offset, finds or
 * deletes one row by id, updates a whole row matched on its id, and inserts a row, returning its
 * row id.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brisarex.magicnotice.db.model.RemindData;

import java.util.List;

@Dao
public interface RemindDao {
    @Query("select * from reminddata order by id desc limit :start,:pageSize")
    List<RemindData> loadPage(long start, int pageSize);


    @Query("delete from reminddata where id=:id")
    void deleteById(int id);

    @Update
    void update(RemindData data);

    @Query("select * from reminddata where id=:id")
    RemindData findById(int id);

    @Insert
    long insert(RemindData data);
}
