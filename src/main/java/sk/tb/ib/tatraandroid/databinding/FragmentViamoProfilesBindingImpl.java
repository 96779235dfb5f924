/*
 * Fills in the profiles binding from a three-slot mapping: the root FrameLayout at 0, a list part
 * at 1 and the register part at 2. Only the register part is kept in sync. It is linked as the
 * contained binding and receives invalidation, the lifecycle owner and rebinds, and its
 * whole-object changes set bit 0x1 of mDirtyFlags. The list part is bound once on its own and then
 * only held.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class FragmentViamoProfilesBindingImpl extends FragmentViamoProfilesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0 and is written to slot 2. No views are mapped
        // by id, so sViewsWithIds is null.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(59181)}, new int[] {2}, new int[] {2131559240});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final PartListBinding mboundView1;

    public FragmentViamoProfilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentViamoProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartViamoProfilesRegisterBinding) bindings[2]
            );
        // A null slot leaves mboundView1 null instead of failing; a view found there is bound
        // through PartListBinding.bind.
        this.mboundView1 = (bindings[1] != null) ? PartListBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.registerPart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, and also invalidates registerPart, whose views
                // this binding does not update itself.
                mDirtyFlags = 0x2L;
        }
        registerPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registerPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterPart((sk.tb.ib.tatraandroid.databinding.PartViamoProfilesRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterPart(sk.tb.ib.tatraandroid.databinding.PartViamoProfilesRegisterBinding RegisterPart, int fieldId) {
        // Example: a BR._all change on the register part turns flags of 0x2 into 0x3 and returns
        // true, while any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the register part's pending bindings; apart from clearing flags, this is all the
        // pass does.
        ViewDataBinding.executeBindingsOn(this.registerPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
