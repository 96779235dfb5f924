/*
 * Holds the two parts of a SEPA fees screen, a nested toolbar binding and a recycler list. Static
 * inflate methods build the layout by id and cast the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySepaFeesBinding extends ViewDataBinding {
    @Nullable
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList;

    protected ActivitySepaFeesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbarBinding
        , sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList
    ) {
        // Passes the local field count to ViewDataBinding, then stores the two parts once.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.recyclerList = recyclerList;
    }

    public static ActivitySepaFeesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySepaFeesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller attaches the returned root; the cast
        // throws if the id yields another binding type.
        return (ActivitySepaFeesBinding) ViewDataBinding.inflateInternal(inflater, 2131558506, null, false, component);
    }
}
