/*
 * Declares the typed view handles of the category actions bottom sheet: two LinearLayout sections
 * and a RoundedDivider. It also declares factories that inflate the bottom_sheet_category_actions
 * layout through the data-binding runtime, which returns the concrete subclass cast to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.RoundedDivider;

public abstract class BottomSheetCategoryActionsBinding extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final LinearLayout secondLayout;
    public final RoundedDivider divider;

    /**
     * Assigns the three handles once from the subclass's mapped slots; they stay fixed afterwards.
     */
    protected BottomSheetCategoryActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout actionsLayout, LinearLayout secondLayout, RoundedDivider divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionsLayout = actionsLayout;
        this.secondLayout = secondLayout;
        this.divider = divider;
    }
    public static BottomSheetCategoryActionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the runtime's default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetCategoryActionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the runtime maps this layout to a subclass of this type.
        return (BottomSheetCategoryActionsBinding)ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.bottom_sheet_category_actions, root, attachToRoot, bindingComponent);
    }
}
