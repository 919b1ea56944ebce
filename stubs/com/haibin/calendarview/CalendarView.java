/*
 * Stand-in for com.haibin.calendarview.CalendarView (com.haibin:calendarview), which no registry
 * here serves: a plain month grid (Sunday first) with multi-select, a selectable range, and a
 * horizontal swipe to the next or previous month. Only the members the repeat editors call.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashSet;
import java.util.Set;

public class CalendarView extends View {

    public interface OnCalendarMultiSelectListener {
        /**
         * A tap selected or unselected this day; curSize is the selection size after the tap.
         */
        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);

        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /**
     * The largest selection is fixed at Integer.MAX_VALUE and no method here changes it, so this
     * stub never calls onMultiSelectOutOfSize; in the library a maximum can be set, and that
     * callback fires once the selection has reached it.
     */
    private static final int MAX_MULTI_SELECT = Integer.MAX_VALUE;
    private static final int ROWS = 6;

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private int minKey = 0, maxKey = Integer.MAX_VALUE;
    private final Set<Integer> selected = new HashSet<>();
    private OnCalendarMultiSelectListener multiSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        showYear = curYear;
        showMonth = curMonth;
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    toggle(day);
                }
                return day > 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int months = showYear * 12 + showMonth - 1 + (velocityX < 0 ? 1 : -1);
                showMonth(months / 12, months % 12 + 1);
                return true;
            }
        });
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        multiSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Days outside minYear-minMonth-minDay .. maxYear-maxMonth-maxDay cannot be selected.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        invalidate();
    }

    /**
     * Adds the days to the selection without telling the listener; days already selected stay.
     */
    public void putMultiSelect(Calendar... calendars) {
        for (Calendar calendar : calendars) {
            selected.add(calendar.toKey());
        }
        invalidate();
    }

    /**
     * Drops every selected day.
     */
    public void clearMultiSelect() {
        selected.clear();
        invalidate();
    }

    /**
     * Shows the month of this day.
     */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        if (year == showYear && month == showMonth) {
            return;
        }
        showYear = year;
        showMonth = month;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void toggle(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(showYear);
        calendar.setMonth(showMonth);
        calendar.setDay(day);
        int key = calendar.toKey();
        if (!selected.remove(key)) {
            if (key < minKey || key > maxKey) {
                if (multiSelectListener != null) {
                    multiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
                }
                return;
            }
            selected.add(key);
        }
        invalidate();
        if (multiSelectListener != null) {
            multiSelectListener.onCalendarMultiSelect(calendar, selected.size(), MAX_MULTI_SELECT);
        }
    }

    /**
     * Column of the 1st of the shown month, 0 for Sunday.
     */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(showYear, showMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return getWidth() / 7f;
    }

    private float cellHeight() {
        return getHeight() / (ROWS + 1f);
    }

    /**
     * The day of the shown month under a point, or 0 for the week header and empty cells.
     */
    private int dayAt(float x, float y) {
        int row = (int) (y / cellHeight()) - 1;
        int column = Math.min(6, (int) (x / cellWidth()));
        int day = row * 7 + column - firstColumn() + 1;
        return row < 0 || day < 1 || day > daysInMonth() ? 0 : day;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (320 * density) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = (int) Math.min(width / 7f, 44 * density);
        setMeasuredDimension(width, resolveSize(cell * (ROWS + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = cellWidth();
        float cellHeight = cellHeight();
        paint.setTextSize(cellHeight * 0.36f);
        float textOffset = -(paint.descent() + paint.ascent()) / 2;
        String[] weekdays = new DateFormatSymbols(getResources().getConfiguration().getLocales().get(0))
                .getShortWeekdays();
        paint.setColor(Color.parseColor("#989CA8"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekdays[i + 1], cellWidth * (i + 0.5f), cellHeight / 2 + textOffset, paint);
        }
        int first = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = cellHeight * (cell / 7 + 1.5f);
            int key = showYear * 10000 + showMonth * 100 + day;
            boolean today = showYear == curYear && showMonth == curMonth && day == curDay;
            if (selected.contains(key)) {
                paint.setColor(Color.parseColor("#0081FF"));
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.42f, paint);
                paint.setColor(Color.WHITE);
            } else if (key < minKey || key > maxKey) {
                paint.setColor(Color.parseColor("#C2C3C6"));
            } else {
                paint.setColor(today ? Color.parseColor("#0081FF") : Color.parseColor("#333333"));
            }
            paint.setFakeBoldText(today);
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, paint);
            paint.setFakeBoldText(false);
        }
    }
}
