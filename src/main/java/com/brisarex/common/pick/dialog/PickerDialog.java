/*
 * Marker type for dialogs that a PickerDialogFactory produces.
 */
package com.brisarex.common.pick.dialog;

public interface PickerDialog {
}
