/*
 * Binds the accounts layout by walking the inflated tree once to fill an eight-slot array, then
 * casting those slots into the base class fields. It holds no variables or expressions of its own;
 * its work is keeping its three included bindings (toolbar, empty view, loading error) in step
 * with it. A change reported by an include sets that include's bit in dirtyFlags, invalidateAll
 * sets a separate full-refresh bit, and executeBindings clears every bit before running each
 * include's pending bindings. Every read or write of dirtyFlags is done while holding the instance
 * lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

import strings.NativeReporter;

@SuppressLint("RestrictedApi")
public class ActivityAccountsBindingImpl extends ActivityAccountsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each setIncludes call gives the slot of a parent view, the slot its included binding
        // lands in, and that include's layout: slot 0 holds slot 3, slot 1 holds slot 5 and slot 2
        // holds slot 4, which the constructor casts to toolbar, loading error and empty view.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.get(30603)},
            new int[] {3},
            new int[] {2131559239});
        sIncludes.setIncludes(1,
            new String[] {NativeReporter.get(30604)},
            new int[] {5},
            new int[] {2131559234});
        sIncludes.setIncludes(2,
            new String[] {NativeReporter.get(30605)},
            new int[] {4},
            new int[] {2131559230});
        // These views are found by id rather than by tag: one id fills slot 6, later cast to the
        // swipe-refresh view, and the other fills slot 7, the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361948, 6);
        sViewsWithIds.put(2131363884, 7);
    }

    public ActivityAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before the private constructor runs, because its super
        // call reads the slots directly; the count 8 has to equal the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 5 come from the includes, 6 and 7 from sViewsWithIds, and slot 2 from a
        // tagged view in the layout.
        super(bindingComponent, root, 3
            , (SwipeRefreshLayout) bindings[6]
            , (PartToolbarActivityBinding) bindings[3]
            , (PartEmptyNewBinding) bindings[4]
            , (RecyclerListViewVB) bindings[7]
            , (LinearLayout) bindings[2]
            , (PartLoadingErrorFullscreenBinding) bindings[5]
            );
        // Marking each include as contained ties its rebinding to this binding instead of leaving
        // it to schedule itself separately.
        this.setContainedBinding(this.toolbar);
        this.setContainedBinding(this.emptyView);
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the slots are filled.
        this.contentLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.frameRoot = (FrameLayout) bindings[1];
        this.frameRoot.setTag(null);
        this.setContainedBinding(this.loadingErrorView);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Comes last because it touches all three includes and schedules the first rebind, so
        // every field must already be set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here: any id is accepted, the value is dropped and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each include so their observers run under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.loadingErrorView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _bindingKaObject, int _bindingKaField) {
        // Local ids 0, 1 and 2 route to the loading error, toolbar and empty view handlers; any
        // other id marks nothing and returns false.
        switch(localFieldId) {
            case 0: {
                return onChangeLoadingError((PartLoadingErrorFullscreenBinding) _bindingKaObject, _bindingKaField);
            }
            case 1: {
                return onChangeToolbar((PartToolbarActivityBinding) _bindingKaObject, _bindingKaField);
            }
            case 2: {
                return onChangeEmptyView((PartEmptyNewBinding) _bindingKaObject, _bindingKaField);
            }
        }
        return false;
    }

    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is requested; any other
     * field id returns false.
     */
    private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding loadingError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the loading error handler, using bit 0x2.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern again, using bit 0x4; the three bits never overlap, so several pending changes
     * can be held at once, for example 0x1 | 0x4 = 0x5.
     */
    private boolean onChangeEmptyView(PartEmptyNewBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any own bit is set; the includes are asked, in the order shown, only when
        // dirtyFlags is 0.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: the full-refresh bit 0x8 replaces any include bits, since a
            // full rebind covers them, so flags 0x5 become 0x8.
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        emptyView.invalidateAll();
        loadingErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported while they run sets
            // a fresh bit and is not lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(emptyView);
        executeBindingsOn(loadingErrorView);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingErrorView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    private final LinearLayout rootLinearLayout;
    /**
     * Slot 1, the parent of the loading error include; it is kept here so its tag can be cleared
     * in the constructor.
     */
    @NonNull
    private final FrameLayout frameRoot;
}
