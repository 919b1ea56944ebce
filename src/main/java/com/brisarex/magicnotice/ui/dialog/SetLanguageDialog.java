package com.brisarex.magicnotice.ui.dialog;

import app.text.MmkvHelper;

import com.blankj.utilcode.util.LanguageUtils;
import com.brisarex.common.dialog.BaseBottomSheetDialog;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.DialogSetLanguageBinding;

import java.util.Locale;

/**
 * Lets the user switch between Chinese and English. The choice is stored under "ikey_language" as
 * 1 for Chinese and 2 for English.
 */
public class SetLanguageDialog extends BaseBottomSheetDialog<DialogSetLanguageBinding> {
    @Override
    public void initView() {
        Locale language = LanguageUtils.getAppliedLanguage();
        if (language == null) {
            language =LanguageUtils.getSystemLanguage();
        }
        // Only a Simplified Chinese locale (zh_CN, with or without a script tag, or zh with the Hans
        // script) highlights Chinese. Any other non-null locale, such as plain "zh" or "zh_TW",
        // highlights English. When both lookups give null, Chinese is highlighted.
        if (language != null && !("zh".equals(language.getLanguage())
                && ("CN".equals(language.getCountry()) || "Hans".equals(language.getScript())))) {
            binding.tvEnglishTitle.setTextColor(getResources().getColor(R.color.app_theme));
            binding.tvEnglishTitle.getPaint().setFakeBoldText(true);
        } else {
            binding.tvChineseTitle.setTextColor(getResources().getColor(R.color.app_theme));
            binding.tvChineseTitle.getPaint().setFakeBoldText(true);
        }
        binding.clChinese.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                LanguageUtils.applyLanguage(Locale.CHINA);
                MmkvHelper.getInstance().putInt2("ikey_language", 1);
                close();
            }
        });

        binding.clEnglish.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                LanguageUtils.applyLanguage(Locale.ENGLISH);
                MmkvHelper.getInstance().putInt2("ikey_language", 2);
                close();
            }
        });
    }
}
