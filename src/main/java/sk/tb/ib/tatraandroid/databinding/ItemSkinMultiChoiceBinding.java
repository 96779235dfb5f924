/*
 * Declares the card, icon and label views of a multi-choice skin option row, plus the inflate
 * entry points that create its concrete binding through ViewDataBinding.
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

public abstract class ItemSkinMultiChoiceBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView label;

    /**
     * The views arrive already resolved by the subclass; this constructor only passes the root and
     * field count up, then stores the views.
     */
    protected ItemSkinMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.label = label;
    }

    public static ItemSkinMultiChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkinMultiChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The fixed resource id selects the layout, and the cast assumes inflateInternal returns a
        // binding of this type for it.
        return (ItemSkinMultiChoiceBinding) ViewDataBinding.inflateInternal(inflater, 2131559087, root, attachToRoot, component);
    }
}
