/*
 * Declares the typed handles of the date picker bottom sheet. These include the month and period
 * child bindings, a divider, the FrameLayout container, the tabs and the title. It also declares
 * factories that inflate the bottom_sheet_date_picker layout through the data-binding runtime. The
 * runtime returns the concrete subclass, which links the two child bindings into its own rebind
 * cycle.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.view.RoundedDivider;

public abstract class BottomSheetDatePickerBinding extends ViewDataBinding {
    public final BottomSheetDatePickerMonthBinding monthBinding;
    public final RoundedDivider divider;
    public final BottomSheetDatePickerPeriodBinding periodBinding;
    public final FrameLayout container;
    public final TabLayout tabs;
    public final TextView title;

    /**
     * monthBinding and periodBinding are bindings rather than views; they are set once and never
     * replaced.
     */
    protected BottomSheetDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomSheetDatePickerMonthBinding monthBinding, RoundedDivider divider, BottomSheetDatePickerPeriodBinding periodBinding,
            FrameLayout container, TabLayout tabs, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthBinding = monthBinding;
        this.divider = divider;
        this.periodBinding = periodBinding;
        this.container = container;
        this.tabs = tabs;
        this.title = title;
    }
    public static BottomSheetDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the runtime's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the runtime registering this layout to a subclass of this type.
        return (BottomSheetDatePickerBinding)ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.bottom_sheet_date_picker, root, attachToRoot, bindingComponent);
    }
}
