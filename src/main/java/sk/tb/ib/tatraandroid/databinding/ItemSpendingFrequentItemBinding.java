/*
 * Holds the amount, title and subtitle views of one frequent-spending row and offers static
 * inflate methods that build the row from its layout. The three-argument inflate fills in the
 * default binding component and delegates to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSpendingFrequentItemBinding extends ViewDataBinding {

    public final AmountCurrencyTextView amountView;
    public final TextView titleView;
    public final TextView subtitleView;
    protected ItemSpendingFrequentItemBinding(Object bindingComponent, View root, int localFieldCount
        , AmountCurrencyTextView amountView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
     */
    public static ItemSpendingFrequentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSpendingFrequentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns the binding that belongs to the given layout id, so the cast
        // holds only while that layout yields this binding type.
        return (ItemSpendingFrequentItemBinding) ViewDataBinding.inflateInternal(inflater, 2131559098, root, attachToRoot, bindingComponent);
    }

}
