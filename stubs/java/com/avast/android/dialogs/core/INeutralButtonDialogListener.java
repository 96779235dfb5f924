// Stands in for com.avast.android.dialogs.core.INeutralButtonDialogListener (android-styled-dialogs; not
// served): told when the neutral button of a dialog with that request code is clicked.
package com.avast.android.dialogs.core;

public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
