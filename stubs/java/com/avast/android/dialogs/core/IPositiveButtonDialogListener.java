// Stands in for com.avast.android.dialogs.core.IPositiveButtonDialogListener (android-styled-dialogs; not
// served): told when the positive button of a dialog with that request code is clicked.
package com.avast.android.dialogs.core;

public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
