/*
 * Holds the views of the debit card movement list layout, including two nested bindings for the
 * toolbar and the full-screen loading error, and provides inflate methods. A subclass supplies
 * every field through the protected constructor, so screens reach the recycler list, search view
 * and swipe refresh container through these fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityDebitCardMovementListBinding extends ViewDataBinding {

    /**
     * Nested binding of the included toolbar layout; the toolbar's own views are reached through
     * it.
     */
    public final PartToolbarActivityBinding toolbarBinding;
    public final RecyclerListViewVB recyclerList;
    public final ConstraintLayout constraintLayout;
    public final View contentView;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Nested binding of the included loading-error layout.
     */
    public final PartLoadingErrorFullscreenBinding errorLayout;

    protected ActivityDebitCardMovementListBinding(Object bindingComponent, View root, int localFieldCount, PartToolbarActivityBinding toolbarBinding, RecyclerListViewVB recyclerList, ConstraintLayout constraintLayout, View contentView, LinearLayout linearLayout, TextView textView, SearchView searchView, SwipeRefreshLayout swipeRefresh, PartLoadingErrorFullscreenBinding errorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.recyclerList = recyclerList;
        this.constraintLayout = constraintLayout;
        this.contentView = contentView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.errorLayout = errorLayout;
    }

    public static ActivityDebitCardMovementListBinding inflate(LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDebitCardMovementListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent and not attached, so the caller decides where the root
        // goes.
        return (ActivityDebitCardMovementListBinding)inflateInternal(inflater, R.layout.activity_debit_card_movement_list, null, false, component);
    }
}
