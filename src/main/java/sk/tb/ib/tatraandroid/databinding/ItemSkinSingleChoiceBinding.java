/*
 * Declares the check icon, card, title, icon and subtitle views of a single-choice skin option
 * row, plus the inflate methods that produce the concrete binding. In the concrete subclass, the
 * card is also the layout's root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemSkinSingleChoiceBinding extends ViewDataBinding {

    public final ImageView checkIcon;
    public final MaterialCardView card;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    /**
     * Stores the five views in parameter order; card must be set here, because the subclass uses
     * it right after super returns.
     */
    protected ItemSkinSingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon, MaterialCardView card, TextView title, ImageView icon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.card = card;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    public static ItemSkinSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkinSingleChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout with this fixed id through inflateInternal and casts the result to
        // this type.
        return (ItemSkinSingleChoiceBinding) ViewDataBinding.inflateInternal(inflater, 2131559089, root, attachToRoot, component);
    }
}
