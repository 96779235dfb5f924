/*
 * Wraps a RadioButton root view and returns it through the ViewBinding getRoot contract.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

public final class ItemRepaymentBinding implements ViewBinding {

    private RadioButton rootView;

    @Override
    public RadioButton getRoot() {
        return rootView;
    }
}
