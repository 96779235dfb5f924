/*
 * Concrete binding for the scanner layout. Ids map four views to slots 2 to 5 of a 6-slot array;
 * slot 0 is the root, and slot 1 is a helper view wrapped as PartScannerHelperBinding. With no
 * observed fields and no included layouts, the dirty flags only record whether invalidateAll has
 * run, and executeBindings just clears them.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTatraScannerBindingImpl extends FragmentTatraScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362208, 2);
        sViewsWithIds.put(2131364915, 3);
        sViewsWithIds.put(2131362393, 4);
        sViewsWithIds.put(2131362397, 5);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Null when mapBindings found no view for slot 1; otherwise the binding made by
     * PartScannerHelperBinding.bind on that view.
     */
    @Nullable
    private final PartScannerHelperBinding m_barcodeHelper;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentTatraScannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the helper view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTatraScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root,0
            , (sk.tb.ib.tatraandroid.scanner.TatraBarcodeView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            );
        // Bound directly rather than through sIncludes, which is null, so invalidation and
        // execution do not cascade to it.
        this.m_barcodeHelper = bindings[1] != null ? PartScannerHelperBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
