package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.payment.widget.PaymentAddresseePayerPicker;

/**
 * View binding of view_payer_picker_lite_payment_wrapper, whose root is the payer picker itself:
 * payerPicker and getRoot are the same view.
 */
public final class ViewPayerPickerLitePaymentWrapperBinding implements ViewBinding {
    private final PaymentAddresseePayerPicker rootView;

    public final PaymentAddresseePayerPicker payerPicker;

    private ViewPayerPickerLitePaymentWrapperBinding(PaymentAddresseePayerPicker rootView,
            PaymentAddresseePayerPicker payerPicker) {
        this.rootView = rootView;
        this.payerPicker = payerPicker;
    }

    public static ViewPayerPickerLitePaymentWrapperBinding bind(View rootView) {
        PaymentAddresseePayerPicker payerPicker = (PaymentAddresseePayerPicker) rootView;
        return new ViewPayerPickerLitePaymentWrapperBinding(payerPicker, payerPicker);
    }

    public static ViewPayerPickerLitePaymentWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPayerPickerLitePaymentWrapperBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so that bind gets the picker and not the parent.
        View root = inflater.inflate(sk.tb.ib.tatraandroid.R.layout.view_payer_picker_lite_payment_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public PaymentAddresseePayerPicker getRoot() {
        return rootView;
    }
}
