package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.ecommerce.PaymentECommerceConfirmFragment;
import sk.tb.ib.tatraandroid.ecommerce.PaymentECommerceConfirmViewModel;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.AuthorizationView;

/**
 * The e-commerce payment's confirmation: the paying account, the merchant and the amount, the
 * payment's detail rows, the authorization and the confirm button.
 */
public abstract class FragmentPaymentEcommerceConfirmBinding extends ViewDataBinding {

    @NonNull
    public final AmountCurrencyTextView amount;

    @NonNull
    public final AuthorizationView authorizationView;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView merchantIban;

    @NonNull
    public final TextView merchantName;

    @NonNull
    public final TextView merchantUrl;

    @NonNull
    public final TextView sourceAccountIban;

    @NonNull
    public final TextView sourceAccountName;

    @Nullable
    protected PaymentECommerceConfirmFragment mFragment;

    @Nullable
    protected PaymentECommerceConfirmViewModel mViewModel;

    protected FragmentPaymentEcommerceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountCurrencyTextView amount
        , AuthorizationView authorizationView
        , Button confirmButton
        , LinearLayout detailsContainer
        , TextView merchantIban
        , TextView merchantName
        , TextView merchantUrl
        , TextView sourceAccountIban
        , TextView sourceAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.authorizationView = authorizationView;
        this.confirmButton = confirmButton;
        this.detailsContainer = detailsContainer;
        this.merchantIban = merchantIban;
        this.merchantName = merchantName;
        this.merchantUrl = merchantUrl;
        this.sourceAccountIban = sourceAccountIban;
        this.sourceAccountName = sourceAccountName;
    }

    public abstract void setFragment(@Nullable PaymentECommerceConfirmFragment fragment);

    public abstract void setViewModel(@Nullable PaymentECommerceConfirmViewModel viewModel);
}
