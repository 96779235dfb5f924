/*
 * Concrete data binding for ActivityOneTimeCardBinding. The public constructor has mapBindings
 * walk the inflated view tree into a 16-slot array, using the static include and id tables. The
 * private constructor casts each slot to the type its base-class parameter expects. The layout
 * declares no variables, so the only state is mDirtyFlags: one bit per included binding plus one
 * for a full invalidate, guarded by synchronizing on this. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass their work on to the toolbar and loading
 * includes. Both includes are registered as contained bindings before the first invalidate.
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

public class ActivityOneTimeCardBindingImpl extends ActivityOneTimeCardBinding {

    /**
     * Tells mapBindings which slots hold included layouts; it is filled in the static block and
     * read only by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each key to the bindings slot of a view that has no include entry; slots 3 to 15 are
     * filled from here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks the loading include as changed, 0x2 the toolbar include, and 0x4 a full
     * invalidate. It starts at -1 (every bit set) and is overwritten with 0x4 by invalidateAll at
     * the end of construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityOneTimeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must equal the slot count: 0 for the root, 1 and 2 for the includes, 3 to 15 for
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityOneTimeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one observed field per include, matching case 0 and case
        // 1 in onFieldChange. The casts follow the base constructor's parameter order, not slot
        // order; for example, slots 14 and 15 land on the two AppCompatButton parameters.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            );
        // Registers the toolbar include as contained by this binding, so the library routes its
        // rebind requests through this parent.
        setContainedBinding(toolbarPart);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(loadingPart);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // Runs last, because invalidateAll calls into both includes and they must already be
        // assigned.
        invalidateAll();
    }
    static {
        // Sized to the same 16 slots as the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Under the view at slot 0, two includes are placed in slots 1 and 2: the toolbar layout,
        // then the loading-error layout. The include names come from NativeReporter and must line
        // up with these arrays position by position.
        sIncludes.setIncludes(0, new String[] {NativeReporter.getString(52336), NativeReporter.getString(52337)}, new int[] {1, 2}, new int[] {sk.tb.ib.tatraandroid.R.layout.part_toolbar_activity, sk.tb.ib.tatraandroid.R.layout.part_loading_error_fullscreen});
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a key with the slot the private constructor casts; this value 3 becomes
        // the LinearLayout read from bindings[3].
        sViewsWithIds.put(2131364356, 3);
        sViewsWithIds.put(2131364360, 4);
        sViewsWithIds.put(2131363277, 5);
        sViewsWithIds.put(2131364361, 6);
        sViewsWithIds.put(2131364362, 7);
        sViewsWithIds.put(2131364364, 8);
        sViewsWithIds.put(2131364357, 9);
        sViewsWithIds.put(2131364358, 10);
        sViewsWithIds.put(2131364021, 11);
        sViewsWithIds.put(2131364022, 12);
        sViewsWithIds.put(2131364359, 13);
        sViewsWithIds.put(2131364355, 14);
        sViewsWithIds.put(2131364363, 15);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any per-include bits, since a full rebind
                // covers them.
                mDirtyFlags = 0x4L;
        }
        toolbarPart.invalidateAll();
        loadingPart.invalidateAll();
        // Both includes are invalidated first, so the scheduled rebind also refreshes them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the includes are asked afterwards, outside it,
            // and any one with pending work makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPart.hasPendingBindings()) {
            return true;
        }
        if (loadingPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarPart.setLifecycleOwner(lifecycleOwner);
        loadingPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading include and 1 the toolbar include; any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingPart((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbarPart((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingPart(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingPart, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true, which makes the
        // library request a rebind; any other field id of the include is ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarPart(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change arriving during their
            // bindings sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; executeBindingsOn runs each include's pending
        // bindings, toolbar first.
        executeBindingsOn(toolbarPart);
        executeBindingsOn(loadingPart);
    }
}
