/*
 * Lets the user pick a plain-text file and parses each non-empty line into a RandomTxtInfo. The
 * parsed entries are listed, tapping one removes it, and the rest are saved under classifyId.
 * initData opens the picker, and onActivityResult hands the chosen Uri to loadTxtFile. loadTxtFile
 * parses the file inside a Callable given to RxUtils.subscribe, and its result callback fills the
 * adapter. Cancelling the picker, or pressing the button with an empty list, finishes the
 * activity. A successful insert posts event 8001 and then finishes.
 */
package com.brisarex.magicnotice.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.CallbackDefaults;
import app.text.EventBusUtils;
import app.text.ResourceStrings;
import app.text.ResultCallback;
import app.text.RxUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseActivity;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.databinding.ActivityImportTxtBinding;
import com.brisarex.magicnotice.ui.adapter.RandomTxtAdapter;
import com.brisarex.magicnotice.ui.model.RandomTxtInfo;

import app.repository.RandomTxtRepository;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@Route(path = "/app/activity/importTxt")
public class ImportTxtActivity extends BaseActivity<ActivityImportTxtBinding> {


    /**
     * Stays 9 when the launching Intent has no classifyId extra, and is written onto every entry
     * just before saving.
     */
    @Autowired
    int classifyId = 9;
    private RandomTxtAdapter adapter;


    // 启动文件选择Intent
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/plain"); // 设置文件类型为文本文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // onActivityResult never checks request code 1, so any RESULT_OK with data is treated as
        // the chosen file.
        startActivityForResult(intent, 1); // 1是请求码
    }

    private void loadTxtFile(Uri fileUri) {

        RxUtils.subscribe(new Callable<List<RandomTxtInfo>>() {
            @Override
            public List<RandomTxtInfo> call() throws Exception {
                try {

                    List<RandomTxtInfo> txtInfos = new ArrayList<>();
                    // try-with-resources closes both the stream and the reader, even when reading
                    // throws.
                    try (InputStream inputStream = getContentResolver().openInputStream(fileUri);
                         BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Empty lines are skipped and never produce an entry.
                        if (!TextUtils.isEmpty(line)) {
                            line = line.replace("\n", "");
                            // A line with no slash is filed under the app name as its category.
                            String classifyName = ResourceStrings.getString(R.string.app_name);
                            String txt = line;
                            // "分类/内容" 格式时拆出分类名
                            if (line.contains("/")) {
                                // Splits at the first slash only: "Work/a/b" gives category "Work"
                                // and text "a/b", and a leading slash gives an empty category.
                                classifyName = line.substring(0, line.indexOf("/"));
                                txt = line.substring(line.indexOf("/") + 1);
                            }
                            txtInfos.add(new RandomTxtInfo(classifyName, txt));
                        }

                    }

                    return txtInfos;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when something above threw, including openInputStream. The null
                // result makes onSuccess skip the update, so the list stays unchanged.
                return null;
            }
        }, new ResultCallback<List<RandomTxtInfo>>() {
            @Override
            public void onSuccess(List<RandomTxtInfo> bean) {
                if (bean != null) {
                    adapter.addItems(bean, true);
                    // The button shows the parsed count; for example, 12 lines give the complete
                    // text followed by "(12)".
                    binding.mbNext.setText(getString(R.string.complete) + "(" + bean.size() + ")");
                }
            }

            @Override
            public void onError(Throwable e) {
                CallbackDefaults.printError(this, e);
            }
        });

    }

    @Override
    protected void initData() {
        openFilePicker();
    }

    @Override
    protected void initView() {
        setTitleBar(getString(R.string.import_txt));
        adapter = new RandomTxtAdapter(this);
        adapter.setOnTxtClickListener(new RandomTxtAdapter.OnTxtClickListener() {
            @Override
            public void onTxtClick(int itemHash) {
                // 按 hashCode 找到被点击的条目并移除
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Entries are matched by hashCode, and break stops after the first match, so
                    // at most one entry is removed per tap.
                    if (adapter.getData().get(i).hashCode() == itemHash) {
                        adapter.removeItem(i);
                        break;
                    }
                }
                // Refreshes the label with the count left after removal, which may be zero.
                binding.mbNext.setText(getString(R.string.complete) + "(" + adapter.getItemCount() + ")");
            }
        });
        binding.rvImport.setAdapter(adapter);
        binding.rvImport.setLayoutManager(new LinearLayoutManager(this));
        binding.mbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<RandomTxtInfo> list = adapter.getData();
                if (list != null && list.size() > 0) {

                    // Every entry gets the routed classifyId before the bulk insert.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setClassifyId(classifyId);
                    }

                    // Loading stays visible until insertAll reports success or error, and both
                    // branches hide it.
                    showLoading();
                    RandomTxtRepository.insertAll(list, new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean bean) {
                            hideLoading();
                            // Posts event 8001 on the event bus before closing, so subscribers
                            // hear of the insert.
                            EventBusUtils.postEvent(new EventMessage<>(8001));
                            finishAct();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            // On failure the screen stays open with its list intact, so the user
                            // can press the button again.
                            CallbackDefaults.printError(this, e);
                        }
                    });
                } else {
                    finishAct();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves nothing to import, so the activity closes.
        if (resultCode == RESULT_OK && data != null) {
            Uri fileUri = data.getData();

            loadTxtFile(fileUri);

        } else {
            finishAct();
        }
    }


}
