/*
 * Keeps a list in which incoming items replace old entries that the SameChecker calls the same.
 * mergeItems and updateItem both remove old matches before adding. With clearBeforeUpdate set, the
 * list is emptied first, so each call replaces it outright. getItems returns the live list.
 */
package app.freeform;

import java.util.ArrayList;
import java.util.List;

public class DiffList<T> {

    public interface SameChecker<T> {

        boolean isSame(T one, T two);
    }

    private SameChecker<T> checker;
    private List<T> items = new ArrayList<>();
    private boolean clearBeforeUpdate = false;

    public DiffList(boolean clearBeforeUpdate, SameChecker<T> checker) {
        this.clearBeforeUpdate = clearBeforeUpdate;
        this.checker = checker;
    }

    public void mergeItems(List<T> update) {
        if (clearBeforeUpdate) {
            items.clear();
        }
        // Each update item removes every old item it matches, and j-- keeps the index on the
        // element that shifted into place. Example: items [A1,B1] and update [A2] with matching A
        // give [B1,A2]. Duplicates within update itself are all kept.
        for (int i = 0; i < update.size(); i++) {
            T remind = update.get(i);
            for (int j = 0; j < items.size(); j++) {
                T old = items.get(j);
                if (checker.isSame(old, remind)) {
                    items.remove(j);
                    j--;
                }
            }
        }
        items.addAll(update);
    }

    public List<T> getItems() {
        return items;
    }

    public void updateItem(T update, boolean append) {
        if (clearBeforeUpdate) {
            items.clear();
        }
        for (int i = 0; i < items.size(); i++) {
            T old = items.get(i);
            if (checker.isSame(old, update)) {
                items.remove(i);
                i--;
            }
        }
        // With append false the call only removes matches, so it acts as a delete.
        if (append) {
            items.add(update);
        }
    }
}
