/*
 * Declares typed handles for a fund-detail style screen: text views, an AmountCurrencyTextView, a
 * CopyTextView, a ScrollView, several LinearLayouts, a divider View and a toolbar part. It also
 * provides static inflate methods for one fixed layout resource. A subclass passes in views it has
 * already found, and the constructor stores each one in a public final field. The one-argument
 * inflate supplies the default binding component and then calls the two-argument form. Unlike the
 * other screens here, this class exposes no loading/error part as a public field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTamFundDetailBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;
    public final sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountView;
    public final android.widget.ScrollView scrollView;
    public final PartToolbarActivityBinding toolbarBinding;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.view.View divider;
    public final sk.tb.ib.tatraandroid.view.CopyTextView copyTextView;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;
    public final android.widget.LinearLayout thirdLayout;

    /**
     * Assigns each argument to the field of the same role, in order; _localFieldCount is passed to
     * ViewDataBinding to size its observed-field table.
     */
    protected ActivityTamFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , sk.tb.ib.tatraandroid.view.AmountCurrencyTextView amountView
        , android.widget.ScrollView scrollView
        , PartToolbarActivityBinding toolbarBinding
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.view.View divider
        , sk.tb.ib.tatraandroid.view.CopyTextView copyTextView
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView
        , android.widget.LinearLayout thirdLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.amountView = amountView;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.divider = divider;
        this.copyTextView = copyTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdLayout = thirdLayout;
    }

    /**
     * Falls back to the default component that DataBindingUtil holds.
     */
    public static ActivityTamFundDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated with no parent and not attached, so the caller must place getRoot()
     * into a hierarchy.
     */
    public static ActivityTamFundDetailBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityTamFundDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558529
        , null, false, component);
    }
}
