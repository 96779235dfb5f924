/*
 * Declares the typed view handles of the month page of the date picker sheet: two LinearLayouts,
 * an amount view, a date view, a button and a label. BottomSheetDatePickerBindingImpl holds an
 * instance of this type as a contained child binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraDateView;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class BottomSheetDatePickerMonthBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TatraFormattedTextView amountView;
    public final TatraDateView dateView;
    public final LinearLayout buttonsLayout;
    public final AppCompatButton button;
    public final TextView label;

    /**
     * Parameter order differs from field order, so subclasses must pass views by position in this
     * order. Each field is assigned once from its matching argument.
     */
    protected BottomSheetDatePickerMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout, TatraDateView dateView, AppCompatButton button, TextView label,
            LinearLayout buttonsLayout, TatraFormattedTextView amountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.amountView = amountView;
        this.dateView = dateView;
        this.buttonsLayout = buttonsLayout;
        this.button = button;
        this.label = label;
    }
}
