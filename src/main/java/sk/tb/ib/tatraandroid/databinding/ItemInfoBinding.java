/*
 * Declares the binding type for the item_info layout. It holds the single TextView the layout
 * exposes, and its inflate overloads turn the layout resource into a binding, leaving the concrete
 * subclass to pick views out of the inflated tree.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoText;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
    }

    /**
     * Uses DataBindingUtil's process-wide default component, so callers that have none can inflate
     * with three arguments.
     */
    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_info, root, attachToRoot, component);
    }

}
