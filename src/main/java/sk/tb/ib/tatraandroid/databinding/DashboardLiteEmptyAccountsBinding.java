/*
 * Abstract data binding base for a layout that combines plain views with two included layouts.
 * Each included layout is represented by its own binding object, ViewDashboardTopProcessBinding or
 * ViewDashboard3dSecureRequestsBinding. The subclass constructor supplies all eight references and
 * the number of watched local fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.widget.CampaignsView;

public abstract class DashboardLiteEmptyAccountsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final AppCompatButton actionButton;
    public final TextView messageText;
    public final ImageView iconImage;
    /**
     * Nested binding for an included layout; the subclass links it as a contained binding and
     * forwards invalidation, lifecycle and execution to it.
     */
    public final ViewDashboardTopProcessBinding topProcessBinding;
    public final ConstraintLayout rootLayout;
    public final CampaignsView campaignsView;
    public final ViewDashboard3dSecureRequestsBinding requestsBinding;

    /**
     * The parameter order differs from the field order, so subclasses must match the arguments by
     * position.
     */
    protected DashboardLiteEmptyAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, AppCompatButton actionButton, TextView messageText, ImageView iconImage, ViewDashboardTopProcessBinding topProcessBinding, ConstraintLayout rootLayout, CampaignsView campaignsView, ViewDashboard3dSecureRequestsBinding requestsBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.topProcessBinding = topProcessBinding;
        this.rootLayout = rootLayout;
        this.campaignsView = campaignsView;
        this.requestsBinding = requestsBinding;
    }

}
