/*
 * Declares typed handles for one row of the product picker: a check box, a left-offset divider
 * include and two text views. Callers inflate it with either static method, and the concrete
 * subclass assigns every view once through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetProductPickerItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    /**
     * The divider is an include binding and may be null when the row layout has no such view.
     */
    public final DividerOffsetLeftBinding divider;
    public final TextView titleText;
    public final TextView subtitleText;

    protected BottomSheetProductPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, DividerOffsetLeftBinding divider, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static BottomSheetProductPickerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil's default component, which is null unless the app installed one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static BottomSheetProductPickerItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object _bindingComponent) {
        // The result is cast to this type unchecked, so the layout must map to a subclass of this
        // class.
        return ViewDataBinding.inflateInternal(inflater, 2131558590, parent, attachToParent, _bindingComponent);
    }
}
