/*
 * Exposes a LinearLayout root view through getRoot, the one view this binding holds.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the account picker item.
 */
public final class ItemAccountPickerBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
