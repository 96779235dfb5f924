package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CarbonFootprintCardView;
import sk.tb.ib.tatraandroid.view.ContextMenu;

/**
 * Typed holder for the card movement detail. Only the included toolbar is kept; the other views
 * are taken in field-name order and not read by anyone.
 */
public abstract class FragmentCardMovementDetailBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbar;

    protected FragmentCardMovementDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbar, LinearLayout actionsLayout,
            ContextMenu contextMenu, AmountCurrencyTextView amountText,
            CarbonFootprintCardView carbonFootprintCard, TextView dateText,
            LinearLayout detailsLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
