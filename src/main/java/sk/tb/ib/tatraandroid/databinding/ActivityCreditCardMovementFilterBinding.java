/*
 * Declares the typed handle to a filter screen: an included toolbar binding plus two LinearLayout
 * containers, two LabelEditText fields, two ValueSelectorView selectors, a checkbox and two
 * buttons, each a non-null public final field assigned once by the protected constructor.
 * Instances come from the static inflate overloads, which call ViewDataBinding.inflateInternal
 * with no parent and without attaching, so the caller places the root; the one-argument form uses
 * DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

@SuppressWarnings("unchecked")
public abstract class ActivityCreditCardMovementFilterBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final LabelEditText fromDateField;

    @NonNull
    public final LabelEditText toDateField;

    @NonNull
    public final LinearLayout amountContainer;

    @NonNull
    public final ValueSelectorView typeSelector;

    @NonNull
    public final AppCompatButton resetButton;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final CheckBox pendingOnlyCheckBox;

    @NonNull
    public final ValueSelectorView categorySelector;

    /**
     * Parameter order matches field order, while the subclass passes array slots in a different
     * order, so keep both in step when adding a view.
     */
    protected ActivityCreditCardMovementFilterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            LinearLayout filterContainer, LabelEditText fromDateField,
            LabelEditText toDateField, LinearLayout amountContainer,
            ValueSelectorView typeSelector, AppCompatButton resetButton,
            AppCompatButton applyButton, CheckBox pendingOnlyCheckBox,
            ValueSelectorView categorySelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.filterContainer = filterContainer;
        this.fromDateField = fromDateField;
        this.toDateField = toDateField;
        this.amountContainer = amountContainer;
        this.typeSelector = typeSelector;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
        this.pendingOnlyCheckBox = pendingOnlyCheckBox;
        this.categorySelector = categorySelector;
    }

    public static ActivityCreditCardMovementFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * A null parent with attachToParent false means no container's layout params are applied to
     * the root.
     */
    @NonNull
    public static ActivityCreditCardMovementFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558444, null, false, component);
    }
}
