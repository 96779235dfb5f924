package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * The e-commerce payment's form: the merchant's payment as read-only fields, the description that
 * the client may change, and the button that goes on.
 */
public abstract class FragmentPaymentEcommerceBinding extends ViewDataBinding {

    @NonNull
    public final LabelEditText amount;

    @NonNull
    public final LabelEditText constantSymbol;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final LabelEditText description;

    @NonNull
    public final LabelEditText endToEndReference;

    @NonNull
    public final LabelEditText merchantIban;

    @NonNull
    public final LabelEditText merchantName;

    @NonNull
    public final LabelEditText merchantUrl;

    @NonNull
    public final LabelEditText postingDate;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LabelEditText specificSymbol;

    @NonNull
    public final LabelEditText variableSymbol;

    protected FragmentPaymentEcommerceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelEditText amount
        , LabelEditText constantSymbol
        , Button continueButton
        , LabelEditText description
        , LabelEditText endToEndReference
        , LabelEditText merchantIban
        , LabelEditText merchantName
        , LabelEditText merchantUrl
        , LabelEditText postingDate
        , ScrollView scrollView
        , LabelEditText specificSymbol
        , LabelEditText variableSymbol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.constantSymbol = constantSymbol;
        this.continueButton = continueButton;
        this.description = description;
        this.endToEndReference = endToEndReference;
        this.merchantIban = merchantIban;
        this.merchantName = merchantName;
        this.merchantUrl = merchantUrl;
        this.postingDate = postingDate;
        this.scrollView = scrollView;
        this.specificSymbol = specificSymbol;
        this.variableSymbol = variableSymbol;
    }

    @NonNull
    public static FragmentPaymentEcommerceBinding bind(@NonNull View view) {
        return (FragmentPaymentEcommerceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_payment_ecommerce);
    }
}
