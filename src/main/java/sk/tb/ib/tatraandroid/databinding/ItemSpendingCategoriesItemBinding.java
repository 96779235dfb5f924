/*
 * Holds the typed views of one spending-category row: an icon, title and subtitle texts, two
 * amount views, a percentage text, a progress view, an arrow, a barrier and a nested divider
 * binding. The static inflate methods build the row from its layout resource. The concrete
 * subclass assigns every field once in the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class ItemSpendingCategoriesItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final AmountCurrencyTextView amountView;
    public final Barrier barrier;
    public final AmountCurrencyTextView secondAmountView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView arrowView;
    public final TatraProgressView progressView;
    /**
     * Nested binding for a divider include; the subclass sets it to null when that view is
     * missing.
     */
    public final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding;
    public final TextView percentView;
    /**
     * Subclasses must pass arguments in this exact order. The public fields are final, so they
     * keep the references passed here.
     */
    protected ItemSpendingCategoriesItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, AmountCurrencyTextView amountView, Barrier barrier
        , AmountCurrencyTextView secondAmountView, TextView titleView, TextView subtitleView
        , ImageView arrowView, TatraProgressView progressView, DividerOffsetLeftWithGreyBackgroundBinding dividerBinding
        , TextView percentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.amountView = amountView;
        this.barrier = barrier;
        this.secondAmountView = secondAmountView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.arrowView = arrowView;
        this.progressView = progressView;
        this.dividerBinding = dividerBinding;
        this.percentView = percentView;
    }


    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent, which is null unless
     * one has been set, and shares the single path below.
     */
    @NonNull
    public static ItemSpendingCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates item_spending_categories_item with the given root and attach flag.
     * It returns the binding DataBindingUtil builds for that layout id, cast to this type.
     */
    @NonNull
    public static ItemSpendingCategoriesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpendingCategoriesItemBinding>inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.item_spending_categories_item, root, attachToRoot, component);
    }
}
