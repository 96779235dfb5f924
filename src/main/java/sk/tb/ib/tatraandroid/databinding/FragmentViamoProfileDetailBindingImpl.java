/*
 * Binds a layout whose root FrameLayout holds one included binding and twelve id-mapped views, and
 * hands all fourteen to the abstract parent binding. The static tables tell
 * ViewDataBinding.mapBindings which slot of the bindings array each view goes to. The constructor
 * then casts the slots, links the included binding and schedules a first rebind. The only state is
 * mDirtyFlags, guarded by this object's lock: invalidateAll and the child's change callback set
 * bits, and executeBindings clears them and passes the rebind on to the included binding.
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

public class FragmentViamoProfileDetailBindingImpl extends FragmentViamoProfileDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: index 0 is the root, the include nested in it goes to slot
        // 1, and each put below maps a view id to one of slots 2 through 13. The size 14 must
        // match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(58370)}, new int[] {1}, new int[] {2131559234});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363297, 2);
        sViewsWithIds.put(2131363455, 3);
        sViewsWithIds.put(2131363456, 4);
        sViewsWithIds.put(2131365421, 5);
        sViewsWithIds.put(2131365798, 6);
        sViewsWithIds.put(2131364262, 7);
        sViewsWithIds.put(2131363501, 8);
        sViewsWithIds.put(2131363602, 9);
        sViewsWithIds.put(2131363962, 10);
        sViewsWithIds.put(2131364571, 11);
        sViewsWithIds.put(2131362067, 12);
        sViewsWithIds.put(2131362066, 13);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentViamoProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentViamoProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, and index 0 is the included binding,
        // which is why onFieldChange handles only case 0. Each cast assumes its slot holds the
        // type the parent expects, so a mismatched widget type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (sk.tb.ib.tatraandroid.view.ContextMenu) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so no binding tag stays on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.partLoadingError);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is set by the child's change callback.
                mDirtyFlags = 0x2L;
        }
        partLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked after the lock is released, so a rebind waiting only in the included binding still
        // counts as pending.
        if (partLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        partLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingError, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding, and any other field id
        // returns false. Example: flags of 0x2 after invalidateAll become 0x3.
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
            // Flags are cleared before the child runs, so a bit set during the child's pass stays
            // set for the next one.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.partLoadingError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
