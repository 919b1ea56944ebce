package com.brisarex.common.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动选择器：竖直列表，停止滚动时对齐到整行，选择线所在行为选中项。
 * <p>
 * Vertical list whose adapter is an IPickerViewOperation: when a scroll stops the rows are
 * aligned, the row at the adapter's selected offset is the selected one, and two lines mark it.
 */
public class ScrollPickerView extends RecyclerView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollPickerView(@NonNull Context context) {
        this(context, null);
    }

    public ScrollPickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public void scrollToPosition(int position) {
                // The position goes to the top row, so the item selectedItemOffset rows further
                // down, the data item of the same index, stands on the selection line.
                scrollToPositionWithOffset(position, 0);
            }
        });
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    private IPickerViewOperation operation() {
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }

    private int itemHeight() {
        IPickerViewOperation operation = operation();
        return operation == null ? 0 : getHeight() / operation.getVisibleItemNumber();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || getChildCount() == 0) return;
        View first = getChildAt(0);
        int top = getLayoutManager().getDecoratedTop(first);
        // Aligns to whole rows first; the selection is reported once the rows stand still.
        if (top != 0) {
            smoothScrollBy(0, -top < itemHeight() / 2 ? top : itemHeight() + top);
        } else {
            updateSelection();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSelection();
    }

    /**
     * Styles every visible row as selected or not and reports the selected one.
     */
    private void updateSelection() {
        IPickerViewOperation operation = operation();
        if (operation == null || getChildCount() == 0) return;
        int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        View selected = getLayoutManager().findViewByPosition(first + operation.getSelectedItemOffset());
        for (int i = 0; i < getChildCount(); i++) {
            operation.updateView(getChildAt(i), getChildAt(i) == selected);
        }
        if (selected != null && getAdapter() instanceof ScrollPickerAdapter) {
            ((ScrollPickerAdapter<?>) getAdapter()).notifySelected(selected);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IPickerViewOperation operation = operation();
        if (operation == null) return;
        linePaint.setColor(operation.getLineColor());
        float top = itemHeight() * operation.getSelectedItemOffset();
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight(), getWidth(), top + itemHeight(), linePaint);
    }
}
