/*
 * Binds the goal type selection screen: mapBindings fills five slots, slots 1 to 3 from three
 * layouts included on the root and slot 4 from the recycler list found by id. All three included
 * parts are contained and watched, and lifecycle, invalidation, pending checks and execution are
 * forwarded to each. Local field ids 0, 1 and 2 map to the empty, loading and toolbar parts and
 * set dirty bits 0x1, 0x2 and 0x4, while 0x8 marks a full invalidation. executeBindings clears the
 * bits, then runs the toolbar, empty and loading parts in that order.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListView;

import strings.NativeReporter;

public class FragmentAddGoalSelectTypeBindingImpl extends FragmentAddGoalSelectTypeBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = new IncludedLayouts(5);
        // The three includes on the root land in slots 1, 2 and 3 in array order, the order in
        // which the constructor casts them to toolbar, empty and loading bindings.
        INCLUDES.setIncludes(0, new String[]{NativeReporter.get(56604), NativeReporter.get(56602), NativeReporter.get(56603)},
                new int[]{1, 2, 3},
                new int[]{2131559239, 2131559230, 2131559234});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131365003, 4);
    }

    public FragmentAddGoalSelectTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAddGoalSelectTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each watched child part.
        super(bindingComponent, root, 3,
                (PartToolbarActivityBinding) bindings[1],
                (PartEmptyNewBinding) bindings[2],
                (PartLoadingErrorFullscreenBinding) bindings[3],
                (RecyclerListView) bindings[4]);
        // Each included part is registered as contained so its rebinds run through this binding.
        setContainedBinding(this.toolbarPart);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyPart);
        setContainedBinding(this.loadingPart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit 0x8 sits above the three child bits and replaces them, so
            // a pending 0x5 becomes 0x8.
            this.dirtyFlags = 0x8L;
        }
        this.toolbarPart.invalidateAll();
        this.emptyPart.invalidateAll();
        this.loadingPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then the toolbar, empty and loading parts in turn,
        // stopping at the first with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarPart.hasPendingBindings()) {
            return true;
        }
        if (this.emptyPart.hasPendingBindings()) {
            return true;
        }
        if (this.loadingPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Field ids run empty, loading, toolbar, unlike the slot order toolbar, empty, loading;
        // each case casts to the type matching its id.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBinding((PartEmptyNewBinding) object, branch);
            case 1:
                return onChangeLoadingBinding((PartLoadingErrorFullscreenBinding) object, branch);
            case 2:
                return onChangeToolbarBinding((PartToolbarActivityBinding) object, branch);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(PartToolbarActivityBinding toolbarPart, int fieldId) {
        // A full toolbar change sets 0x4, so with an empty-part change already pending the flags
        // read 0x5.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyBinding(PartEmptyNewBinding emptyPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingBinding(PartLoadingErrorFullscreenBinding loadingPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPart.setLifecycleOwner(lifecycleOwner);
        this.emptyPart.setLifecycleOwner(lifecycleOwner);
        this.loadingPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the children run, so a change arriving mid-run marks a new pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarPart);
        executeBindingsOn(this.emptyPart);
        executeBindingsOn(this.loadingPart);
    }
}
