/*
 * Shows a count for rule id 0 and, when tapped, offers two choices in a bottom sheet: open the hit
 * list for rule id 0, or pick a clean-time option. The chosen option value is kept in cleanTime
 * and also written to MMKV under "skey_no_hit_clean_time", and init reads it back, so the choice
 * survives new instances. The owner must call refreshCount to fill the count, and that call
 * returns its result through an asynchronous callback.
 */
package com.brisarex.magicnotice.ui.view;

import app.router.RouterHelper;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.ResultCallback;
import app.text.MmkvHelper;
import app.text.ResourceStrings;
import app.text.CallbackDefaults;
import app.toast.ToastManager;
import app.repository.ConfigRuleRepository;

import com.brisarex.common.dialog.BottomOptionDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.ui.dialog.SelectOptionsDialog;
import com.brisarex.magicnotice.ui.model.OptionModel;

import option.SelectOption;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 0命中
 */
public class NoHitRuleView extends FrameLayout {

    private TextView tvTitle, tvHitCount;

    /**
     * Holds the option value string, "0" when nothing is stored; it shares one key with init and
     * the selection callback.
     */
    private String cleanTime = "0";

    public NoHitRuleView(@NonNull Context context) {
        super(context);
        init();
    }

    public NoHitRuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoHitRuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NoHitRuleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Loaded before inflation so that the first dialog already shows the stored option.
        cleanTime = MmkvHelper.getInstance().getString2("skey_no_hit_clean_time", "0");

        LayoutInflater.from(getContext()).inflate(R.layout.view_no_hit_rule, this);

        tvTitle = findViewById(R.id.tv_title);
        tvHitCount = findViewById(R.id.tv_count);
        tvHitCount.getPaint().setFakeBoldText(true);
        // The whole view is the tap target, not a single child.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionsDialog();
            }
        });
    }

    private void showOptionsDialog() {
        // The list order fixes the dialog positions: 0 opens the hit list and 1 changes the clean
        // time.
        List<String> contentList = Arrays.asList(
                ResourceStrings.getString(R.string.all_check_no_hit_list),
                String.format(ResourceStrings.getString(R.string.no_hit_option_fmt), OptionModel.getNameByValue(cleanTime))
        );
        BottomOptionDialog.create(getContext(), contentList, new BottomOptionDialog.OptionListener() {
            @Override
            public void onClick(int position) {
                // Any position other than 0, which here can only be 1, opens the option selector.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    // Rule id 0 is the same id that refreshCount queries.
                    bundle.putInt("ruleId", 0);
                    RouterHelper.getInstance().navigateToPathWithBundle("/app/activity/ruleHitList", bundle);
                } else {
                    SelectOptionsDialog dialog = new SelectOptionsDialog(OptionModel.getModelList());
                    dialog.setOnCallback(new SelectOptionsDialog.OptionSelectCallback() {
                        @Override
                        public void onResult(int position, SelectOption option) {
                            // The in-memory value is updated together with storage, so the next
                            // dialog label and preselection match what is saved.
                            cleanTime = option.getValue();
                            MmkvHelper.getInstance().putString2("skey_no_hit_clean_time", cleanTime);
                            ToastManager.getInstance().showShort(
                                    String.format(ResourceStrings.getString(R.string.no_hit_changed_success_fmt),
                                            OptionModel.getNameByValue(cleanTime)));
                        }
                    });
                    // Preselects the current value so the user sees the active choice.
                    dialog.setSelectValue(cleanTime);
                    dialog.show(getContext());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void refreshCount() {
        // Asks for the count for rule id 0, the same rule the hit list opens.
        ConfigRuleRepository.getFilterCount(0, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // "#,###" groups thousands, so 1234567 shows as "1,234,567".
                DecimalFormat df = new DecimalFormat("#,###");
                tvHitCount.setText(df.format(data));
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only printed, and the count keeps its previous text.
                CallbackDefaults.printError(this, throwable);
            }
        });
    }
}
