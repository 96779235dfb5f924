/*
 * Concrete data binding for ActivityPaymentAuthorizationListBinding. mapBindings fills six slots:
 * the root, three includes and two id-mapped views. The private constructor casts them into the
 * base parameters and registers all three includes as contained bindings. With no variables,
 * mDirtyFlags holds one bit per include plus a full-invalidate bit. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each visit the toolbar, loading-error
 * and empty-state bindings in turn.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityPaymentAuthorizationListBindingImpl extends ActivityPaymentAuthorizationListBinding {

    /**
     * Include table read by mapBindings; it places all three includes under the slot-0 root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies only slots 4 and 5, the refresh layout and the list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 marks the loading-error include as changed, 0x2 the toolbar include, 0x4 the empty-state
     * include, and 0x8 a full invalidate. The initial -1 becomes 0x8 when the constructor
     * invalidates.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentAuthorizationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, includes 1 to 3, views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentAuthorizationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 gives one observed field per include, matching cases 0 to 2 in
        // onFieldChange. Slot 5, the list, is cast after slot 3 because the base parameter order
        // puts the list before emptyStateBinding.
        super(bindingComponent, root, 3
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[5]
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Registers the toolbar include as contained, so the library sends its rebind requests
        // through this binding.
        setContainedBinding(toolbarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(loadingErrorBinding);
        // Each of the three includes must be registered; one left out would rebind on its own,
        // outside this binding's executeBindings pass.
        setContainedBinding(emptyStateBinding);
        setRootTag(root);
        // Last step, after every include field is set, since invalidateAll touches all three.
        invalidateAll();
    }
    static {
        // Sized to the six slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // One entry for parent 0 with three includes at slots 1, 2 and 3: toolbar, loading-error
        // and empty-state layouts. The NativeReporter names, slots and layout ids are matched by
        // array position.
        sIncludes.setIncludes(0, new String[] {NativeReporter.getString(31563), NativeReporter.getString(31561), NativeReporter.getString(31562)}, new int[] {1, 2, 3}, new int[] {sk.tb.ib.tatraandroid.R.layout.part_toolbar_activity, sk.tb.ib.tatraandroid.R.layout.part_loading_error_fullscreen, sk.tb.ib.tatraandroid.R.layout.part_empty_new});
        sViewsWithIds = new SparseIntArray();
        // This value 4 becomes bindings[4], the SwipeRefreshLayout.
        sViewsWithIds.put(2131364501, 4);
        sViewsWithIds.put(2131364495, 5);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; assigning it clears any per-include bits, which
                // the full rebind makes redundant.
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        // Schedules executeBindings after all three includes are marked invalid.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each include is asked in order; the first one
        // with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is pushed to each include.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids: 0 loading-error, 1 toolbar, 2 empty state; an unknown id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            case 2 :
                return onChangeEmptyStateBinding((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorBinding, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and returns true so a rebind is requested;
        // other field ids fall through to false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyStateBinding(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding EmptyStateBinding, int fieldId) {
        // The empty-state include uses bit 0x4, the last per-include bit below the 0x8
        // full-invalidate bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so flags raised while the includes bind are kept for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; the three includes bind in the order toolbar, loading-error,
        // empty state.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingErrorBinding);
        executeBindingsOn(emptyStateBinding);
    }
}
