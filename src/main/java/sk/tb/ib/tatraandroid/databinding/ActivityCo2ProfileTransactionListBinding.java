/*
 * Declares the typed handle to a screen made of an included toolbar binding, an included
 * transaction list binding and a swipe-to-refresh container, all non-null public final fields set
 * once by the protected constructor. The static inflate overloads build it via
 * ViewDataBinding.inflateInternal without a parent or attachment, and the one-argument form
 * supplies DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class ActivityCo2ProfileTransactionListBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * The same nested binding type also backs the transaction list on the category detail binding.
     */
    @NonNull
    public final ViewCo2ProfileTransactionListBinding transactionListBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityCo2ProfileTransactionListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            ViewCo2ProfileTransactionListBinding transactionListBinding,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.transactionListBinding = transactionListBinding;
        this.refreshLayout = refreshLayout;
    }

    public static ActivityCo2ProfileTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityCo2ProfileTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558442, null, false, component);
    }
}
