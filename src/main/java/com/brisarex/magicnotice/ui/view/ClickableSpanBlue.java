package com.brisarex.magicnotice.ui.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Default link look: no underline and colour #0091FF. Subclasses supply onClick.
 */
public abstract class ClickableSpanBlue extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#0091FF"));
    }
}
