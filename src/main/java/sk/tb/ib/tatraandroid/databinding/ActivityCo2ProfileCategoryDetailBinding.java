/*
 * Declares the typed handle to a screen whose view tree holds an included toolbar binding, an
 * optional header binding, an included transaction list binding and a swipe-to-refresh container,
 * each stored once in a public final field by the protected constructor. The static inflate
 * overloads create it through ViewDataBinding.inflateInternal with no parent and without
 * attaching, leaving placement of the root to the caller.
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
public abstract class ActivityCo2ProfileCategoryDetailBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * Nullable, unlike the other three fields, so check it before use.
     */
    @Nullable
    public final ViewCo2ProfileHeaderBinding headerBinding;

    @NonNull
    public final ViewCo2ProfileTransactionListBinding transactionListBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected ActivityCo2ProfileCategoryDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            ViewCo2ProfileHeaderBinding headerBinding,
            ViewCo2ProfileTransactionListBinding transactionListBinding,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
        this.transactionListBinding = transactionListBinding;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Falls back to DataBindingUtil's default component.
     */
    public static ActivityCo2ProfileCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityCo2ProfileCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558441, null, false, component);
    }
}
