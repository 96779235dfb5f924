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
import sk.tb.ib.tatraandroid.view.MonthYearSelectorColumnsView;

/**
 * The carbon footprint header: the footprint amount, the period it covers and the month selector; on a category's detail, the category's header (icon and name) and its period selector.
 */
public abstract class ViewCo2ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final MonthYearSelectorColumnsView monthYearSelector;

    @NonNull
    public final LinearLayout categoryHeader;

    @NonNull
    public final ImageView categoryIcon;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final MonthYearSelectorColumnsView periodSelector;

    protected ViewCo2ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountText,
            TextView periodText,
            MonthYearSelectorColumnsView monthYearSelector,
            LinearLayout categoryHeader,
            ImageView categoryIcon,
            TextView categoryName,
            MonthYearSelectorColumnsView periodSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.periodText = periodText;
        this.monthYearSelector = monthYearSelector;
        this.categoryHeader = categoryHeader;
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.periodSelector = periodSelector;
    }

    @NonNull
    public static ViewCo2ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCo2ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.view_co2_profile_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCo2ProfileHeaderBinding bind(@NonNull View view) {
        return new ViewCo2ProfileHeaderBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
