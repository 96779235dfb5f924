/*
 * Holds the views of the income-versus-expenses block: layouts and amount views for income and for
 * expenses, the difference amount, a trend icon and a label. The spending chart binding embeds it
 * as a nested binding and reaches these views through it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSpendingIncomeExpensesDifferenceBinding extends ViewDataBinding {

    public final LinearLayout incomeLayout;
    public final AmountCurrencyTextView incomeAmount;
    public final LinearLayout expensesLayout;
    public final AmountCurrencyTextView expensesAmount;
    public final AmountCurrencyTextView differenceAmount;
    public final ImageView trendIcon;
    public final TextView differenceLabel;
    /**
     * localFieldCount goes to ViewDataBinding unchanged, and each view is stored once in a final
     * field.
     */
    protected ItemSpendingIncomeExpensesDifferenceBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout incomeLayout
        , AmountCurrencyTextView incomeAmount
        , LinearLayout expensesLayout
        , AmountCurrencyTextView expensesAmount
        , AmountCurrencyTextView differenceAmount
        , ImageView trendIcon
        , TextView differenceLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.incomeLayout = incomeLayout;
        this.incomeAmount = incomeAmount;
        this.expensesLayout = expensesLayout;
        this.expensesAmount = expensesAmount;
        this.differenceAmount = differenceAmount;
        this.trendIcon = trendIcon;
        this.differenceLabel = differenceLabel;
    }
}
