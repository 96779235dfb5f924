/*
 * Holds final references to the views of an account-detail layout, so callers reach them without
 * lookups. These include amount views with their labels, the row layouts that go with them,
 * CopyTextView fields for the account number, IBAN, SWIFT and note, a status text and a footer
 * row. A concrete subclass finds the views in the inflated tree and passes them to the protected
 * constructor. That constructor hands the binding component, root and observed-field count to
 * ViewDataBinding before it stores each view. Nothing here reads or changes the views after that.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class AccountDetailAccBinding extends ViewDataBinding {
    /**
     * Available, balance, blocked and credit limit each have an amount, a label and a row field.
     * Booked, interest, reserved and total have only an amount and a row. Swift and note each have
     * a CopyTextView and a row.
     */
    @NonNull
    public final AmountCurrencyTextView availableAmount;

    @NonNull
    public final TextView availableLabel;

    @NonNull
    public final LinearLayout availableRow;

    @NonNull
    public final AmountCurrencyTextView balanceAmount;

    @NonNull
    public final TextView balanceLabel;

    @NonNull
    public final LinearLayout balanceRow;

    @NonNull
    public final AmountCurrencyTextView blockedAmount;

    @NonNull
    public final TextView blockedLabel;

    @NonNull
    public final LinearLayout blockedRow;

    @NonNull
    public final AmountCurrencyTextView bookedAmount;

    @NonNull
    public final LinearLayout bookedRow;

    @NonNull
    public final CopyTextView accountNumberText;

    @NonNull
    public final AmountCurrencyTextView creditLimitAmount;

    @NonNull
    public final TextView creditLimitLabel;

    @NonNull
    public final LinearLayout creditLimitRow;

    @NonNull
    public final AmountCurrencyTextView interestAmount;

    @NonNull
    public final LinearLayout interestRow;

    @NonNull
    public final CopyTextView ibanText;

    @NonNull
    public final AmountCurrencyTextView reservedAmount;

    @NonNull
    public final LinearLayout reservedRow;

    @NonNull
    public final CopyTextView swiftText;

    @NonNull
    public final LinearLayout swiftRow;

    @NonNull
    public final AmountCurrencyTextView totalAmount;

    @NonNull
    public final LinearLayout totalRow;

    @NonNull
    public final CopyTextView noteText;

    @NonNull
    public final LinearLayout noteRow;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout statusRow;

    @NonNull
    public final LinearLayout footerRow;

    protected AccountDetailAccBinding(
            @Nullable final Object bindingComponent,
            @NonNull final View root,
            final int localFieldCount,
            @NonNull final AmountCurrencyTextView availableAmount,
            @NonNull final TextView availableLabel,
            @NonNull final LinearLayout availableRow,
            @NonNull final AmountCurrencyTextView balanceAmount,
            @NonNull final TextView balanceLabel,
            @NonNull final LinearLayout balanceRow,
            @NonNull final AmountCurrencyTextView blockedAmount,
            @NonNull final TextView blockedLabel,
            @NonNull final LinearLayout blockedRow,
            @NonNull final AmountCurrencyTextView bookedAmount,
            @NonNull final LinearLayout bookedRow,
            @NonNull final CopyTextView accountNumberText,
            @NonNull final AmountCurrencyTextView creditLimitAmount,
            @NonNull final TextView creditLimitLabel,
            @NonNull final LinearLayout creditLimitRow,
            @NonNull final AmountCurrencyTextView interestAmount,
            @NonNull final LinearLayout interestRow,
            @NonNull final CopyTextView ibanText,
            @NonNull final AmountCurrencyTextView reservedAmount,
            @NonNull final LinearLayout reservedRow,
            @NonNull final CopyTextView swiftText,
            @NonNull final LinearLayout swiftRow,
            @NonNull final AmountCurrencyTextView totalAmount,
            @NonNull final LinearLayout totalRow,
            @NonNull final CopyTextView noteText,
            @NonNull final LinearLayout noteRow,
            @NonNull final TextView statusText,
            @NonNull final LinearLayout statusRow,
            @NonNull final LinearLayout footerRow
    ) {
        // ViewDataBinding must be set up before any field is assigned. localFieldCount sizes its
        // table of observed fields, and AccountDetailAccBindingImpl passes 0 because it observes
        // none.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned once and is final, so it cannot be replaced after construction;
        // showing a different view needs a new binding.
        this.availableAmount = availableAmount;
        this.availableLabel = availableLabel;
        this.availableRow = availableRow;
        this.balanceAmount = balanceAmount;
        this.balanceLabel = balanceLabel;
        this.balanceRow = balanceRow;
        this.blockedAmount = blockedAmount;
        this.blockedLabel = blockedLabel;
        this.blockedRow = blockedRow;
        this.bookedAmount = bookedAmount;
        this.bookedRow = bookedRow;
        this.accountNumberText = accountNumberText;
        this.creditLimitAmount = creditLimitAmount;
        this.creditLimitLabel = creditLimitLabel;
        this.creditLimitRow = creditLimitRow;
        this.interestAmount = interestAmount;
        this.interestRow = interestRow;
        this.ibanText = ibanText;
        this.reservedAmount = reservedAmount;
        this.reservedRow = reservedRow;
        this.swiftText = swiftText;
        this.swiftRow = swiftRow;
        this.totalAmount = totalAmount;
        this.totalRow = totalRow;
        this.noteText = noteText;
        this.noteRow = noteRow;
        this.statusText = statusText;
        this.statusRow = statusRow;
        this.footerRow = footerRow;
    }
}
