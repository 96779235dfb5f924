/*
 * Exposes the views of the debit movement detail layout, among them the included toolbar binding,
 * an amount view, a context menu, a copyable text view and a carbon footprint card, and provides
 * inflate methods. A subclass fills the final fields through the protected constructor, so each
 * field is set once when the binding is created and refers to the same view for the binding's
 * life.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CarbonFootprintCardView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class ActivityDebitMovementDetailBinding extends ViewDataBinding {

    /**
     * Nested binding of the included toolbar layout.
     */
    public final PartToolbarActivityBinding toolbar;
    public final AmountCurrencyTextView amountView;
    public final ContextMenu contextMenu;
    public final CopyTextView copyTextView;
    public final CarbonFootprintCardView carbonFootprintCard;
    public final LinearLayout linearLayout;
    public final AppCompatButton actionButton;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final TextView textView1;
    public final TextView textView2;
    public final LinearLayout linearLayout2;

    /**
     * Stores each argument unchanged; localFieldCount goes to ViewDataBinding for observable-field
     * tracking.
     */
    protected ActivityDebitMovementDetailBinding(Object bindingComponent, View root, int localFieldCount, PartToolbarActivityBinding toolbar, AmountCurrencyTextView amountView, ContextMenu contextMenu, CopyTextView copyTextView, CarbonFootprintCardView carbonFootprintCard, LinearLayout linearLayout, AppCompatButton actionButton, FrameLayout frameLayout1, FrameLayout frameLayout2, TextView textView1, TextView textView2, LinearLayout linearLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.amountView = amountView;
        this.contextMenu = contextMenu;
        this.copyTextView = copyTextView;
        this.carbonFootprintCard = carbonFootprintCard;
        this.linearLayout = linearLayout;
        this.actionButton = actionButton;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.linearLayout2 = linearLayout2;
    }

    public static ActivityDebitMovementDetailBinding inflate(LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDebitMovementDetailBinding inflate(LayoutInflater inflater, Object component) {
        // The root is inflated detached; the caller attaches it, for example as activity content.
        return (ActivityDebitMovementDetailBinding)inflateInternal(inflater, R.layout.activity_debit_movement_detail, null, false, component);
    }
}
