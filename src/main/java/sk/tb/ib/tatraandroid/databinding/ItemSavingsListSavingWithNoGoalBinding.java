/*
 * Holds seven typed child views of a data-bound list item, among them a Guideline. It also
 * provides inflate helpers that let the data binding library create the concrete binding. The
 * ConstraintLayout field named root is a child view, separate from the binding's own root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSavingsListSavingWithNoGoalBinding extends ViewDataBinding {

    public final ImageView icon;
    public final Guideline guideline;
    /**
     * This is an inner container, not the binding root. getRoot returns the outer view that was
     * passed as _root.
     */
    public final ConstraintLayout root;
    public final AmountCurrencyTextView amount;
    public final TextView title;
    public final TextView subtitle;
    public final View divider;

    /**
     * A subclass must pass every view here, because the fields are final and cannot be filled in
     * later.
     */
    protected ItemSavingsListSavingWithNoGoalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, Guideline guideline, ConstraintLayout root, AmountCurrencyTextView amount, TextView title, TextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.guideline = guideline;
        this.root = root;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemSavingsListSavingWithNoGoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSavingsListSavingWithNoGoalBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Casts whatever binding the library creates for this layout, so the mapped class must
        // extend this type.
        return (ItemSavingsListSavingWithNoGoalBinding) ViewDataBinding.inflateInternal(inflater, 2131559080, parent, attachToParent, bindingComponent);
    }
}
