/*
 * Concrete data binding for the layout declared by FragmentOnboardingBsuCalculatorInfoBinding; it
 * stores no variables and observes no fields. Construction runs mapBindings over the view tree
 * into six slots, casts the slots into the parent's fields and then calls invalidateAll. The
 * dirtyFlags word records pending work: invalidateAll sets it, executeBindings clears it, and both
 * do so under the instance lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOnboardingBsuCalculatorInfoBindingImpl extends FragmentOnboardingBsuCalculatorInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to slot index: slot 2 is the included bulb view, 3 and 4 the two text views
        // and 5 the action button. Slots 0 and 1 are the FrameLayout and ConstraintLayout found by
        // tag, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363597, 2);
        sViewsWithIds.put(2131362279, 3);
        sViewsWithIds.put(2131362278, 4);
        sViewsWithIds.put(2131362287, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentOnboardingBsuCalculatorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count and must exceed the largest slot index above, which is 5, or the
        // action button has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingBsuCalculatorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 registers no observed fields. bindings[4] becomes firstTextView and
        // bindings[3] becomes secondTextView, following the parent's parameter order rather than
        // the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (bindings[2] != null) ? ViewBulbBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting from all ones, the constructor's call narrows the flags to 0x1. That
                // keeps hasPendingBindings true until executeBindings resets them to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
    * Process dirty variable flags outside a data binding callback.
    * This is called from {@link #executePendingBindings}.
    */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
