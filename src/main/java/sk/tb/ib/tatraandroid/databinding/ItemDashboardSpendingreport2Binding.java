package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.mikephil.charting.charts.PieChart;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * The spending report widget's content: the no-data text, and in the content layout the pie chart, the categories (or the text for none), and the debits, credits and balance with its change indicator.
 */
public abstract class ItemDashboardSpendingreport2Binding extends ViewDataBinding {

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final LinearLayout categoriesLayout;

    @NonNull
    public final TextView noCategoriesLayout;

    @NonNull
    public final AmountCurrencyTextView debetsAmount;

    @NonNull
    public final AmountCurrencyTextView creditsAmount;

    @NonNull
    public final ImageView balanceIndicator;

    @NonNull
    public final AmountCurrencyTextView balanceAmount;

    protected ItemDashboardSpendingreport2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView noDataText,
            LinearLayout contentLayout,
            PieChart pieChart,
            LinearLayout categoriesLayout,
            TextView noCategoriesLayout,
            AmountCurrencyTextView debetsAmount,
            AmountCurrencyTextView creditsAmount,
            ImageView balanceIndicator,
            AmountCurrencyTextView balanceAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataText = noDataText;
        this.contentLayout = contentLayout;
        this.pieChart = pieChart;
        this.categoriesLayout = categoriesLayout;
        this.noCategoriesLayout = noCategoriesLayout;
        this.debetsAmount = debetsAmount;
        this.creditsAmount = creditsAmount;
        this.balanceIndicator = balanceIndicator;
        this.balanceAmount = balanceAmount;
    }

    @NonNull
    public static ItemDashboardSpendingreport2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardSpendingreport2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.item_dashboard_spendingreport2, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDashboardSpendingreport2Binding bind(@NonNull View view) {
        return new ItemDashboardSpendingreport2BindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
