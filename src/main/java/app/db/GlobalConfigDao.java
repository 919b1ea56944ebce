/*
 * Declares the Room queries for GlobalConfigData rows: delete by code, fetch by code, and a plain
 * insert.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.brisarex.magicnotice.db.model.GlobalConfigData;

@Dao
public interface GlobalConfigDao {

    @Query("delete from globalconfigdata where code=:code")
    void deleteByCode(String code);

    @Query("select * from globalconfigdata where code=:code")
    GlobalConfigData getByCode(String code);

    @Insert
    void insert(GlobalConfigData data);
}
