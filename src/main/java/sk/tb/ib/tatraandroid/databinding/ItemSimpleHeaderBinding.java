/*
 * Abstract binding for a simple header row that exposes its single title view, with static inflate
 * methods that build the concrete instance.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleHeaderBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Stores titleText after the superclass has taken the root and the local field count.
     */
    protected ItemSimpleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public static ItemSimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For callers without a component, it uses the one from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSimpleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates to ViewDataBinding.inflateInternal with this layout's fixed resource id and
        // the given component, then narrows the result to this type.
        return (ItemSimpleHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131559086, root, attachToRoot, component);
    }
}
