/*
 * Creates a PickerDialog bound to the given Context.
 */
package com.brisarex.common.pick.dialog;

import android.content.Context;

public interface PickerDialogFactory {
    PickerDialog create(Context context);
}
