/*
 * Declares the typed handle to a list screen: two included bindings (the toolbar and a
 * PartLoadingErrorFullscreenBinding), a RecyclerListViewVB, a search view, a swipe-to-refresh
 * container, a constraint layout, a divider, an empty-state container with its text, and a content
 * container, all non-null public final fields set once by the protected constructor. The static
 * inflate overloads produce an instance through ViewDataBinding.inflateInternal without a parent
 * or attachment, leaving the root to be placed by the caller.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

@SuppressWarnings("unchecked")
public abstract class ActivityCreditCardMovementListBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    @NonNull
    public final RecyclerListViewVB movementsList;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Stores each argument unchanged; all ten fields are annotated non-null, so a subclass must
     * supply every one.
     */
    protected ActivityCreditCardMovementListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            RecyclerListViewVB movementsList, ConstraintLayout rootLayout,
            View dividerView, LinearLayout emptyContainer, TextView emptyText,
            SearchView searchView, SwipeRefreshLayout refreshLayout,
            PartLoadingErrorFullscreenBinding loadingErrorBinding,
            LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.movementsList = movementsList;
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
        this.loadingErrorBinding = loadingErrorBinding;
        this.contentContainer = contentContainer;
    }

    /**
     * Uses DataBindingUtil's default component; the overload below accepts a specific one.
     */
    public static ActivityCreditCardMovementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityCreditCardMovementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false keeps the root detached, so no container's layout params
        // are applied.
        return ViewDataBinding.inflateInternal(inflater, 2131558445, null, false, component);
    }
}
