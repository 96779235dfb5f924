package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

/**
 * The CO2 profile's list of transactions: the search, the sort tabs, the period and its amount,
 * the list with its empty and error states.
 */
public abstract class ViewCo2ProfileTransactionListBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PartEmptyNewBinding emptyBinding;

    @NonNull
    public final PartLoadingErrorPartialBinding errorBinding;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerListViewVB transactionList;

    protected ViewCo2ProfileTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountText
        , LinearLayout contentLayout
        , PartEmptyNewBinding emptyBinding
        , PartLoadingErrorPartialBinding errorBinding
        , FrameLayout listContainer
        , TextView periodText
        , SearchView searchView
        , TabLayout tabLayout
        , RecyclerListViewVB transactionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.contentLayout = contentLayout;
        this.emptyBinding = emptyBinding;
        this.errorBinding = errorBinding;
        this.listContainer = listContainer;
        this.periodText = periodText;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.transactionList = transactionList;
    }
}
