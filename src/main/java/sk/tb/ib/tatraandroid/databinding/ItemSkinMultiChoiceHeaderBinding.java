/*
 * Declares the title and icon views of a multi-choice skin header row, plus the static inflate
 * methods that create it through ViewDataBinding.inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSkinMultiChoiceHeaderBinding extends ViewDataBinding {

    public final TextView title;
    public final ImageView icon;

    /**
     * Takes the already resolved title and icon; the subclass decides which mapped slot supplies
     * each one.
     */
    protected ItemSkinMultiChoiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
    }

    public static ItemSkinMultiChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSkinMultiChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the inflated binding to this type; the resource id fixes which layout is inflated.
        return (ItemSkinMultiChoiceHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131559088, root, attachToRoot, component);
    }
}
