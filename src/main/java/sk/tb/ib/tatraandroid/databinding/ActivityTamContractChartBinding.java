/*
 * Declares typed handles for a screen built around a TatraLineChartView, a toolbar part and a
 * loading/error part, together with static methods that inflate it from one fixed layout resource.
 * A subclass finds the views and passes them to the constructor, which stores each one in a public
 * final field. Callers then reach the views through these fields. The one-argument inflate
 * supplies the default binding component and defers to the two-argument form.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTamContractChartBinding extends ViewDataBinding {
    public final PartToolbarActivityBinding toolbarBinding;
    public final sk.tb.ib.tatraandroid.view.graph.TatraLineChartView chartView;
    public final android.widget.LinearLayout contentLayout;
    public final PartLoadingErrorFullscreenBinding errorBinding;
    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.LinearLayout footerLayout;

    /**
     * Each argument is stored exactly as given. _localFieldCount goes to ViewDataBinding, which
     * uses it to size its table of observed fields.
     */
    protected ActivityTamContractChartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PartToolbarActivityBinding toolbarBinding
        , sk.tb.ib.tatraandroid.view.graph.TatraLineChartView chartView
        , android.widget.LinearLayout contentLayout
        , PartLoadingErrorFullscreenBinding errorBinding
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.chartView = chartView;
        this.contentLayout = contentLayout;
        this.errorBinding = errorBinding;
        this.amountView = amountView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerLayout = footerLayout;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil, which may be null if none has been
     * set.
     */
    public static ActivityTamContractChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTamContractChartBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attach set to false, so the caller must add the returned
        // binding's root to a view hierarchy itself.
        return (ActivityTamContractChartBinding) ViewDataBinding.inflateInternal(inflater, 2131558527
        , null, false, component);
    }
}
