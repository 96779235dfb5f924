package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.TatraDateView;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Typed holder for the savings goal form. Only the included toolbar is kept; the other views are
 * taken in field-name order and not read by anyone.
 */
public abstract class ActivitySavingsGoalCreateBinding extends ViewDataBinding {

    @NonNull
    public final PartToolbarActivityBinding toolbarBinding;

    protected ActivitySavingsGoalCreateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
            FrameLayout amountLayout, TextView amountLabel, AmountCurrencyTextView amountText,
            TextView dateLabel, TextView dateValue, View firstDivider, View secondDivider,
            TatraFormattedTextView descriptionText, View thirdDivider, TatraDateView dateView,
            LabelEditText nameInput, LabelEditText amountInput, TextView titleText,
            AppCompatButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
    }
}
