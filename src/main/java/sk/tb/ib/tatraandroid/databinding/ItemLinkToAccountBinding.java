/*
 * Declares the binding type for the item_link_to_account layout, which holds a CheckBox, title and
 * subtitle TextViews, and an AmountCurrencyTextView. The inflate overloads create instances from
 * that resource, and the subclass fills the fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemLinkToAccountBinding extends ViewDataBinding {
    @NonNull
    public final AmountCurrencyTextView amountText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters run checkBox, titleText, subtitleText, amountText, which is not the field order.
     * Subclasses pass views by position, and swapping the two TextView arguments would still
     * compile but put each text in the other view.
     */
    protected ItemLinkToAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox, TextView titleText, TextView subtitleText
            , AmountCurrencyTextView amountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Fills in DataBindingUtil's default component, so callers need only the inflater, the parent
     * and the attach flag.
     */
    @NonNull
    public static ItemLinkToAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLinkToAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_link_to_account, root, attachToRoot, component);
    }

}
