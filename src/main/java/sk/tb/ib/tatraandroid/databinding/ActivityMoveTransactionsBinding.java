/*
 * Holds typed references to the views of the move-transactions screen layout and inflates that
 * layout into a binding object. A subclass fills these public final fields from mapped view slots,
 * so callers reach the search view, tabs, list, action button and the included empty-state binding
 * directly.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityMoveTransactionsBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    /**
     * This is the binding of an included layout, not a plain view, so that layout's own views are
     * reached through it.
     */
    public final PartEmptyNewBinding emptyStateBinding;
    public final AppCompatButton actionButton;
    public final SearchView searchView;
    public final TabLayout tabLayout;
    public final RecyclerListViewVB transactionsList;

    protected ActivityMoveTransactionsBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        FrameLayout frameContainer,
        PartEmptyNewBinding emptyStateBinding,
        AppCompatButton actionButton,
        SearchView searchView,
        TabLayout tabLayout,
        RecyclerListViewVB transactionsList
    ) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
        this.emptyStateBinding = emptyStateBinding;
        this.actionButton = actionButton;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.transactionsList = transactionsList;
    }

    public static ActivityMoveTransactionsBinding inflateMoveTransactions(LayoutInflater inflater) {
        // Uses the process-wide default binding component from DataBindingUtil, which stays null
        // unless one was installed.
        return inflateMoveTransactionsWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMoveTransactionsBinding inflateMoveTransactionsWith(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // Inflates the layout resource with no parent and without attaching it, then casts the
        // binding that DataBindingUtil creates for that resource; the cast holds only because that
        // resource maps to this binding type.
        return (ActivityMoveTransactionsBinding) ViewDataBinding.inflateInternal(inflater, 2131558466, null, false, bindingComponent);
    }
}
