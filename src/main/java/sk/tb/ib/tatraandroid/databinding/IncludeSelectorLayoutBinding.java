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
import android.widget.TextView;

/**
 * A selector row that the filter and card screens include: its label and chosen value, or a title with a period and its button.
 */
public abstract class IncludeSelectorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final Button periodButton;

    protected IncludeSelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label,
            TextView value,
            TextView titleText,
            TextView periodText,
            Button periodButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
        this.titleText = titleText;
        this.periodText = periodText;
        this.periodButton = periodButton;
    }

    @NonNull
    public static IncludeSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.include_selector_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSelectorLayoutBinding bind(@NonNull View view) {
        return new IncludeSelectorLayoutBindingImpl(DataBindingUtil.getDefaultComponent(), view);
    }
}
