/*
 * Declares one callback that reports changed data as an untyped object.
 */
package com.brisarex.magicnotice.ui.view.remind;

public interface IDataRemindCallback {
    void onViewChanged(Object data);
}
