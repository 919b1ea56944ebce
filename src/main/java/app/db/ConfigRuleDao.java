/*
 * Room DAO for stored rules: Room generates the code and binds each :name from the argument of the
 * same name. The list queries return the highest id first.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brisarex.magicnotice.db.model.ConfigRuleData;

import java.util.List;

@Dao
public interface ConfigRuleDao {
    @Query("delete from configruledata where id=:id")
    void deleteById(int id);

    @Query("select * from configruledata order by id desc")
    List<ConfigRuleData> getAll();

    /**
     * The keyword goes to LIKE unchanged, so the caller adds any % wildcards.
     */
    @Query("select * from configruledata where name like :keyword order by id desc")
    List<ConfigRuleData> findByName(String keyword);

    /**
     * Room gives null when no row has this id.
     */
    @Query("select * from configruledata where id=:id")
    ConfigRuleData getById(int id);

    @Update
    void update(ConfigRuleData configRuleData);

    /**
     * Counts the notifications a rule has hit, not rules.
     */
    @Query("select count(id) from notificationdata where ruleId=:ruleId")
    int countByRuleId(int ruleId);

    /**
     * Returns the rowid of the new row.
     */
    @Insert
    long insert(ConfigRuleData configRuleData);

    /**
     * Room expands the list to one placeholder per id; ids with no row are simply absent from the
     * result.
     */
    @Query("select * from configruledata where id in (:ids)")
    List<ConfigRuleData> getByIds(List<Integer> ids);
}
