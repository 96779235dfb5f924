package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * A standing order row of the saving increase: its radio button, name, current amount and the field for the new amount.
 */
public abstract class TamSavingIncreaseExistingBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton selectionRadioButton;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final AmountCurrencyTextView textAmount;

    @NonNull
    public final LabelEditText amountFieldInside;

    protected TamSavingIncreaseExistingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton selectionRadioButton,
            TextView buttonText,
            AmountCurrencyTextView textAmount,
            LabelEditText amountFieldInside) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectionRadioButton = selectionRadioButton;
        this.buttonText = buttonText;
        this.textAmount = textAmount;
        this.amountFieldInside = amountFieldInside;
    }

    @NonNull
    public static TamSavingIncreaseExistingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TamSavingIncreaseExistingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.tam_saving_increase_existing, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TamSavingIncreaseExistingBinding bind(@NonNull View view) {
        return new TamSavingIncreaseExistingBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
