/*
 * Declares the binding type for the item_investment_saving_detail layout. It exposes five
 * LinearLayout rows alongside four CopyTextView fields and one AmountCurrencyTextView. Callers
 * reach the views through the public final fields and create instances through the inflate
 * overloads, while the subclass decides which inflated view lands in which field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class ItemInvestmentSavingDetailBinding extends ViewDataBinding {
    @NonNull
    public final CopyTextView amountDescriptionText;
    @NonNull
    public final LinearLayout amountRow;
    @NonNull
    public final CopyTextView amountText;
    @NonNull
    public final LinearLayout amountTextRow;
    @NonNull
    public final CopyTextView secondPartnerText;
    @NonNull
    public final LinearLayout secondPartnerTextRow;
    @NonNull
    public final CopyTextView secondPartnerTitleText;
    @NonNull
    public final LinearLayout secondPartnerTitleTextRow;
    @NonNull
    public final AmountCurrencyTextView valueText;
    @NonNull
    public final LinearLayout valueTextRow;

    /**
     * Parameters come in pairs, a text view and then a row, which differs from the order of the
     * field declarations. Each is assigned by position, so subclasses must pass arguments in this
     * parameter order.
     */
    protected ItemInvestmentSavingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CopyTextView amountDescriptionText, LinearLayout amountRow
            , CopyTextView amountText, LinearLayout amountTextRow
            , CopyTextView secondPartnerText, LinearLayout secondPartnerTextRow
            , CopyTextView secondPartnerTitleText, LinearLayout secondPartnerTitleTextRow
            , AmountCurrencyTextView valueText, LinearLayout valueTextRow
    ) {
        // The base constructor records the component, the root and how many observable fields are
        // tracked, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountDescriptionText = amountDescriptionText;
        this.amountRow = amountRow;
        this.amountText = amountText;
        this.amountTextRow = amountTextRow;
        this.secondPartnerText = secondPartnerText;
        this.secondPartnerTextRow = secondPartnerTextRow;
        this.secondPartnerTitleText = secondPartnerTitleText;
        this.secondPartnerTitleTextRow = secondPartnerTitleTextRow;
        this.valueText = valueText;
        this.valueTextRow = valueTextRow;
    }

    @NonNull
    public static ItemInvestmentSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout resource to inflateInternal, which inflates it and returns the binding
     * produced for that layout, typed to this class by the generic return.
     */
    @NonNull
    public static ItemInvestmentSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_investment_saving_detail, root, attachToRoot, component);
    }

}
