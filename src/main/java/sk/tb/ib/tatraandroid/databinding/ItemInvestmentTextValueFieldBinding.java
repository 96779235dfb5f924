/*
 * Declares the binding type for the item_investment_text_value_field layout. Its LinearLayout row
 * may carry an included layout, bound as a GenericControlValueFieldBinding. The inflate overloads
 * create instances from that resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ItemInvestmentTextValueFieldBinding extends ViewDataBinding {
    /**
     * Null when the inflated tree lacks the included view, so callers must check before reaching
     * into it.
     */
    @Nullable
    public final GenericControlValueFieldBinding controlValue;
    @NonNull
    public final LinearLayout controlValueRow;

    /**
     * The row comes before the included binding here, unlike the field order, and subclasses pass
     * arguments by position.
     */
    protected ItemInvestmentTextValueFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout controlValueRow, GenericControlValueFieldBinding controlValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlValueRow = controlValueRow;
        this.controlValue = controlValue;
    }

    @NonNull
    public static ItemInvestmentTextValueFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInvestmentTextValueFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_investment_text_value_field, root, attachToRoot, component);
    }

}
