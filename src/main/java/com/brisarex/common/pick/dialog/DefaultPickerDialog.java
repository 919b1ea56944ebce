package com.brisarex.common.pick.dialog;

/**
 * The PickerDialog a picker gets when neither a dialog nor defaultDialogFactory is given. The
 * pickers of this app are embedded through getContainer(), so nothing shows it.
 */
public class DefaultPickerDialog implements PickerDialog {
}
