/*
 * Binds the credit card movement list screen. mapBindings walks the inflated tree into a ten-slot
 * array: the root at 0, a ConstraintLayout at 1, the two included layouts at 2 and 3, and
 * id-matched views at 4 to 9. The private constructor hands those slots to the superclass fields.
 * executeBindings evaluates nothing of its own, so invalidation, execution and the lifecycle owner
 * are each forwarded to the toolbar and loading-error child bindings. onFieldChange sets a dirty
 * bit when a child reports a whole-object change.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public class ActivityCreditCardMovementListBindingImpl extends ActivityCreditCardMovementListBinding {

    /**
     * Tells mapBindings where include tags sit: which parent slot holds them, which slot each
     * child binding takes and which layout it inflates.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings stores that view.
     */
    private static final SparseIntArray sViewsWithIds;

    public ActivityCreditCardMovementListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slots 0 through 9, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityCreditCardMovementListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, one per included binding, matching the
        // two cases in onFieldChange. Slot order differs from parameter order: the recycler list
        // comes from slot 9 and the root LinearLayout from slot 0.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[2]
            , (RecyclerListViewVB) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (SearchView) bindings[4]
            , (SwipeRefreshLayout) bindings[8]
            , (PartLoadingErrorFullscreenBinding) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // Links the toolbar as a child binding so its rebind requests reach this binding; this is
        // done before invalidateAll so the child is already linked when it is invalidated.
        setContainedBinding(this.toolbarBinding);
        // Clears the tag that mapBindings used to find this view, so no layout tag is left on it.
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingErrorBinding);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, but the children are asked outside it, so a child
        // still waiting to bind counts as pending even when this binding's flags are zero.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone marks a full refresh and drops the
                // per-child bits, since both children are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        // Asks for executeBindings to run later rather than binding immediately.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute, so a change raised while they bind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, keeping the included views in step with this
        // pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(loadingErrorBinding);
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // localFieldId follows the flag mapping below: 0 is the error layout and 1 the toolbar;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(PartLoadingErrorFullscreenBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets the bit; any other fieldId from the child
            // returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells ViewDataBinding the change matters, so a rebind is
                // requested.
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(PartToolbarActivityBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is handled: nothing is stored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }
    static {
        // Ten entries, one per bindings slot.
        sIncludes = new IncludedLayouts(10);
        // The toolbar include sits inside slot 0, the root, fills slot 2 and inflates
        // part_toolbar_activity; its include name comes from NativeReporter.get.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(7916)},
            new int[] {2},
            new int[] {R.layout.part_toolbar_activity});
        // The loading-error include sits inside slot 1, the ConstraintLayout, and fills slot 3.
        sIncludes.setIncludes(
            1, new String[] {NativeReporter.get(7917)},
            new int[] {3},
            new int[] {R.layout.part_loading_error_fullscreen});
        // Views found by id take slots 4 to 9; for example, the id put with slot 9 becomes
        // recyclerList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362753, 4);
        sViewsWithIds.put(2131362750, 5);
        sViewsWithIds.put(2131362751, 6);
        sViewsWithIds.put(2131362752, 7);
        sViewsWithIds.put(2131362754, 8);
        sViewsWithIds.put(2131362748, 9);
    }
}
