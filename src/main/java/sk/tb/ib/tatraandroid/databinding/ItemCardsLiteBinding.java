/*
 * Abstract data-binding holder for a layout whose single bound view is an ImageView; bind attaches
 * to an already inflated view rather than inflating. Both bind overloads go through
 * ViewDataBinding.bind with a fixed layout id, the one-argument form supplying the default
 * component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardsLiteBinding extends ViewDataBinding {
    public final ImageView iconView;

    protected ItemCardsLiteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

    public static ItemCardsLiteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardsLiteBinding bind(View view, Object component) {
        return (ItemCardsLiteBinding) ViewDataBinding.bind(component, view, 2131558959);
    }
}
