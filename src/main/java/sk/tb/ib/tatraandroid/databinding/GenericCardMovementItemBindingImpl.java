/*
 * Fills the item binding from a six-slot mapping with no includes: the ConstraintLayout root at
 * slot 0 and five id-mapped views at slots 1 through 5. It has no variables and no observable
 * fields, so there is nothing to bind. The dirty-flag cycle only records that a pass was requested
 * and clears the flag when executeBindings runs.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

public class GenericCardMovementItemBindingImpl extends GenericCardMovementItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365035, 1);
        // Two of these ids come from library R classes rather than numeric literals, but they map
        // to slots the same way.
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(androidx.core.R.id.title, 3);
        sViewsWithIds.put(2131362893, 4);
        sViewsWithIds.put(2131362070, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GenericCardMovementItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GenericCardMovementItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means nothing here is observed, so onFieldChange always
        // returns false. Slot 1 is bound into its own divider binding, or becomes null when empty.
        super(bindingComponent, root, 0
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (bindings[1] != null) ? sk.tb.ib.tatraandroid.databinding.DividerOffsetLeftWithGreyBackgroundBinding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, is enough because there is no child binding to track.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
