/*
 * Holds the income-and-expenses overview section's views (a SpendingColumnsView, a nested
 * loading-error binding and a title text), each stored once by the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView;

public abstract class ItemSpendingIncomeExpensesOverviewBinding extends ViewDataBinding {

    public final SpendingColumnsView columnsView;
    public final PartLoadingErrorPartialBinding loadingErrorBinding;
    public final TextView titleView;
    /**
     * The loading-error binding arrives already built; this class only keeps it.
     */
    protected ItemSpendingIncomeExpensesOverviewBinding(Object bindingComponent, View root, int localFieldCount
        , SpendingColumnsView columnsView
        , PartLoadingErrorPartialBinding loadingErrorBinding
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.columnsView = columnsView;
        this.loadingErrorBinding = loadingErrorBinding;
        this.titleView = titleView;
    }
}
