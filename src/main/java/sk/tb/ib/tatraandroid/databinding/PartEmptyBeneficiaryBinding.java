/*
 * Declares the typed views of an empty-beneficiary layout and offers static bind methods that
 * attach a data binding to a view that is already inflated.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PartEmptyBeneficiaryBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final ConstraintLayout contentLayout;

    public final ImageView iconView;

    public final TextView messageText;

    protected PartEmptyBeneficiaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, ConstraintLayout contentLayout,
            ImageView iconView, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    /**
     * Uses the binding component set as default on DataBindingUtil, which is null when none was
     * set.
     */
    public static PartEmptyBeneficiaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id, which selects the concrete binding;
     * the result is cast to this type.
     */
    public static PartEmptyBeneficiaryBinding bind(View view, Object component) {
        return (PartEmptyBeneficiaryBinding) ViewDataBinding.bind(component, view, 2131559228);
    }
}
