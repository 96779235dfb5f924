/*
 * Declares the typed view fields of a data-bound layout and the static entry points that inflate
 * it. A subclass passes the fifteen child views into the protected constructor. inflate supplies
 * the default binding component. inflateWithComponent lets the data binding library inflate the
 * layout and choose the concrete binding, which is then cast to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.dashboard.savings.DashboardSavingsView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

public abstract class ItemSavingDetailHeaderBinding extends ViewDataBinding {

    public final ContextMenu menu;

    public final CopyTextView copyValue;
    public final TatraLineChartView chart;
    public final LinearLayout container;
    public final CopyTextView copyLabel;
    public final AmountCurrencyTextView amount;
    public final TextView title;
    public final TextView subtitle;
    public final CopyTextView copyNote;
    public final CopyTextView copyReference;
    public final AmountCurrencyTextView secondaryAmount;
    public final TextView footer;
    public final View divider;
    public final DashboardSavingsView savingsView;
    public final FrameLayout frame;

    /**
     * _localFieldCount is the number of observable fields that the subclass tracks; the shown
     * subclass passes 0. Because the fields are final, every view must be supplied here and none
     * can be replaced later.
     */
    protected ItemSavingDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ContextMenu menu, CopyTextView copyValue, TatraLineChartView chart, LinearLayout container, CopyTextView copyLabel, AmountCurrencyTextView amount, TextView title, TextView subtitle, CopyTextView copyNote, CopyTextView copyReference, AmountCurrencyTextView secondaryAmount, TextView footer, View divider, DashboardSavingsView savingsView, FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);

        this.menu = menu;
        this.copyValue = copyValue;
        this.chart = chart;
        this.container = container;
        this.copyLabel = copyLabel;
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.copyNote = copyNote;
        this.copyReference = copyReference;
        this.secondaryAmount = secondaryAmount;
        this.footer = footer;
        this.divider = divider;
        this.savingsView = savingsView;
        this.frame = frame;
    }

    /**
     * Delegates with DataBindingUtil's default component, so callers need no component of their
     * own.
     */
    public static ItemSavingDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSavingDetailHeaderBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The library chooses the binding class for this layout resource and handles
        // attachToParent itself. The cast throws ClassCastException if the chosen class does not
        // extend this type.
        return (ItemSavingDetailHeaderBinding) ViewDataBinding.inflateInternal(inflater, 2131559078, parent, attachToParent, bindingComponent);
    }
}
