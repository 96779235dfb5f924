/*
 * Holds the typed views of a savings list screen: three nested bindings (a toolbar, an empty-state
 * part and a fullscreen loading/error part), a recycler list and a swipe-to-refresh container. The
 * protected constructor stores whatever a subclass located, and the static inflate methods build
 * the layout by id through the data-binding runtime.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySavingsListBinding extends ViewDataBinding {
    @Nullable
    public final PartToolbarActivityBinding toolbarBinding;
    /**
     * Unlike toolbarBinding, these two nested bindings are declared non-null. The subclass
     * observes all three as local fields.
     */
    @NonNull
    public final PartEmptyNewBinding emptyBinding;
    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingBinding;
    @NonNull
    public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Parameters arrive in field order, and the subclass must fill them from its slot array in
     * that same order.
     */
    protected ActivitySavingsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbarBinding
        , sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding emptyBinding
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingBinding
        , sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.emptyBinding = emptyBinding;
        this.loadingBinding = loadingBinding;
        this.recyclerList = recyclerList;
        this.swipeRefresh = swipeRefresh;
    }

    public static ActivitySavingsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySavingsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place the returned root
        // itself.
        return (ActivitySavingsListBinding) ViewDataBinding.inflateInternal(inflater, 2131558504, null, false, component);
    }
}
