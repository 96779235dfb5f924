/*
 * Holds typed references to every view of the dashboard lite layout, plus the bindings of its
 * included sub-layouts, all assigned once in the constructor from values the subclass extracts.
 * inflate goes through inflateInternal with either the default or a given DataBindingComponent and
 * casts the result to this type. Fields of a binding type wrap included layouts and are marked
 * Nullable, while the plain view fields are NonNull. Two of the binding fields, bluePlanetWidget
 * and rewardProgram, come from bind() in the subclass and are not registered as contained
 * bindings, so they are not refreshed along with this one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.home.widget.CampaignsView;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenuHorizontal;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

public abstract class FragmentDashboardLiteBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ConstraintLayout accountsLayout;

    /**
     * The subclass registers this included layout's binding as a contained binding, so it is
     * invalidated, checked and executed together with this one.
     */
    @androidx.annotation.Nullable
    public final AccountDetailAccBinding accountDetail;

    @androidx.annotation.NonNull
    public final LinearLayout summaryLayout;

    @androidx.annotation.NonNull
    public final ImageView logoImage;

    @androidx.annotation.NonNull
    public final AmountCurrencyTextView amountText;

    @androidx.annotation.NonNull
    public final LinearLayout chartsLayout;

    @androidx.annotation.NonNull
    public final CopyTextView copyText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Unlike the other nested bindings, this one is made with bind() on a plain view and is null
     * when that view is absent; the parent never invalidates or executes it.
     */
    @androidx.annotation.Nullable
    public final BluePlanetWidgetBinding bluePlanetWidget;

    @androidx.annotation.NonNull
    public final CampaignsView campaignsView;

    @androidx.annotation.NonNull
    public final TatraLineChartView lineChart;

    /**
     * loadingError and loadingErrorSecondary share this type and come from separate includes of
     * the same layout, and each has its own change bit in the subclass.
     */
    @androidx.annotation.Nullable
    public final LoadingErrorWrapperBinding loadingError;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final ContextMenuHorizontal contextMenu;

    @androidx.annotation.NonNull
    public final CopyTextView copyTextSecondary;

    @androidx.annotation.Nullable
    public final PartLoadingErrorFullscreenBinding fullscreenLoadingError;

    @androidx.annotation.Nullable
    public final DashboardLiteEmptyAccountsBinding emptyAccounts;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references.
     */
    @androidx.annotation.NonNull
    public final Group emptyGroup;

    @androidx.annotation.NonNull
    public final LinearLayout footerLayout;

    @androidx.annotation.NonNull
    public final CopyTextView copyTextTertiary;

    @androidx.annotation.NonNull
    public final ConstraintLayout refreshLayout;

    @androidx.annotation.NonNull
    public final LinearLayout bottomLayout;

    @androidx.annotation.NonNull
    public final RecyclerListViewVB recyclerList;

    @androidx.annotation.Nullable
    public final LoadingErrorWrapperBinding loadingErrorSecondary;

    @androidx.annotation.NonNull
    public final TextView headerText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView footnoteText;

    @androidx.annotation.NonNull
    public final ImageView iconImage;

    @androidx.annotation.NonNull
    public final TextView captionText;

    /**
     * These are the same nested binding types that FragmentDashboardBinding holds, stored here
     * under names ending in Binding.
     */
    @androidx.annotation.Nullable
    public final ViewDashboard3dSecureRequestsBinding secureRequestsBinding;

    @androidx.annotation.Nullable
    public final ViewDashboardTopProcessBinding topProcessBinding;

    @androidx.annotation.NonNull
    public final View separator;

    @androidx.annotation.NonNull
    public final LinearLayout listLayout;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @androidx.annotation.Nullable
    public final WidgetRewardProgramBinding rewardProgram;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    /**
     * Parameters follow the field declaration order, and the subclass's casts must match that
     * order, because neighbouring parameters share types such as TextView, CopyTextView and
     * LinearLayout, so a swap would still compile.
     */
    protected FragmentDashboardLiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ConstraintLayout accountsLayout, AccountDetailAccBinding accountDetail
        , LinearLayout summaryLayout, ImageView logoImage, AmountCurrencyTextView amountText
        , LinearLayout chartsLayout, CopyTextView copyText, TextView titleText
        , BluePlanetWidgetBinding bluePlanetWidget, CampaignsView campaignsView
        , TatraLineChartView lineChart, LoadingErrorWrapperBinding loadingError
        , ConstraintLayout contentLayout, ContextMenuHorizontal contextMenu
        , CopyTextView copyTextSecondary, PartLoadingErrorFullscreenBinding fullscreenLoadingError
        , DashboardLiteEmptyAccountsBinding emptyAccounts, Group emptyGroup
        , LinearLayout footerLayout, CopyTextView copyTextTertiary
        , ConstraintLayout refreshLayout, LinearLayout bottomLayout
        , RecyclerListViewVB recyclerList, LoadingErrorWrapperBinding loadingErrorSecondary
        , TextView headerText, TextView subtitleText, TextView footnoteText, ImageView iconImage
        , TextView captionText, ViewDashboard3dSecureRequestsBinding secureRequestsBinding
        , ViewDashboardTopProcessBinding topProcessBinding, View separator
        , LinearLayout listLayout, SwipeRefreshLayout swipeRefresh, WidgetRewardProgramBinding rewardProgram
        , NestedScrollView scrollView
    ) {
        // The local field count sets how many observed children the base class tracks; the
        // subclass passes 7, one per contained binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.accountsLayout = accountsLayout;
        this.accountDetail = accountDetail;
        this.summaryLayout = summaryLayout;
        this.logoImage = logoImage;
        this.amountText = amountText;
        this.chartsLayout = chartsLayout;
        this.copyText = copyText;
        this.titleText = titleText;
        this.bluePlanetWidget = bluePlanetWidget;
        this.campaignsView = campaignsView;
        this.lineChart = lineChart;
        this.loadingError = loadingError;
        this.contentLayout = contentLayout;
        this.contextMenu = contextMenu;
        this.copyTextSecondary = copyTextSecondary;
        this.fullscreenLoadingError = fullscreenLoadingError;
        this.emptyAccounts = emptyAccounts;
        this.emptyGroup = emptyGroup;
        this.footerLayout = footerLayout;
        this.copyTextTertiary = copyTextTertiary;
        this.refreshLayout = refreshLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerList = recyclerList;
        this.loadingErrorSecondary = loadingErrorSecondary;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.footnoteText = footnoteText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.secureRequestsBinding = secureRequestsBinding;
        this.topProcessBinding = topProcessBinding;
        this.separator = separator;
        this.listLayout = listLayout;
        this.swipeRefresh = swipeRefresh;
        this.rewardProgram = rewardProgram;
        this.scrollView = scrollView;
    }

    /**
     * Uses the default DataBindingComponent and otherwise matches the four-argument form.
     */
    @androidx.annotation.NonNull
    public static FragmentDashboardLiteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentDashboardLiteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates by a fixed layout resource id and casts the result, so this id must yield a
        // FragmentDashboardLiteBinding subtype.
        return (FragmentDashboardLiteBinding) inflateInternal(inflater, 2131558760, root, attachToRoot, bindingComponent);
    }
}
