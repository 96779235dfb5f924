/*
 * Declares the card and image of an icon choice in the category editor, with inflate methods that
 * build them from item_spending_category_edit_icon. Both fields are set once by the subclass
 * constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemSpendingCategoryEditIconBinding extends ViewDataBinding {
    public final MaterialCardView iconCard;
    public final ImageView iconView;
    /**
     * Arguments are taken in order: the card first, then the image view.
     */
    protected ItemSpendingCategoryEditIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView iconCard, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCard = iconCard;
        this.iconView = iconView;
    }


    /**
     * Same as the four-argument form, using DataBindingUtil's default component.
     */
    @NonNull
    public static ItemSpendingCategoryEditIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal resolves the binding for this layout id and returns it cast to this class.
     */
    @NonNull
    public static ItemSpendingCategoryEditIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSpendingCategoryEditIconBinding>inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.item_spending_category_edit_icon, root, attachToRoot, component);
    }
}
