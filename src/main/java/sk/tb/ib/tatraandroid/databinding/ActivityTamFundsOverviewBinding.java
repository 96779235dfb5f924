/*
 * Declares the typed handle for the funds-overview screen. Ten public final references, two of
 * them child bindings for the toolbar and loading-error includes, are set once by the protected
 * constructor called from a subclass. Two static inflate methods create an instance from the
 * layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

/**
 * Abstract, so instances come from a concrete subclass such as
 * ActivityTamFundsOverviewBindingImpl, which supplies every constructor argument.
 */
public abstract class ActivityTamFundsOverviewBinding extends androidx.databinding.ViewDataBinding {
    public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;
    public final android.widget.LinearLayout contentContainer;
    public final sk.tb.ib.tatraandroid.view.graph.TatraPieChartView pishChart;
    public final sk.tb.ib.tatraandroid.common.RecyclerListViewVB tamDetailListView;
    public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding tamLayoutError;
    public final android.widget.TextView tamViewContractNrTxt;
    public final android.widget.TextView tamViewDateTxt;
    public final android.widget.TextView tamViewLabelsTxt;
    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView tamViewSumTxt;
    public final android.widget.TextView tamViewValuesTxt;

    /**
     * Each view arrives already cast by the subclass from its slot array. _localFieldCount passes
     * straight through to ViewDataBinding.
     */
    protected ActivityTamFundsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar
        , android.widget.LinearLayout contentContainer
        , sk.tb.ib.tatraandroid.view.graph.TatraPieChartView pishChart
        , sk.tb.ib.tatraandroid.common.RecyclerListViewVB tamDetailListView
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding tamLayoutError
        , android.widget.TextView tamViewContractNrTxt
        , android.widget.TextView tamViewDateTxt
        , android.widget.TextView tamViewLabelsTxt
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView tamViewSumTxt
        , android.widget.TextView tamViewValuesTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.pishChart = pishChart;
        this.tamDetailListView = tamDetailListView;
        this.tamLayoutError = tamLayoutError;
        this.tamViewContractNrTxt = tamViewContractNrTxt;
        this.tamViewDateTxt = tamViewDateTxt;
        this.tamViewLabelsTxt = tamViewLabelsTxt;
        this.tamViewSumTxt = tamViewSumTxt;
        this.tamViewValuesTxt = tamViewValuesTxt;
    }

    public static ActivityTamFundsOverviewBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the component from DataBindingUtil.getDefaultComponent() and delegates to the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the returned
     * root view to a container itself. The cast of the inflateInternal result succeeds only when
     * the layout's binding is this class or a subclass.
     */
    public static ActivityTamFundsOverviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityTamFundsOverviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558531, null, false, bindingComponent);
    }
}
