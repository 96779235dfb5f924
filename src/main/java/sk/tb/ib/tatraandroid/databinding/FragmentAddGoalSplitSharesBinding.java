/*
 * Declares the goal share splitting screen binding, which holds a toolbar child binding, a button,
 * a linear layout, a text view and an amount text view as final public fields and inflates its
 * layout detached from any parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class FragmentAddGoalSplitSharesBinding extends ViewDataBinding {
    public final AmountCurrencyTextView amountText;
    public final AppCompatButton button;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final PartToolbarActivityBinding toolbarPart;

    protected FragmentAddGoalSplitSharesBinding(Object _bindingComponent, View _root, int _localFieldCount, PartToolbarActivityBinding toolbarPart2, AppCompatButton button2, LinearLayout linearLayout2, TextView textView2, AmountCurrencyTextView amountText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarPart = toolbarPart2;
        this.button = button2;
        this.linearLayout = linearLayout2;
        this.textView = textView2;
        this.amountText = amountText2;
    }

    public static FragmentAddGoalSplitSharesBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddGoalSplitSharesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null container and attachToParent false mean the returned root is not attached, so the
        // caller must add it to a hierarchy.
        return (FragmentAddGoalSplitSharesBinding) ViewDataBinding.inflateInternal(inflater, 2131558719, null, false, bindingComponent);
    }
}
