/*
 * Declares nine typed child views of a data-bound list item. These include a TatraProgressView and
 * two AmountCurrencyTextViews, named amount and goalAmount. It also provides inflate helpers that
 * hand the actual creation to the data binding library, which picks the concrete subclass for the
 * layout resource.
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
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class ItemSavingsListSavingWithSingleGoalBinding extends ViewDataBinding {

    public final ImageView icon;
    public final Guideline guideline;
    /**
     * An inner ConstraintLayout child, not the view that getRoot returns.
     */
    public final ConstraintLayout container;
    public final AmountCurrencyTextView amount;
    public final TextView title;
    public final TextView subtitle;
    public final TatraProgressView progress;
    public final AmountCurrencyTextView goalAmount;
    public final View divider;

    /**
     * Called by the concrete subclass with views it has already cast. Because the fields are
     * final, the set of views is fixed for the life of the binding.
     */
    protected ItemSavingsListSavingWithSingleGoalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, Guideline guideline, ConstraintLayout container, AmountCurrencyTextView amount, TextView title, TextView subtitle, TatraProgressView progress, AmountCurrencyTextView goalAmount, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.guideline = guideline;
        this.container = container;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.goalAmount = goalAmount;
        this.divider = divider;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers need not supply one.
     */
    public static ItemSavingsListSavingWithSingleGoalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSavingsListSavingWithSingleGoalBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Casts the library's result to this type. The layout resource must therefore map to a
        // subclass of this binding, or a ClassCastException is thrown.
        return (ItemSavingsListSavingWithSingleGoalBinding) ViewDataBinding.inflateInternal(inflater, 2131559081, parent, attachToParent, bindingComponent);
    }
}
