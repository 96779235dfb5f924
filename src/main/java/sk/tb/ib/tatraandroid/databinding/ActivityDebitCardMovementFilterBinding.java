/*
 * Declares the view references of the debit card movement filter layout and its static inflate
 * entry points; a subclass fills the final fields from the mapped view tree through the protected
 * constructor. Callers inflate it, then reach the toolbar include, the two label edits, the two
 * buttons, the value selector and the start and end date fields directly.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class ActivityDebitCardMovementFilterBinding extends ViewDataBinding {

    public final PartToolbarActivityBinding toolbar;
    public final LabelEditText firstLabelEdit;
    public final LabelEditText secondLabelEdit;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final ValueSelectorView valueSelector;
    public final DateFieldView startDateField;
    public final DateFieldView endDateField;

    /**
     * localFieldCount is forwarded so ViewDataBinding can size its observable-field tracking; each
     * view argument is stored once and never reassigned.
     */
    protected ActivityDebitCardMovementFilterBinding(Object bindingComponent, View root, int localFieldCount, PartToolbarActivityBinding toolbar, LabelEditText firstLabelEdit, LabelEditText secondLabelEdit, AppCompatButton firstButton, AppCompatButton secondButton, ValueSelectorView valueSelector, DateFieldView startDateField, DateFieldView endDateField) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.firstLabelEdit = firstLabelEdit;
        this.secondLabelEdit = secondLabelEdit;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.valueSelector = valueSelector;
        this.startDateField = startDateField;
        this.endDateField = endDateField;
    }

    public static ActivityDebitCardMovementFilterBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDebitCardMovementFilterBinding inflate(LayoutInflater inflater, Object component) {
        // With parent null and attachToParent false, the returned root is detached, and the caller
        // adds it to a window or container.
        return (ActivityDebitCardMovementFilterBinding)inflateInternal(inflater, R.layout.activity_debit_card_movement_filter, null, false, component);
    }
}
