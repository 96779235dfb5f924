package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import sk.tb.ib.tatraandroid.view.TatraDateView;

/**
 * The period page of the spending date picker: the from and to dates and the button that shows the period.
 */
public abstract class BottomSheetDatePickerPeriodBinding extends ViewDataBinding {

    @NonNull
    public final TatraDateView dateFrom;

    @NonNull
    public final TatraDateView dateTo;

    @NonNull
    public final Button showButton;

    protected BottomSheetDatePickerPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TatraDateView dateFrom,
            TatraDateView dateTo,
            Button showButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.showButton = showButton;
    }

    @NonNull
    public static BottomSheetDatePickerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDatePickerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.bottom_sheet_date_picker_period, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetDatePickerPeriodBinding bind(@NonNull View view) {
        return new BottomSheetDatePickerPeriodBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
