/*
 * Declares the Room queries for text entries (`txtdata`) and their classifications
 * (`txtclassifydata`), including per-classification reads, counts and paging.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;

import java.util.List;

@Dao
public interface TxtDao {

    @Insert
    public void insertTxt(TxtData txtData);

    @Insert
    public void insertClassify(TxtClassifyData classifyData);

    @Insert
    public void insertTxts(List<TxtData> datas);

    @Update
    public void updateClassify(TxtClassifyData classifyData);

    @Query("select * from txtdata where classifyId=:classifyId")
    public List<TxtData> getTxtsByClassifyId(int classifyId);

    @Query("select count(*) from txtdata where classifyId=:classifyId")
    public Long countTxtsByClassifyId(int classifyId);

    @Query("select * from txtclassifydata order by id desc")
    public List<TxtClassifyData> getAllClassifies();

    /**
     * Returns null when no classification has that id.
     */
    @Query("select * from txtclassifydata where id=:id")
    public TxtClassifyData getClassifyById(int id);

    @Query("delete from txtclassifydata where id=:id")
    public void deleteClassifyById(int id);

    @Query("delete from txtdata where id=:id")
    public void deleteTxtById(int id);

    /**
     * SQLite reads `limit :start,:pageSize` as offset then count; start 20 with pageSize 10 skips
     * the 20 newest entries and returns the next 10.
     */
    @Query("select * from txtdata where classifyId=:classifyId order by id desc limit :start,:pageSize")
    public List<TxtData> getTxtsByClassifyIdPage(int classifyId, long start, int pageSize);
}
