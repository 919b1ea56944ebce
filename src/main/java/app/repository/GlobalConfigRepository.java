/*
 * Reads and writes single code/value settings through getConfigRuleDao. Each call is wrapped in a
 * Callable for RxUtils.subscribe, and the result goes to the caller's ResultCallback.
 */
package app.repository;

import app.text.ResultCallback;
import app.text.RxUtils;

import com.brisarex.magicnotice.db.AppDatabase;
import com.brisarex.magicnotice.db.model.GlobalConfigData;

import java.util.concurrent.Callable;

public class GlobalConfigRepository {
    public static void getGlobalConfig(String code, final ResultCallback<GlobalConfigData> resultCall) {
        RxUtils.subscribe(new Callable<GlobalConfigData>() {
            @Override
            public GlobalConfigData call() throws Exception {
                return AppDatabase.getInstance().getConfigRuleDao().getByCode(code);
            }
        }, resultCall);
    }

    public static void saveGlobalConfig(String code, String value,final ResultCallback<Boolean> resultCall) {
        RxUtils.subscribe(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Deleting the rows for code before inserting makes a save replace what was stored
                // for that code rather than add a row beside it.
                AppDatabase.getInstance().getConfigRuleDao().deleteByCode(code);
                GlobalConfigData data = new GlobalConfigData();
                data.setCode(code);
                data.setValue(value);
                AppDatabase.getInstance().getConfigRuleDao().insert(data);
                return true;
            }
        }, resultCall);
    }
}
