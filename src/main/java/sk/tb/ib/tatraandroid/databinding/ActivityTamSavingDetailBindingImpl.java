/*
 * Binds an activity layout made of an included toolbar, an included fullscreen loading/error part
 * and a list view; it has no variables of its own. The static tables tell mapBindings which array
 * slot each include and each id-matched view fills, and the private constructor casts those slots
 * into the base class fields. A change in either included binding sets a bit in dirtyFlags.
 * executeBindings clears the bits and runs each included binding, so all the binding work is done
 * in the two children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings2.StringDecoder;

public class ActivityTamSavingDetailBindingImpl extends ActivityTamSavingDetailBinding  {

    /**
     * The size 5 matches the slot count given to mapBindings. Each setIncludes call registers the
     * include tag name, the target slot and the layout resource id for the includes inside the
     * view in slot 0 and in slot 1. So slot 2 receives the toolbar binding and slot 3 the
     * loading/error binding.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        includedLayouts.setIncludes(0,
                new String[] {StringDecoder.decode(40244)},
                new int[] {2},
                new int[] {2131559239});
        includedLayouts.setIncludes(1,
                new String[] {StringDecoder.decode(40245)},
                new int[] {3},
                new int[] {2131559234});

        // The list has no binding tag, so mapBindings finds it by view id and stores it in slot 4.
        viewIdIndexMap.put(2131364829, 4);
    }

    private final LinearLayout linearLayout;

    private final CoordinatorLayout coordinatorLayout;

    // one bit per included binding, the highest bit requests a full rebind
    private long dirtyFlags = -1;

    public ActivityTamSavingDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap));
    }
    /**
     * Slots 0 and 1 are the tagged containers, 2 and 3 the included bindings and 4 the list. The
     * local field count 2 matches the two cases handled in onFieldChange.
     */
    private ActivityTamSavingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[2]
            , (PartLoadingErrorFullscreenBinding) bindings[3]
            , (RecyclerListViewVB) bindings[4]
            );

        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.linearLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);

        // Links each included binding to this one as a child, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.loadingErrorFullscreen);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the full-rebind bit 0x4, dropping any child bits, then
     * invalidates both included bindings so they rebind as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loadingErrorFullscreen.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or either child reports some; the lock
     * guards only this binding's own flags.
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
        return false;
    }

    /**
     * Forwards the owner to both included bindings so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingErrorFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * localFieldId 0 is the fullscreen loading/error binding and 1 is the toolbar; any other id
     * returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorFullscreen((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled and sets bit 0x1. For example, after invalidateAll sets 0x4, the
     * flags become 0x5 until executeBindings clears them.
     */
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
    private boolean onChangeToolbar(PartToolbarActivityBinding binding, int fieldId) {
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

    /**
     * The flags are cleared under the lock before the children run, so a change that arrives
     * during their execution sets a fresh bit and causes another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingErrorFullscreen);
    }
}
