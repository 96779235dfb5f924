/*
 * Declares the label and amount view fields of the fee row layout and its static inflate entry
 * points; a concrete subclass fills the fields from the inflated views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemSepaFeeBinding extends ViewDataBinding {

    public final TextView feeLabel;
    public final AmountCurrencyTextView feeAmount;

    /**
     * _localFieldCount goes straight to ViewDataBinding; subclasses pass the number of observed
     * fields they track.
     */
    protected ItemSepaFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView feeLabel, AmountCurrencyTextView feeAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeLabel = feeLabel;
        this.feeAmount = feeAmount;
    }

    public static ItemSepaFeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSepaFeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates this fixed layout resource and casts the result, so the binding built for that
        // layout must be an ItemSepaFeeBinding or the cast throws.
        return (ItemSepaFeeBinding) ViewDataBinding.inflateInternal(inflater, 2131559083, root, attachToRoot, component);
    }
}
