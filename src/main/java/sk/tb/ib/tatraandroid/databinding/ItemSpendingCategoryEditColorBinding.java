/*
 * Declares the two card views of a color choice in the category editor and the inflate entry
 * points that build them from item_spending_category_edit_color. The concrete subclass passes both
 * cards at construction, and the fields never change afterwards.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemSpendingCategoryEditColorBinding extends ViewDataBinding {
    public final MaterialCardView firstColorCard;
    public final MaterialCardView colorCard;
    /**
     * The first card argument goes to firstColorCard and the second to colorCard. The subclass
     * passes the root card second.
     */
    protected ItemSpendingCategoryEditColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView firstColorCard, MaterialCardView colorCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstColorCard = firstColorCard;
        this.colorCard = colorCard;
    }


    /**
     * Delegates with DataBindingUtil's default component, so both overloads share one inflation
     * path.
     */
    @NonNull
    public static ItemSpendingCategoryEditColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates by layout id through ViewDataBinding.inflateInternal and returns the result as this
     * type.
     */
    @NonNull
    public static ItemSpendingCategoryEditColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpendingCategoryEditColorBinding>inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.item_spending_category_edit_color, root, attachToRoot, component);
    }
}
