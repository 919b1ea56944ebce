/*
 * Bottom dialog for editing a list of colored keywords shown as tags in a flex layout. The caller
 * passes the starting list and a result callback before the view is built, and initView loads that
 * list into the adapter. Tapping add turns the typed text into a keyword with the circle's current
 * color, tapping a tag removes it, and the circle opens a color popup above itself. Confirm
 * returns the adapter's data while the all button returns an empty list; both close the dialog
 * before calling back.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.toast.ToastManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.magicnotice.R;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.dialog.BaseBottomDialog;
import com.brisarex.magicnotice.databinding.DialogKeywordInputBinding;
import com.brisarex.magicnotice.ui.adapter.KeyWordInfoAdapter;
import com.brisarex.magicnotice.ui.model.KeywordInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class KeywordInputDialog extends BaseBottomDialog<DialogKeywordInputBinding> {

    /**
     * Read only at the end of initView, so setHaveInputList must be called before the view is
     * built to have any effect.
     */
    private List<KeywordInfo> haveInputList = new ArrayList<>();

    private KeyWordInfoAdapter keyWordInfoAdapter;

    private KeywordResultCallback onCallback;

    //初始化
    @Override
    public void initView() {

        binding.rvTag.setLayoutManager(new FlexboxLayoutManager(getContext()));
        keyWordInfoAdapter = new KeyWordInfoAdapter(getContext());
        binding.rvTag.setAdapter(keyWordInfoAdapter);
        keyWordInfoAdapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tap on any tag removes it at once, with no confirmation.
                keyWordInfoAdapter.removeItem(position);
            }
        });
        // Starting color for new keywords until the popup picks another one.
        binding.circleColorView.setColor("#0081FF");
        binding.circleColorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup opens with the current color; onSelect repaints the circle, and the
                // add button later reads its color from there. The dismiss listener does nothing.
                new SelectColorPopup(KeywordInputDialog.this, binding.circleColorView.getColorHex())
                        .setOnSelectCallback(new SelectColorPopup.PopupColorSelectCallback() {
                            @Override
                            public void onSelect(String color) {
                                binding.circleColorView.setColor(color);
                            }
                        }, new BasePopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                            }
                        }).setOutSideDismiss(true).setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                        .showPopupWindow(view);
            }
        });
        binding.tvTagAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = binding.etTag.getText().toString();
                // Checked before the empty test and returns before the field is cleared, so the
                // user can edit the text and try again.
                if (keyword.contains("、")) {
                    ToastManager.getInstance().showLongRes(R.string.text_keyword_need_replace_char);
                    return;
                }
                if (!TextUtils.isEmpty(keyword)) {
                    // The new keyword is wrapped in a one-element list and takes the circle's
                    // current color hex, e.g. "sale" with the default becomes ("sale", "#0081FF").
                    keyWordInfoAdapter.setData(Arrays.asList(new KeywordInfo[]{new KeywordInfo(keyword, binding.circleColorView.getColorHex())}));
                } else {
                    ToastManager.getInstance().showLongRes(R.string.text_input_tag_content);
                }
                // Reached after a successful add and after the empty-input toast, but not after
                // the separator rejection.
                binding.etTag.setText("");
            }
        });
        binding.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                if (onCallback != null) {
                    // A new empty list, not null, so the callback can always iterate the result.
                    onCallback.onResult(new ArrayList<KeywordInfo>());
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
                if (onCallback != null) {
                    // Hands over the adapter's own data list as returned by getData.
                    onCallback.onResult(keyWordInfoAdapter.getData());
                }
            }
        });
        keyWordInfoAdapter.addItems(haveInputList, true);
    }

    /**
     * Keeps the reference as given, without copying it.
     */
    public void setHaveInputList(List<KeywordInfo> haveInputList) {
        this.haveInputList = haveInputList;
    }

    public void setOnCallback(KeywordResultCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface KeywordResultCallback {

        void onResult(List<KeywordInfo> resultList);
    }
}
