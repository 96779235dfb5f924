/*
 * Abstract binding base for a card-periods layout. It holds final references to a container
 * layout, three guidelines, an included loading-error binding and four text views with a footer
 * layout, filled once by a subclass through the protected constructor. The static bind methods
 * attach it to a view that is already inflated, through ViewDataBinding.bind with a fixed layout
 * resource, and cast the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardPeriodsBinding extends ViewDataBinding {
    public final android.widget.LinearLayout containerLayout;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.constraintlayout.widget.Guideline centerGuideline;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingErrorBinding;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView footerText;
    public final android.widget.LinearLayout footerLayout;

    protected FragmentCardPeriodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , Guideline startGuideline
        , Guideline centerGuideline
        , Guideline endGuideline
        , sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingErrorBinding
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , LinearLayout footerLayout
    ) {
        // _localFieldCount sizes the superclass table of observed fields; the subclass passes 1,
        // for the included loading-error binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.loadingErrorBinding = loadingErrorBinding;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }
    /**
     * Supplies the component from DataBindingUtil.getDefaultComponent() when the caller has none.
     */
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardPeriodsBinding bind(View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view being the root of that layout resource, so that
     * ViewDataBinding.bind produces this binding type; component is handed on to the binding
     * unchanged.
     */
    public static sk.tb.ib.tatraandroid.databinding.FragmentCardPeriodsBinding bindWithComponent(View view, Object component) {
        return (sk.tb.ib.tatraandroid.databinding.FragmentCardPeriodsBinding) ViewDataBinding.bind(component, view, 2131558742);
    }
}
