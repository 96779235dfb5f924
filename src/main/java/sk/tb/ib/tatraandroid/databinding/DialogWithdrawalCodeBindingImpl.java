/*
 * A concrete data binding for the withdrawal-code layout that has no variables and no observable
 * fields. It maps the layout's views into a seven-slot array, passes them to the base class and
 * keeps only a dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings just
 * clears it, and hasPendingBindings reports whether it is set. All access to the flag happens
 * while holding the instance's monitor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogWithdrawalCodeBindingImpl extends DialogWithdrawalCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is the root, so these
        // six ids fill slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362132, 1);
        sViewsWithIds.put(2131362135, 2);
        sViewsWithIds.put(2131363631, 3);
        sViewsWithIds.put(2131363632, 4);
        sViewsWithIds.put(2131363633, 5);
        sViewsWithIds.put(2131362158, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogWithdrawalCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills an array of 7 entries: one for the root plus one
        // for each of the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawalCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: the button sits in slot 6 but is the
        // third argument, after the two texts in slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the all-ones dirty value set below is
        // replaced by 1 before any binding runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id without storing anything and always reports true.
     */
    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    /**
     * No observed fields are registered (a count of 0), so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable , int state){
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
