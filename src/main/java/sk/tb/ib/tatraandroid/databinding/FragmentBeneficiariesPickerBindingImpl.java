/*
 * Implements the beneficiaries picker binding by mapping the root LinearLayout into slot 0 and
 * five views found by id into slots 1 to 5. With no variables, includes or observed fields, its
 * only state is a single dirty bit, which is set on invalidation and cleared when bindings
 * execute.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public class FragmentBeneficiariesPickerBindingImpl extends FragmentBeneficiariesPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included in this layout.
        sIncludes = null;
        // These slot indices are the positions that the private constructor reads from the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyText, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBeneficiariesPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 6 covers the root plus the five views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBeneficiariesPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0; parameters follow the superclass order, for example
        // refreshLayout from slot 3 before contentLayout from slot 5.
        super(bindingComponent, root, 0
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[4]
                , (sk.tb.ib.tatraandroid.view.SearchView) bindings[2]
        );
        // Slot 0 is the root, whose binding tag is cleared before setRootTag attaches this binding
        // to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the sole bit, which stands for a full invalidation.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
