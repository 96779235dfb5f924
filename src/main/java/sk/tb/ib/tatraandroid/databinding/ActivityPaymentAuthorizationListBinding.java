/*
 * Abstract data binding base for the layout R.layout.activity_payment_authorization_list. It
 * exposes three nested include bindings (toolbar, loading-error and empty state) plus a
 * RecyclerListViewVB and its SwipeRefreshLayout. The subclass passes these in through the
 * protected constructor, and the inflate overloads produce that subclass by inflating the layout
 * without a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityPaymentAuthorizationListBinding extends ViewDataBinding {
    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;
    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    @NonNull
    public final RecyclerListViewVB recyclerListView;
    /**
     * Nested binding of the empty-state include, rebound through the subclass like the other two
     * includes.
     */
    @NonNull
    public final PartEmptyNewBinding emptyStateBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Parameter order is what the subclass's casts must match; the three includes come first here,
     * but occupy slots 1 to 3 in the subclass.
     */
    protected ActivityPaymentAuthorizationListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , PartLoadingErrorFullscreenBinding loadingErrorBinding
        , RecyclerListViewVB recyclerListView
        , PartEmptyNewBinding emptyStateBinding
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.loadingErrorBinding = loadingErrorBinding;
        this.recyclerListView = recyclerListView;
        this.emptyStateBinding = emptyStateBinding;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static ActivityPaymentAuthorizationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaymentAuthorizationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Root is returned unattached (parent null, attachToParent false); the caller adds it to
        // the view hierarchy.
        return ((ActivityPaymentAuthorizationListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_authorization_list, null, false, bindingComponent));
    }

}
