/*
 * Implements the autopayment detail binding by mapping the inflated view tree into an 11-slot
 * array. Slot 0 is the root frame, slot 1 the inner frame that hosts the included error part, slot
 * 2 that part's binding, and slots 3 to 10 are views found by id. The layout has no variables or
 * expressions, so rebinding only clears dirty flags and forwards pending work to the included
 * binding. The dirty bits record that a rebind is due: bit 0x1 for a change in the error part and
 * 0x2 for a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.R;

import stringpool.StringPool;

public class FragmentAutopaymentDetailBindingImpl extends FragmentAutopaymentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the number of binding slots and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include lives in slot 1 (the inner FrameLayout); its binding goes to slot 2 and is
        // inflated from part_loading_error_fullscreen.
        sIncludes.setIncludes(1,
                new String[] {StringPool.get(11823)},
                new int[] {2},
                new int[] {R.layout.part_loading_error_fullscreen});
        // Maps each view id to its slot index. These indices are the ones the private constructor
        // reads back from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.statusText, 4);
        sViewsWithIds.put(R.id.amountText, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.contextMenu, 7);
        sViewsWithIds.put(R.id.secondCopyText, 8);
        sViewsWithIds.put(R.id.contentCopyText, 9);
        sViewsWithIds.put(R.id.detailText, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentAutopaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slots. The private constructor then
        // casts each slot to the type of its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAutopaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because only errorBinding is observed. The argument
        // order follows the superclass constructor, not the slot order.
        super(bindingComponent, root, 1
                , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
                , (sk.tb.ib.tatraandroid.view.ContextMenu) bindings[7]
        );
        // Both frames carry binding tags from layout processing; clearing them leaves the views
        // with ordinary, empty tags.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Marks errorBinding as owned by this binding, so its rebinds are driven from here rather
        // than independently.
        setContainedBinding(errorBinding);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll reaches errorBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving only the full-invalidation bit 0x2
                // set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included part too, so one call refreshes the whole tree.
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are checked under the lock, and the nested binding is asked only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        // Local field 0 is errorBinding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) _sender, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding ErrorBinding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        // fieldId 0 means the whole nested binding changed; this sets bit 0x1 and
                        // returns true so a rebind is requested.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first means that a change arriving while the bindings run sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only work here is running the pending bindings of the included part.
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
