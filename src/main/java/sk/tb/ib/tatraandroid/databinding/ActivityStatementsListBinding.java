/*
 * Abstract data-binding base for one layout: it holds its views and included bindings as public
 * final fields and offers inflate overloads that go through the library's inflateInternal.
 * ActivityStatementsListBindingImpl maps the inflated tree and fills every field through the
 * protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityStatementsListBinding extends ViewDataBinding {
    /**
     * Can be null: the subclass builds it with IncludeAccountSelectorBinding.bind from a plain
     * view and passes null when that view is absent.
     */
    public final IncludeAccountSelectorBinding includeAccountSelector;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final PartToolbarActivityBinding partToolbar;
    public final SavingAccountsEmptyListBinding savingAccountsEmptyList;
    public final PartLoadingErrorFullscreenBinding partLoadingError;
    public final RecyclerListViewVB recyclerList;
/**
 * Only stores the arguments; _localFieldCount tells the superclass how many observed fields the
 * subclass tracks, three in the subclass shown.
 */
protected ActivityStatementsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeAccountSelectorBinding includeAccountSelector
            , SwipeRefreshLayout swipeRefreshLayout
            , PartToolbarActivityBinding partToolbar
            , SavingAccountsEmptyListBinding savingAccountsEmptyList
            , PartLoadingErrorFullscreenBinding partLoadingError
            , RecyclerListViewVB recyclerList
        ) {
                super(_bindingComponent, _root, _localFieldCount);
this.includeAccountSelector = includeAccountSelector;
this.swipeRefreshLayout = swipeRefreshLayout;
this.partToolbar = partToolbar;
this.savingAccountsEmptyList = savingAccountsEmptyList;
this.partLoadingError = partLoadingError;
this.recyclerList = recyclerList;
}
@NonNull
    public static ActivityStatementsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default component when the caller gives none.
    return ActivityStatementsListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@NonNull
    public static ActivityStatementsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the cast assumes the library returns a
    // subclass of this type for this layout id.
    return (ActivityStatementsListBinding)inflateInternal(inflater, 2131558523, null, false, component);
}
}
