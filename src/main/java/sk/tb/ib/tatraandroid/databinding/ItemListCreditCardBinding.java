/*
 * Declares the binding type for the item_list_credit_card layout, which exposes eleven views: two
 * RowHolderLayout rows, a separator View, icon and logo images, four TextViews and two
 * AmountCurrencyTextViews. The inflate overloads create instances from that resource. The subclass
 * decides which inflated view reaches each public final field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemListCreditCardBinding extends ViewDataBinding {
    @NonNull
    public final AmountCurrencyTextView amountText;
    @NonNull
    public final AmountCurrencyTextView balanceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RowHolderLayout firstRow;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RowHolderLayout secondRow;
    /**
     * Typed only as View, so nothing beyond the base View methods is available without a cast.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive in a different order from the fields and are assigned by position. Four
     * TextView parameters and two AmountCurrencyTextView parameters share types, so a swapped
     * argument still compiles.
     */
    protected ItemListCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, AmountCurrencyTextView amountText
            , RowHolderLayout firstRow, View separator, ImageView logoImage
            , TextView titleText, TextView subtitleText, TextView dateText, TextView statusText
            , AmountCurrencyTextView balanceText, RowHolderLayout secondRow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.firstRow = firstRow;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.secondRow = secondRow;
        this.separator = separator;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Supplies the default binding component, so callers need only the inflater, the parent and
     * the attach flag.
     */
    @NonNull
    public static ItemListCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands item_list_credit_card to inflateInternal, which inflates it and returns the binding
     * produced for it, typed by the generic return.
     */
    @NonNull
    public static ItemListCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_credit_card, root, attachToRoot, component);
    }

}
