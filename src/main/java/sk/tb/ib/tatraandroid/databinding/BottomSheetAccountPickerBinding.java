/*
 * Declares the typed view handles of the account picker bottom sheet: a divider, a
 * RecyclerListViewVB list and a title. It also declares factories that inflate the
 * bottom_sheet_account_picker layout through the data-binding runtime. The runtime builds the
 * concrete subclass and returns it cast to this type, which then carries the view references.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.RoundedDivider;

public abstract class BottomSheetAccountPickerBinding extends ViewDataBinding {
    public final RoundedDivider divider;
    public final RecyclerListViewVB list;
    public final TextView title;

    /**
     * Fields are set once here from the subclass's mapped slots and never change.
     */
    protected BottomSheetAccountPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedDivider divider, RecyclerListViewVB list, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.list = list;
        this.title = title;
    }
    public static BottomSheetAccountPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls back to the runtime's default DataBindingComponent for callers that have none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BottomSheetAccountPickerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and binds it. The cast succeeds only if that layout
        // is registered to a subclass of this type.
        return (BottomSheetAccountPickerBinding)ViewDataBinding.inflateInternal(inflater, sk.tb.ib.tatraandroid.R.layout.bottom_sheet_account_picker, root, attachToRoot, bindingComponent);
    }
}
