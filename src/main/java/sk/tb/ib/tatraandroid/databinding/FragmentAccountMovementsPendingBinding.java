/*
 * Declares the pending-movements screen binding, which exposes its account-selector and list child
 * bindings as final fields and inflates its layout through ViewDataBinding.inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountMovementsPendingBinding extends ViewDataBinding {
    public final IncludeAccountSelectorBinding accountSelector;
    public final PartListBinding partList;

    protected FragmentAccountMovementsPendingBinding(Object _bindingComponent, View _root, int _localFieldCount, PartListBinding partList2, IncludeAccountSelectorBinding accountSelector2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partList = partList2;
        this.accountSelector = accountSelector2;
    }

    public static FragmentAccountMovementsPendingBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Uses DataBindingUtil's default component; container and attachToParent are passed
        // through unchanged.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAccountMovementsPendingBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        // Inflates this screen's fixed layout resource and casts the result, so that layout must
        // produce a binding of this type.
        return (FragmentAccountMovementsPendingBinding) ViewDataBinding.inflateInternal(inflater, 2131558716, container, attachToParent, bindingComponent);
    }
}
