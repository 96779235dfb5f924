/*
 * Declares the handles for a list screen: three included data bindings (toolbar, empty state,
 * fullscreen loading/error) and four plain views (a swipe-refresh container, a list, a search view
 * and a content layout). The static inflate methods create the concrete binding from that layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityTamSavingMovementsBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbar;
    /**
     * The first three fields are included data bindings that the subclass registers as children;
     * the rest are plain views.
     */
    public final PartEmptyNewBinding emptyState;
    public final PartLoadingErrorFullscreenBinding loadingErrorFullscreen;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerListViewVB recyclerList;
    public final SearchView searchView;
    public final LinearLayout contentLayout;
    /**
     * The subclass passes each handle from its own slot; a handle in the wrong position fails the
     * cast or stores the wrong view.
     */
    protected ActivityTamSavingMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount, PartToolbarActivityBinding toolbar, PartEmptyNewBinding emptyState, PartLoadingErrorFullscreenBinding loadingErrorFullscreen, SwipeRefreshLayout swipeRefresh, RecyclerListViewVB recyclerList, SearchView searchView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.emptyState = emptyState;
        this.loadingErrorFullscreen = loadingErrorFullscreen;
        this.swipeRefresh = swipeRefresh;
        this.recyclerList = recyclerList;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
    }

    /**
     * Uses the DataBindingComponent set as default in DataBindingUtil.
     */
    public static ActivityTamSavingMovementsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view
     * itself.
     */
    public static ActivityTamSavingMovementsBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamSavingMovementsBinding)inflateInternal(inflater, 2131558545, null, false, bindingComponent);
    }
}
