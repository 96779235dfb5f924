/*
 * Holds typed references to the four views of a date-picker item (an icon, a date text, a title
 * text and the root ConstraintLayout), each set once by the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSpendingDatePickerBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView dateView;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    /**
     * Subclasses pass the views already cast from their slot array; localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ItemSpendingDatePickerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , TextView dateView
        , TextView titleView
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.dateView = dateView;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }

}
