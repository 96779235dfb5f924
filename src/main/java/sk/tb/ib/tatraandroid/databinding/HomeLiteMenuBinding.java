package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the lite skin's menu: the dashboard, overview, payment, cards and bank items.
 */
public abstract class HomeLiteMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView bankItem;

    @NonNull
    public final FrameLayout bankItemLayout;

    @NonNull
    public final TextView cardsItem;

    @NonNull
    public final TextView dashboardItem;

    @NonNull
    public final TextView overviewItem;

    @NonNull
    public final TextView paymentItem;

    protected HomeLiteMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankItem, FrameLayout bankItemLayout, TextView cardsItem, TextView dashboardItem, TextView overviewItem, TextView paymentItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankItem = bankItem;
        this.bankItemLayout = bankItemLayout;
        this.cardsItem = cardsItem;
        this.dashboardItem = dashboardItem;
        this.overviewItem = overviewItem;
        this.paymentItem = paymentItem;
    }

    @NonNull
    public static HomeLiteMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.home_lite_menu, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
