/*
 * Declares the data binding for an asset balance item holding a single balance TextView, set once
 * by a subclass constructor. inflate without a component passes
 * DataBindingUtil.getDefaultComponent to the full overload. That overload inflates one layout
 * resource through ViewDataBinding.inflateInternal and casts the result to this type.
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

public abstract class ItemAssetBalanceInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView balance;

    protected ItemAssetBalanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView balance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
    }

    @NonNull
    public static ItemAssetBalanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ItemAssetBalanceInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ItemAssetBalanceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot and root are forwarded unchanged, so with attachToRoot false the caller
        // must add the returned root view itself.
        return (ItemAssetBalanceInfoBinding) ViewDataBinding.inflateInternal(inflater, 2131558918, root, attachToRoot, component);
    }
}
