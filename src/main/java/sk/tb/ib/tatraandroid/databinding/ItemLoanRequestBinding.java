package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

/**
 * Typed holder for the loan request card. The constructor takes the views in field-name order;
 * views no caller reads are taken and not kept.
 */
public abstract class ItemLoanRequestBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected ItemLoanRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowImage, View divider, TextView actionText, TextView dateText,
            TextView detailText, TextView noteText, ImageView statusIcon, TextView subtitleText,
            TextView titleText, TextView valueText, TextView valueTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemLoanRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_loan_request, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
