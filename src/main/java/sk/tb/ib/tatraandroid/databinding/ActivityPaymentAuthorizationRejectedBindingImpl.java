/*
 * Wires a layout made of a root ConstraintLayout, an included toolbar, an image, a formatted text
 * view and a button into typed fields. A static id table and one include entry tell mapBindings
 * which view fills which array slot, and the constructor passes those slots to the base class. The
 * only binding work is the toolbar's. One dirty-flag word, guarded by the instance lock, is set by
 * invalidateAll and onChangeToolbar and cleared by executeBindings, which then runs the toolbar
 * binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityPaymentAuthorizationRejectedBindingImpl extends ActivityPaymentAuthorizationRejectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 includes one layout whose binding fills slot 1; the constructor casts that
        // slot to PartToolbarActivityBinding.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(68835)}, new int[] {1}, new int[] {2131559239});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot its view fills: id 2131362175 fills slot 4, which is passed on as
        // the AppCompatButton.
        sViewsWithIds.put(2131363536, 2);
        sViewsWithIds.put(2131362176, 3);
        sViewsWithIds.put(2131362175, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentAuthorizationRejectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentAuthorizationRejectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 1 alone and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: toolbar work still counts as pending when this binding's own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing; any id is reported as set.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Any other field id leaves the flags unchanged and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Flags are cleared before the toolbar runs, so a change raised during that run
                // stays pending.
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbarBinding);
    }
    // bit 0 (0x1L): toolbar changed, bit 1 (0x2L): everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
