/*
 * Popup around a SelectColorView, attached to a dialog or a fragment, with no background, wrapped
 * width and a height of 80 dp. Unlike SelectColorDialog, it is fully set up in its constructors
 * with the default palette and stays open after a pick because autoDismiss is false. Picked
 * colours go to the callback given to setOnSelectCallback, which also sets the dismiss listener.
 */
package com.brisarex.magicnotice.ui.dialog;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.freeform.ColorStrings;
import app.text.SizeUtils;

import com.brisarex.common.dialog.BasePopupDialog;
import com.brisarex.magicnotice.databinding.PopupSelectColorBinding;
import com.brisarex.magicnotice.ui.view.SelectColorView;

import java.util.LinkedList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SelectColorPopup extends BasePopupDialog<PopupSelectColorBinding> {
    private String selectColor;
    private PopupColorSelectCallback colorCallback;
    private boolean autoDismiss = false;
    /**
     * Initialised before either constructor body runs, so setupColorView already sees the default
     * palette.
     */
    private List<String> colorList = ColorStrings.getDefaultColors();

    public interface PopupColorSelectCallback {
        void onSelect(String color);
    }

    public SelectColorPopup(Dialog dialog, String initColor) {
        super(dialog);
        this.selectColor = initColor;
        // Runs inside the constructor, so binding must already exist once super returns.
        setupColorView();
    }

    public SelectColorPopup(Fragment fragment, String initColor) {
        super(fragment);

        this.selectColor = initColor;
        setupColorView();
    }

    private void setupColorView() {
        setBackgroundColor(0);
        setWidth(-2);
        setHeight(SizeUtils.dpToPx(80.0f));
        setFitSize(false);

        binding.selectColor.setContext(getContext());
        binding.selectColor.setColorList(colorList);
        binding.selectColor.setEnableColorful(true);
        binding.selectColor.setEnableColorfulAlpha(false);
        binding.selectColor.setSelectColor(selectColor);
        binding.selectColor.setOnColorCallback(new SelectColorView.OnColorCallback() {
            @Override
            public void onSelect(String color) {
                if (colorCallback != null) {
                    colorCallback.onSelect(color);
                }
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Replaces the palette with a new list and pushes it to the view at once, since the view was
     * already set up. With withEmpty true, an empty string comes first, ahead of the defaults,
     * giving one more swatch than the default list.
     */
    public SelectColorPopup setColorListWithEmpty(boolean withEmpty) {
        colorList = new LinkedList<>();
        if (withEmpty) {
            colorList.add("");
        }
        colorList.addAll(ColorStrings.getDefaultColors());
        binding.selectColor.setColorList(colorList);
        return this;
    }

    /**
     * The dismiss listener is set together with the color callback.
     */
    public SelectColorPopup setOnSelectCallback(PopupColorSelectCallback callback,
                                                BasePopupWindow.OnDismissListener dismissListener) {
        // Each call overwrites the earlier callback; it is read at every pick, so it can be set
        // after construction.
        colorCallback = callback;
        setOnDismissListener(dismissListener);
        return this;
    }
}
