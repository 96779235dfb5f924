package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.liteskin.DashboardTopProcessView;

/**
 * The dashboard's top process: the card of the process that the client started last.
 */
public abstract class ViewDashboardTopProcessBinding extends ViewDataBinding {

    @NonNull
    public final DashboardTopProcessView topProcessView;

    protected ViewDashboardTopProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DashboardTopProcessView topProcessView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topProcessView = topProcessView;
    }
}
