/*
 * Maps a root ConstraintLayout, an included toolbar and four views into six binding slots and
 * passes them to the base class. Binding state is one dirty-flag word under the instance lock.
 * invalidateAll and onChangeToolbar set bits in it, and executeBindings clears them and then runs
 * the toolbar binding. The toolbar's own pending work also counts in hasPendingBindings.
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

public class ActivityPaymentAuthorizationSuccessBindingImpl extends ActivityPaymentAuthorizationSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include on root slot 0 fills slot 1 with a binding that the constructor casts to
        // PartToolbarActivityBinding.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(15527)}, new int[] {1}, new int[] {2131559239});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363536, 2);
        sViewsWithIds.put(2131362179, 3);
        // Slots do not follow field order: id 2131362178 fills slot 4, which becomes messageView,
        // while slot 3 becomes formattedMessageView.
        sViewsWithIds.put(2131362178, 4);
        sViewsWithIds.put(2131362177, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPaymentAuthorizationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentAuthorizationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: local field 0 is the toolbar, as onFieldChange casts it.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0, since bit 1 already requests a full pass; the
                // toolbar is invalidated as well.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is stored; true is returned for any id.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; other ids fall through to false.
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Only changes reported as BR._all mark the toolbar bit and return true.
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
                // Own flags are zeroed first; the only views updated are the toolbar's, through
                // executeBindingsOn.
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbar);
    }
    // bit 0 (0x1L): toolbar changed, bit 1 (0x2L): everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
