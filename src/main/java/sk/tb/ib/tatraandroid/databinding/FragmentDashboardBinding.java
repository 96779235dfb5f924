/*
 * Holds typed references to the dashboard screen's views and to the bindings of two nested
 * layouts; a subclass constructor sets them once, and because the fields are final they are never
 * reassigned. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result, so the concrete subclass that comes back
 * decides which fields are filled. rootLayout is null in the two-column variant, and rightColumn
 * is null in the single-container variant.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.widget.CampaignsView;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final CampaignsView campaignsView;

    @androidx.annotation.Nullable
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final LinearLayout leftColumn;

    @androidx.annotation.Nullable
    public final LinearLayout rightColumn;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    @androidx.annotation.Nullable
    public final ViewDashboard3dSecureRequestsBinding secureRequests;

    @androidx.annotation.Nullable
    public final ViewDashboardTopProcessBinding topProcess;

    /**
     * The local field count tells the base class how many observed children to track; both
     * subclasses pass 2, one for each nested binding.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CampaignsView campaignsView, ConstraintLayout rootLayout, LinearLayout leftColumn
        , LinearLayout rightColumn, NestedScrollView scrollView
        , ViewDashboard3dSecureRequestsBinding secureRequests, ViewDashboardTopProcessBinding topProcess
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignsView = campaignsView;
        this.rootLayout = rootLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.scrollView = scrollView;
        this.secureRequests = secureRequests;
        this.topProcess = topProcess;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil and otherwise behaves exactly
     * like the four-argument form.
     */
    @androidx.annotation.NonNull
    public static FragmentDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    public static FragmentDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentDashboardBinding) inflateInternal(inflater, 2131558759, root, attachToRoot, bindingComponent);
    }
}
