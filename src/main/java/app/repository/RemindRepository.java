/*
 * Static entry points for reminders. DAO calls from getTabDao and getRemindDao run inside
 * Callables through RxUtils.subscribe, and results are delivered to a ResultCallback. Loaded
 * RemindData rows pass through toRemindInfo, which parses the stored time JSON into display tips.
 * For remindType 1 it also attaches the text-classify details and one randomly picked text.
 */
package app.repository;

import app.remind.ReminderScheduler;
import app.text.GsonUtils;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.RemindData;
import com.brisarex.magicnotice.db.model.TxtClassifyData;
import com.brisarex.magicnotice.db.model.TxtData;
import com.brisarex.magicnotice.ui.model.RemindInfo;
import com.brisarex.magicnotice.ui.model.RemindTimeInfo;
import com.brisarex.magicnotice.ui.model.TxtClassifyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RemindRepository {
    private static RemindInfo toRemindInfo(RemindData data){
        RemindInfo info = new RemindInfo(data);
        // Any exception while parsing the time JSON or building the tips is swallowed. Whichever
        // of these fields had not yet been set stays unset, and the remaining steps still run.
        try{
            RemindTimeInfo time = (RemindTimeInfo) GsonUtils.fromJson(info.getTimeJson(),RemindTimeInfo.class);
            info.setRemindTimeInfo(time);
            info.setDateStrTip(ReminderScheduler.getDateTip(info.getRemindTimeInfo()));
            info.setRepeatTip(ReminderScheduler.getRepeatTip(info.getRemindTimeInfo()));
        }catch (Exception e){}
        if(info.getRemindType()==1){//类型为文档
            TxtClassifyData classifyData = AppDatabase.getInstance().getRemindDao().getClassifyById(data.getClassifyId());
            if(classifyData!=null){
                TxtClassifyInfo txtClassifyInfo = new TxtClassifyInfo(classifyData);
                txtClassifyInfo.setCount(AppDatabase.getInstance().getRemindDao().countTxtsByClassifyId(classifyData.getId()));
                info.setTxtClassifyInfo(txtClassifyInfo);
            }
            // Texts are loaded by classifyId even when the classify row is missing. The index
            // (int)(Math.random()*size) lies in 0..size-1: with 4 texts, random values below 0.25
            // pick index 0, and values from 0.75 upward pick index 3.
            List<TxtData> txtDataList = AppDatabase.getInstance().getRemindDao().getTxtsByClassifyId(data.getClassifyId());
            if(txtDataList.size()>0){
                info.setRandomTxtData(txtDataList.get((int) (Math.random()*txtDataList.size())));
            }
        }
        return info;
    }

    public static void deleteRemind(int id, ResultCallback<Boolean> callback){
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppDatabase.getInstance().getTabDao().deleteById(id);
                return true;
            }
        },callback);
    }

    /**
     * Loads the row by id from getTabDao and converts it with toRemindInfo, so the result carries
     * the same derived tips as page results.
     */
    public static void getRemind(int id, ResultCallback<RemindInfo> callback){
        RxUtils.subscribe(new Callable<RemindInfo>() {
            @Override
            public RemindInfo call() throws Exception {
                RemindData data =  AppDatabase.getInstance().getTabDao().findById(id);
                return toRemindInfo(data);
            }
        },callback);
    }

    public static void getRemindPage(int page,ResultCallback<List<RemindInfo>> callback){
        RxUtils.subscribe(new Callable<List<RemindInfo>>() {
            @Override
            public List<RemindInfo> call() throws Exception {
                // Uses a fixed page size of 20 with 1-based page numbers, so page 2 reads rows
                // starting at offset 20.
                int rowOffset = 20;
                int offset = (page - 1) * rowOffset;
                List<RemindData> data = AppDatabase.getInstance().getTabDao().loadPage(offset, rowOffset);
                List<RemindInfo> infos = new ArrayList<>();
                for(RemindData remindData:data){
                    infos.add(toRemindInfo(remindData));
                }
                return infos;
            }
        },callback);
    }

    /**
     * An id above 0 updates the existing row. Otherwise the row is inserted and the new row id is
     * written back into remind, so the caller's object carries it.
     */
    public static void saveRemind(RemindInfo remind,ResultCallback<Boolean> callback){
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                RemindData data = remind.convert();
                if (data.getId() > 0) {
                    AppDatabase.getInstance().getTabDao().update(data);
                } else {
                    long rowId = AppDatabase.getInstance().getTabDao().insert(data);
                    remind.setId((int)rowId);
                }
                return true;
            }
        },callback);
    }
}
