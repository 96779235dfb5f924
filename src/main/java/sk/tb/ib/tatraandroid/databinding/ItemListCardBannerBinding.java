/*
 * Declares the binding type for the item_list_card_banner layout, which exposes an icon ImageView
 * plus title and description TextViews. The inflate overloads turn that resource into a binding,
 * and the subclass assigns the views.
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

import sk.tb.ib.tatraandroid.R;

public abstract class ItemListCardBannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * Takes description, icon and title in that order. Subclasses must match it, since the two
     * TextView parameters can be swapped without a type error.
     */
    protected ItemListCardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView descriptionText, ImageView iconImage, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemListCardBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is forwarded untouched to inflateInternal, together with the layout
     * id.
     */
    @NonNull
    public static ItemListCardBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_card_banner, root, attachToRoot, component);
    }

}
