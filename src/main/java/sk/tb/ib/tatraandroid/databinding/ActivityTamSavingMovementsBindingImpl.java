/*
 * Binds the movements list screen: three included data bindings and three id-matched views inside
 * two tagged containers. A change in a child sets that child's bit in dirtyFlags, invalidateAll
 * sets the full-rebind bit 0x8, and executeBindings clears the flags and then runs the toolbar,
 * loading/error and empty-state bindings in that order.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings2.StringDecoder;

public class ActivityTamSavingMovementsBindingImpl extends ActivityTamSavingMovementsBinding  {

    /**
     * 8 slots. Slot 0 is the content layout, holding the toolbar include in slot 2. Slot 1 is the
     * root frame, holding the loading/error and empty-state includes in slots 3 and 4. Slots 5 to
     * 7 are filled by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        includedLayouts.setIncludes(0,
                new String[] {StringDecoder.decode(12482)},
                new int[] {2},
                new int[] {2131559239});
        includedLayouts.setIncludes(1,
                new String[] {StringDecoder.decode(12483), StringDecoder.decode(12484)},
                new int[] {3, 4},
                new int[] {2131559234, 2131559230});

        viewIdIndexMap.put(2131365403, 5);
        viewIdIndexMap.put(2131365249, 6);
        viewIdIndexMap.put(2131365402, 7);
    }

    private final FrameLayout rootLayout;

    // one bit per included binding, the highest bit requests a full rebind
    private long dirtyFlags = -1;

    public ActivityTamSavingMovementsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdIndexMap));
    }
    /**
     * The local field count 3 matches the three cases in onFieldChange; slot 0 becomes the public
     * contentLayout.
     */
    private ActivityTamSavingMovementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (PartToolbarActivityBinding) bindings[2]
            , (PartEmptyNewBinding) bindings[4]
            , (PartLoadingErrorFullscreenBinding) bindings[3]
            , (SwipeRefreshLayout) bindings[6]
            , (RecyclerListViewVB) bindings[7]
            , (SearchView) bindings[5]
            , (LinearLayout) bindings[0]
            );

        setContainedBinding(this.toolbar);
        // The root frame is kept privately only to clear its tag. contentLayout's tag is cleared
        // through the base field below.
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setContainedBinding(this.loadingErrorFullscreen);
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the full-rebind bit 0x8 and invalidates all three children.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingErrorFullscreen.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the three children reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorFullscreen.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the three child bindings.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingErrorFullscreen.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * localFieldId 0 is the fullscreen loading/error binding (bit 0x1), 1 the empty state (0x2)
     * and 2 the toolbar (0x4); unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorFullscreen((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeEmptyState((PartEmptyNewBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorFullscreen(PartLoadingErrorFullscreenBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled. For example, with 0x8 left by invalidateAll, an empty-state
     * change gives 0xA until executeBindings.
     */
    private boolean onChangeEmptyState(PartEmptyNewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are cleared before the children execute, so a change during their run sets a new
     * bit and triggers another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingErrorFullscreen);
        ViewDataBinding.executeBindingsOn(emptyState);
    }
}
