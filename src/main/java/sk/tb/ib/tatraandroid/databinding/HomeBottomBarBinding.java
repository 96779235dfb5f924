package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the full skin's bottom bar: the home, transactions, payment, custom and more tabs.
 */
public abstract class HomeBottomBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView customTab;

    @NonNull
    public final TextView homeTab;

    @NonNull
    public final TextView moreTab;

    @NonNull
    public final TextView paymentTab;

    @NonNull
    public final TextView transactionTab;

    protected HomeBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView customTab, TextView homeTab, TextView moreTab, TextView paymentTab, TextView transactionTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTab = customTab;
        this.homeTab = homeTab;
        this.moreTab = moreTab;
        this.paymentTab = paymentTab;
        this.transactionTab = transactionTab;
    }

    @NonNull
    public static HomeBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.home_bottom_bar, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
