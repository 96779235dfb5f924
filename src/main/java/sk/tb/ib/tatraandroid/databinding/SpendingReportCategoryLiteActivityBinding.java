/*
 * Abstract data-binding base for a spending-category screen. It holds references to the toolbar,
 * texts, a columns chart, a progress view, a search view, tabs, a list, and three nested bindings:
 * one date picker and two loading-error parts. The subclass maps the view tree and passes every
 * reference through the protected constructor, so each field is set once and stays final. The
 * inflate methods create the layout with no parent and without attaching, then return the subclass
 * built by inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

public abstract class SpendingReportCategoryLiteActivityBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull

    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountText;
    @androidx.annotation.NonNull

    public final android.widget.TextView headerText;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView columnsView;
    @androidx.annotation.NonNull

    public final android.widget.LinearLayout contentLayout;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding partialErrorBinding;
    @androidx.annotation.NonNull

    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding datePickerBinding;
    @androidx.annotation.NonNull

    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding fullscreenErrorBinding;
    @androidx.annotation.NonNull

    public final android.widget.TextView summaryText;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.graph.TatraProgressView progressView;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.view.SearchView searchView;
    @androidx.annotation.NonNull

    public final android.widget.TextView footerText;
    @androidx.annotation.NonNull

    public final com.google.android.material.tabs.TabLayout tabLayout;
    @androidx.annotation.NonNull

    public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerListView;
    @androidx.annotation.NonNull

    public final android.widget.LinearLayout bottomLayout;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
     * passes 3, one for each nested binding.
     */
    protected SpendingReportCategoryLiteActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountText
        , android.widget.TextView headerText
        , sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView columnsView
        , android.widget.LinearLayout contentLayout
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding partialErrorBinding
        , android.widget.TextView statusText
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding datePickerBinding
        , android.widget.ImageView imageView
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding fullscreenErrorBinding
        , android.widget.TextView summaryText
        , sk.tb.ib.tatraandroid.view.graph.TatraProgressView progressView
        , sk.tb.ib.tatraandroid.view.SearchView searchView
        , android.widget.TextView footerText
        , com.google.android.material.tabs.TabLayout tabLayout
        , sk.tb.ib.tatraandroid.common.RecyclerListViewVB recyclerListView
        , android.widget.LinearLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.headerText = headerText;
        this.columnsView = columnsView;
        this.contentLayout = contentLayout;
        this.partialErrorBinding = partialErrorBinding;
        this.statusText = statusText;
        this.coordinatorLayout = coordinatorLayout;
        this.datePickerBinding = datePickerBinding;
        this.imageView = imageView;
        this.fullscreenErrorBinding = fullscreenErrorBinding;
        this.summaryText = summaryText;
        this.progressView = progressView;
        this.searchView = searchView;
        this.footerText = footerText;
        this.tabLayout = tabLayout;
        this.recyclerListView = recyclerListView;
        this.bottomLayout = bottomLayout;
    }

    public static SpendingReportCategoryLiteActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Falls back to the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SpendingReportCategoryLiteActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must place getRoot into its
        // own hierarchy.
        return (SpendingReportCategoryLiteActivityBinding) inflateInternal(inflater, 2131559287, null, false, component);
    }

}
