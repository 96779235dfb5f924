package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.PayerPickerView;

/**
 * View binding of view_payer_picker, whose root is the payer picker itself: payerPicker and
 * getRoot are the same view.
 */
public final class ViewPayerPickerBinding implements ViewBinding {
    private final PayerPickerView rootView;

    public final PayerPickerView payerPicker;

    private ViewPayerPickerBinding(PayerPickerView rootView, PayerPickerView payerPicker) {
        this.rootView = rootView;
        this.payerPicker = payerPicker;
    }

    public static ViewPayerPickerBinding bind(View rootView) {
        PayerPickerView payerPicker = (PayerPickerView) rootView;
        return new ViewPayerPickerBinding(payerPicker, payerPicker);
    }

    public static ViewPayerPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPayerPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so that bind gets the picker and not the parent.
        View root = inflater.inflate(sk.tb.ib.tatraandroid.R.layout.view_payer_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public PayerPickerView getRoot() {
        return rootView;
    }
}
