package com.brisarex.magicnotice.ui.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The usual answers of a DefaultItemTouchHelperCallback.OnItemTouchCallbackListener: nothing
 * happens after a move or a swipe, long-press drag is on and swiping is off.
 */
public class ItemTouchCallbackDefaults {

    public static void defaultOnMoved(DefaultItemTouchHelperCallback.OnItemTouchCallbackListener listener, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
    }

    public static void defaultOnSwiped(DefaultItemTouchHelperCallback.OnItemTouchCallbackListener listener, int position) {
    }

    public static boolean defaultLongPressDragEnabled(DefaultItemTouchHelperCallback.OnItemTouchCallbackListener listener) {
        return true;
    }

    public static boolean defaultSwipeEnabled(DefaultItemTouchHelperCallback.OnItemTouchCallbackListener listener) {
        return false;
    }
}
