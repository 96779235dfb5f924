// Stands in for com.avast.android.dialogs.core.INegativeButtonDialogListener (android-styled-dialogs; not
// served): told when the negative button of a dialog with that request code is clicked.
package com.avast.android.dialogs.core;

public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
