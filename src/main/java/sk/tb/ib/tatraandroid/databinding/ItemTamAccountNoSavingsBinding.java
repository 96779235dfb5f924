/*
 * Exposes the single TextView of the no-savings account row to code that inflates it. Both factory
 * methods end in inflateInternal with the item_tam_account_no_savings layout, which returns the
 * concrete binding for that tree.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ItemTamAccountNoSavingsBinding extends ViewDataBinding {

    public final TextView textView;

    protected ItemTamAccountNoSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }


    @NonNull
    public static ItemTamAccountNoSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so callers without their own component
        // can take this shorter overload.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTamAccountNoSavingsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemTamAccountNoSavingsBinding>inflateInternal(inflater, R.layout.item_tam_account_no_savings, root, attachToRoot, component);
    }

}
