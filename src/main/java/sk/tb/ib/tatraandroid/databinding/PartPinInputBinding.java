package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the PIN field that the PIN login screen includes.
 */
public abstract class PartPinInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText pinInput;

    protected PartPinInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText pinInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinInput = pinInput;
    }

    @NonNull
    public static PartPinInputBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.part_pin_input, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
