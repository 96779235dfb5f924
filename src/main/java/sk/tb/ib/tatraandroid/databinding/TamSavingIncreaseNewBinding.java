package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * View binding for tam_saving_increase_new, included by another layout: the new standing order's
 * name, amount and day of payment.
 */
public final class TamSavingIncreaseNewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LabelEditText nameValueField;

    @NonNull
    public final LabelEditText amountField;

    @NonNull
    public final LabelEditText spinnerDayEdit;

    private TamSavingIncreaseNewBinding(@NonNull View rootView, @NonNull LabelEditText nameValueField,
            @NonNull LabelEditText amountField, @NonNull LabelEditText spinnerDayEdit) {
        this.rootView = rootView;
        this.nameValueField = nameValueField;
        this.amountField = amountField;
        this.spinnerDayEdit = spinnerDayEdit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TamSavingIncreaseNewBinding bind(@NonNull View rootView) {
        return new TamSavingIncreaseNewBinding(rootView,
                rootView.findViewById(R.id.name_value_field),
                rootView.findViewById(R.id.amount_field),
                rootView.findViewById(R.id.spinner_day_edit));
    }
}
