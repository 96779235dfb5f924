/*
 * Holds typed references to the benefit dashboard views and inflates that layout into a binding.
 * Alongside a swipe-to-refresh container, a nested scroll view and a tab layout, it exposes four
 * child bindings: the toolbar, a divider, and the offers and savings tab contents, which the
 * subclass fills from mapped slots.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyBenefitDashboardBinding extends ViewDataBinding {

    public final PartToolbarActivityBinding toolbarBinding;
    public final NestedScrollView scrollContainer;
    /**
     * Divider child binding. The subclass builds it from a plain view slot, and it is null when
     * that view is absent.
     */
    public final DividerBinding dividerBinding;
    public final MyBenefitDashboardOffersTabBinding offersTabBinding;
    public final MyBenefitDashboardSavingsTabBinding savingsTabBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;

    protected ActivityMyBenefitDashboardBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        PartToolbarActivityBinding toolbarBinding,
        NestedScrollView scrollContainer,
        DividerBinding dividerBinding,
        MyBenefitDashboardOffersTabBinding offersTabBinding,
        MyBenefitDashboardSavingsTabBinding savingsTabBinding,
        SwipeRefreshLayout refreshLayout,
        TabLayout tabLayout
    ) {
        super(bindingComponent, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.scrollContainer = scrollContainer;
        this.dividerBinding = dividerBinding;
        this.offersTabBinding = offersTabBinding;
        this.savingsTabBinding = savingsTabBinding;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    public static ActivityMyBenefitDashboardBinding inflateMyBenefitDashboard(LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil.
        return inflateMyBenefitDashboardWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitDashboardBinding inflateMyBenefitDashboardWith(
        LayoutInflater inflater,
        Object bindingComponent
    ) {
        // Inflates the layout without a parent and without attaching it, then casts the result to
        // this binding type.
        return (ActivityMyBenefitDashboardBinding) ViewDataBinding.inflateInternal(inflater, 2131558469, null, false, bindingComponent);
    }
}
