package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * The dashboard's card of pending 3-D Secure requests: the latest request with its merchant and
 * amount, the count of requests and the row that shows them all.
 */
public abstract class ViewDashboard3dSecureRequestsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout latestRequestContainer;

    @NonNull
    public final TextView merchantNameText;

    @NonNull
    public final AmountCurrencyTextView amountText;

    @NonNull
    public final TextView requestCountText;

    @NonNull
    public final LinearLayout showAllLayout;

    protected ViewDashboard3dSecureRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout latestRequestContainer, TextView merchantNameText, AmountCurrencyTextView amountText
        , TextView requestCountText, LinearLayout showAllLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.latestRequestContainer = latestRequestContainer;
        this.merchantNameText = merchantNameText;
        this.amountText = amountText;
        this.requestCountText = requestCountText;
        this.showAllLayout = showAllLayout;
    }
}
