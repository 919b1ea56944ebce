/*
 * Reads and writes random texts and their groups through the database's remind DAO. Each public
 * method wraps its work in a Callable and hands it to RxUtils.subscribe together with the caller's
 * callback, so results arrive only through that callback. The write methods return true once their
 * DAO call has returned.
 */
package app.repository;

import app.text.ResultCallback;
import app.text.RxUtils;

import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Random texts and their groups. Every method runs its database work through RxUtils.subscribe
 * and delivers the result only through the callback.
 */
public class RandomTxtRepository {
    /**
     * Builds one info object per stored group, each carrying the number of texts in that group.
     */
    public static void getClassifyList(ResultCallback<List<TxtClassifyInfo>> callback) {
        RxUtils.subscribe(new Callable<List<TxtClassifyInfo>>() {
            @Override
            public List<TxtClassifyInfo> call() throws Exception {
                List<TxtClassifyInfo> infos = new ArrayList<>();
                for (TxtClassifyData data : AppDatabase.getInstance().getRemindDao().getAllClassifies()) {
                    TxtClassifyInfo info = new TxtClassifyInfo(data);
                    // Runs one count query per group, so N groups cost N + 1 queries in total.
                    info.setCount(AppDatabase.getInstance().getRemindDao().countTxtsByClassifyId(data.getId()));
                    infos.add(info);
                }
                return infos;
            }
        }, callback);
    }

    /**
     * An id above 0 marks a stored group and is updated; otherwise a new group is inserted.
     */
    public static void saveClassify(TxtClassifyData data, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // An id of 0 or below means the group has not been stored yet, so it is inserted.
                if (data.getId() > 0) {
                    AppDatabase.getInstance().getRemindDao().updateClassify(data);
                } else {
                    AppDatabase.getInstance().getRemindDao().insertClassify(data);
                }
                return true;
            }
        }, callback);
    }

    public static void deleteClassify(int id, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getRemindDao().deleteClassifyById(id);
                // Only the group row is deleted here.
                return true;
            }
        }, callback);
    }

    /**
     * Pages are 1-based. Example: page 2 with pageSize 20 skips the 20 newest texts.
     */
    public static void getTxtList(int classifyId, int page, int pageSize, ResultCallback<List<RandomTxtInfo>> callback) {
        RxUtils.subscribe(new Callable<List<RandomTxtInfo>>() {
            @Override
            public List<RandomTxtInfo> call() throws Exception {
                // Page must be at least 1. Example: page 3 with pageSize 20 gives offset 40, and
                // at most 20 texts are returned.
                int offset = (page - 1) * pageSize;
                List<RandomTxtInfo> infos = new ArrayList<>();
                for (TxtData data : AppDatabase.getInstance().getRemindDao().getTxtsByClassifyIdPage(classifyId, offset, pageSize)) {
                    infos.add(new RandomTxtInfo(data));
                }
                return infos;
            }
        }, callback);
    }

    public static void saveTxt(TxtData data, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Always inserts, with no id check, unlike saveClassify().
                AppDatabase.getInstance().getRemindDao().insertTxt(data);
                return true;
            }
        }, callback);
    }

    public static void insertAll(List<RandomTxtInfo> list, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Every info is converted first, and then all texts go to the DAO in one batch
                // insert. An empty list sends an empty batch.
                List<TxtData> datas = new ArrayList<>();
                for (RandomTxtInfo info : list) {
                    datas.add(info.convert());
                }
                AppDatabase.getInstance().getRemindDao().insertTxts(datas);
                return true;
            }
        }, callback);
    }

    public static void deleteTxt(int id, ResultCallback<Boolean> callback) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Deletes a single text by its id.
                AppDatabase.getInstance().getRemindDao().deleteTxtById(id);
                return true;
            }
        }, callback);
    }
}
