/*
 * Binds the account picker sheet's views. A single mapBindings scan fills five slots: the root
 * LinearLayout at slot 0, an included divider layout at slot 1, and the divider, title and list at
 * slots 2 to 4. The included view at slot 1 is wrapped in its own DividerBinding. The sheet
 * declares no variables, so its binding cycle only manages one dirty bit.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.core.R;
import androidx.databinding.ViewDataBinding;

public class BottomSheetAccountPickerBindingImpl extends BottomSheetAccountPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364323, 2);
        // The title slot is keyed by the id from androidx.core.R, not the app's own R class.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131364711, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Wrapper for the included divider at slot 1; it is null if no view was mapped there.
     */
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView1;

    public BottomSheetAccountPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root, the included divider and the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetAccountPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to divider, slot 4 to list and slot 3 to title, matching the superclass
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (sk.tb.ib.tatraandroid.view.RoundedDivider) bindings[2]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Binds the included divider only when mapBindings found a view for slot 1, so its absence
        // leaves the field null instead of failing.
        this.mboundView1 = bindings[1] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, so setting it schedules one pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
