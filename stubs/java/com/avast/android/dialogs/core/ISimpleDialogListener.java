// Stands in for com.avast.android.dialogs.core.ISimpleDialogListener (android-styled-dialogs; not
// served): a listener for all three buttons of a simple dialog.
package com.avast.android.dialogs.core;

public interface ISimpleDialogListener
        extends IPositiveButtonDialogListener, INegativeButtonDialogListener, INeutralButtonDialogListener {
}
