/*
 * Declares the primary text, secondary text and separator fields of a data-bound item layout. It
 * also provides inflate helpers that let the data binding library create the concrete binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSavingsListOpeningProductBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final View separator;

    protected ItemSavingsListOpeningProductBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.separator = separator;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemSavingsListOpeningProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSavingsListOpeningProductBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The library's result is cast, so the layout resource must map to a subclass of this type
        // or a ClassCastException follows.
        return (ItemSavingsListOpeningProductBinding) ViewDataBinding.inflateInternal(inflater, 2131559079, parent, attachToParent, bindingComponent);
    }
}
