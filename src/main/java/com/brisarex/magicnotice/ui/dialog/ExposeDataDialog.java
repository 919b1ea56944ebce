/*
 * Moves notification rules in and out of a file. Export goes from a rule picker to a background
 * step that keeps the chosen rules, sets their ids to 0, serialises them to JSON, encrypts the
 * text with desUtil and adds a "Rule" prefix; the result is written as a .cicada file in the
 * download folder once storage permission is held. Import opens a system file picker and waits on
 * the event bus for the picked Uri. For text starting with "Rule", it decrypts the rest, rebuilds
 * typed conditions and behaviours, renames each rule with a time suffix and saves them all. Both
 * directions use the same cipher instance and key string, so a file exported here is the input the
 * import path reads.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.freeform.DesCipher;
import app.repository.ConfigRuleRepository;
import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.GsonUtils;
import app.text.ImageCacheUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;
import app.toast.ToastManager;
import click.ThrottledClickListener;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogExposeDataBinding;
import com.brisarex.magicnotice.ui.model.BehaviorModel;
import com.brisarex.magicnotice.ui.model.ConditionsModel;
import com.brisarex.magicnotice.ui.model.ConfigRuleModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.greenrobot.eventbus.ThreadMode;

public class ExposeDataDialog extends BaseBottomDialog<DialogExposeDataBinding> {

    /**
     * Created in initView and shared by the encrypt step of export and the decrypt step of import.
     */
    private DesCipher desUtil;

    @Override
    public void initView() {
        desUtil = new DesCipher();
        binding.mbExposeRule.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View view) {
                showExposeRuleDialog();
            }
        });

        binding.mbExposeAll.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View view) {

            }
        });

        binding.mbExposeNotify.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View view) {

            }
        });

        binding.mbInputData.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void click(View view) {
                toSelectFile();
            }
        });
    }

    /**
     * Registers on the event bus before launching the picker, so onReceiveEvent can take code 9000
     * and read its data as the picked Uri. Request code 123 is passed with the intent.
     */
    private void toSelectFile() {
        Toast.makeText(getContext(), R.string.select_cicada_file, Toast.LENGTH_SHORT).show();
        EventBusUtils.registerEvent(this);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, 123);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage event) {
        // Only code 9000 is handled. It unregisters first, so one pick is processed once, and the
        // dialog is dismissed whether or not a Uri came back or the content matched.
        if (event.getCode() == 9000) {
            EventBusUtils.unregisterEvent(this);
            Object data = event.getData();
            if (data != null) {
                Uri uri = (Uri) data;
                byte[] bytes = UriUtils.uri2Bytes(uri);
                // The whole file is read into memory and decoded with the platform default
                // charset.
                String noticeFileContent = new String(bytes);
                // exported rule files carry a "Rule" prefix before the encrypted data
                if (noticeFileContent.startsWith("Rule")) {
                    // substring(4) drops exactly the four characters of "Rule", so "RuleXYZ"
                    // passes on "XYZ". A file without the prefix is ignored without any message.
                    inputNotify(noticeFileContent.substring(4));
                }
            }
            dismiss();
        }
    }

    /**
     * Runs decryption and parsing in a Callable through RxUtils, then saves the rules in the
     * callback. A null array from the Callable means the text could not be parsed, and it becomes
     * an error toast.
     */
    private void inputNotify(String noticeFileContent) {
        RxUtils.subscribe(new Callable<ConfigRuleModel[]>() {
            @Override
            public ConfigRuleModel[] call() throws Exception {
                // Decryption sits outside the try, so a decrypt failure leaves call() as an
                // exception rather than as a null result.
                String decryptData = desUtil.decrypt("RULE_FILE_KEY_PLACEHOLDER", noticeFileContent);
                List<ConfigRuleModel> configRuleModelList = null;
                try {
                    configRuleModelList = GsonUtils.fromJsonList(decryptData, ConfigRuleModel.class);
                    // Gson fills the lists with the base types; each condition and behaviour is
                    // converted again by its "type" so that it keeps its own settings.
                    JSONArray jsonArray = new JSONArray(decryptData);
                    // Index i of the JSON array matches index i of the Gson list because both are
                    // parsed from the same decrypted text.
                    for (int i = 0; i < configRuleModelList.size(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        configRuleModelList.get(i).setConditionList(ConditionsModel.convert(json.optString("conditionList")));
                        configRuleModelList.get(i).setBehaviorModel(BehaviorModel.convert(json.optString("behaviorList")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or conversion failure discards the whole list, so no rule from
                    // that file is saved.
                    configRuleModelList = null;
                }
                if (configRuleModelList == null) {
                    return null;
                }
                for (ConfigRuleModel configRuleModel : configRuleModelList) {
                    // Appends an underscore and the current millisecond time to each name: a rule
                    // called Work becomes Work_ followed by those digits.
                    configRuleModel.setRuleName(configRuleModel.getRuleName() + "_" + System.currentTimeMillis());
                }
                return configRuleModelList.toArray(new ConfigRuleModel[0]);
            }
        }, new ResultCallback<ConfigRuleModel[]>() {
            @Override
            public void onSuccess(ConfigRuleModel[] result) {
                if (result == null) {
                    ToastManager.getInstance().showShortRes(R.string.toast_input_data_error);
                    return;
                }
                // A successful save shows a toast and posts event 4001; a save failure is only
                // logged.
                ConfigRuleRepository.saveRules(result, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        ToastManager.getInstance().showShortRes(R.string.toast_input_data_success);
                        EventBusUtils.postEvent(new EventMessage<>(4001));
                    }

                    @Override
                    public void onError(Throwable error) {
                        CallbackDefaults.printError(this, error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                CallbackDefaults.printError(this, error);
            }
        });
    }

    /**
     * This dialog is dismissed before the rule picker opens. The picker is built with false and,
     * on selection, shows loading and starts the export with the chosen ids; the names it returns
     * are not used.
     */
    private void showExposeRuleDialog() {
        dismiss();
        SelectRuleDialog selectRuleDialog = new SelectRuleDialog(false);
        selectRuleDialog.setOnCallback(new SelectRuleDialog.SelectRuleCallback() {
            @Override
            public void onSelected(List<Integer> idList, List<String> nameList) {
                showLoading();
                exposeRule(idList);
            }
        });
        selectRuleDialog.show(getContext());
    }

    /**
     * Loads every rule and keeps those whose id appears in the chosen list. Each kept rule has its
     * id reset to 0 on the loaded object before it is added.
     */
    private void exposeRule(List<Integer> idList) {
        ConfigRuleRepository.getRulesWithOpenFirst(new ResultCallback<List<ConfigRuleModel>>() {
            @Override
            public void onSuccess(List<ConfigRuleModel> result) {
                List<ConfigRuleModel> targetList = new ArrayList<>();
                if (result != null) {
                    for (ConfigRuleModel configRuleModel : result) {
                        for (Integer ruleId : idList) {
                            if (configRuleModel.getId() == ruleId) {
                                configRuleModel.setId(0);
                                targetList.add(configRuleModel);
                            }
                        }
                    }
                }

                RxUtils.subscribe(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        // Serialise, encrypt, then prefix "Rule". This is the reverse of the
                        // import path, which checks for and strips the same four characters before
                        // decrypting.
                        String exposeData = GsonUtils.toJson(targetList);
                        exposeData = desUtil.encrypt("RULE_FILE_KEY_PLACEHOLDER", exposeData);
                        exposeData = "Rule" + exposeData;
                        return exposeData;
                    }
                }, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        checkPermissionAndWrite(result);
                    }

                    @Override
                    public void onError(Throwable error) {
                        CallbackDefaults.printError(this, error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                CallbackDefaults.printError(this, error);
            }
        });
    }

    /**
     * Hides the loading indicator, then writes at once if WRITE_EXTERNAL_STORAGE is granted.
     * Otherwise it requests the permission and writes only when the request reports every
     * permission granted; a refusal shows a toast and writes nothing.
     */
    private void checkPermissionAndWrite(String exposeData) {
        hideLoading();
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            writeFileData(exposeData);
        } else {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.SingleCallback() {
                        @Override
                        public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            if (isAllGranted) {
                                writeFileData(exposeData);
                            } else {
                                ToastManager.getInstance().showShortRes(R.string.toast_expose_data_permission);
                            }

                        }
                    }).request();
        }
    }

    private void writeFileData(String exposeData) {
        // The file name is the current millisecond time plus ".cicada", placed in ImageCacheUtils'
        // download directory. The success toast fills in the file's absolute path.
        String fileName = System.currentTimeMillis() + ".cicada";
        File file = new File(ImageCacheUtils.getDownloadDir(), fileName);
        if (FileIOUtils.writeFileFromString(file, exposeData)) {
            ToastManager.getInstance().showShort(String.format(ResourceStrings.getString(R.string.toast_expose_data_success), file.getAbsolutePath()));
        } else {
            ToastManager.getInstance().showShortRes(R.string.save_fail);
        }
    }
}
