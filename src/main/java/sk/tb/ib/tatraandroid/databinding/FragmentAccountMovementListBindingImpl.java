/*
 * Binds the account movement list screen by collecting its view tree into a 20-slot array and
 * passing the views to the superclass. It then drives two included child bindings, the empty-state
 * part and the loading/error part. No variables are bound here: setVariable accepts any id without
 * storing it, and executeBindings only clears the dirty bits and runs the two children. The dirty
 * bits are read and written under the instance lock: 0x1 marks an empty-part change, 0x2 a
 * loading-part change and 0x4 a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public class FragmentAccountMovementListBindingImpl extends FragmentAccountMovementListBinding {

    /**
     * Include table for the 20 slots: the view in slot 2 holds one included layout whose binding
     * lands in slot 5, and the view in slot 3 holds one whose binding lands in slot 6.
     */
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array, here slot 4 and
     * slots 7 to 19.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(20);
        INCLUDES.setIncludes(2, new String[]{NativeReporter.get(60882)}, new int[]{5}, new int[]{2131559232});
        INCLUDES.setIncludes(3, new String[]{NativeReporter.get(60883)}, new int[]{6}, new int[]{2131559234});
        VIEW_ID_MAP = new SparseIntArray();
        // Slot 4 is a plain view, not an include; the constructor wraps it with
        // IncludeAccountSelectorBodyBinding.bind, or passes null when the view is absent.
        VIEW_ID_MAP.put(2131361870, 4);
        VIEW_ID_MAP.put(2131364188, 7);
        VIEW_ID_MAP.put(2131364187, 8);
        VIEW_ID_MAP.put(2131364190, 9);
        VIEW_ID_MAP.put(2131364189, 10);
        VIEW_ID_MAP.put(2131364180, 11);
        VIEW_ID_MAP.put(2131364181, 12);
        VIEW_ID_MAP.put(2131364182, 13);
        VIEW_ID_MAP.put(2131364183, 14);
        VIEW_ID_MAP.put(2131364184, 15);
        VIEW_ID_MAP.put(2131364185, 16);
        VIEW_ID_MAP.put(2131364186, 17);
        VIEW_ID_MAP.put(2131365250, 18);
        VIEW_ID_MAP.put(2131364198, 19);
    }

    public FragmentAccountMovementListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills the 20-element array, placing each view by its
        // tag or by VIEW_ID_MAP, and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAccountMovementListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two children watched through onFieldChange ids 0
        // and 1; slots 5 and 6 are filled from the include table.
        super(bindingComponent, root, 2,
                bindings[4] != null ? IncludeAccountSelectorBodyBinding.bind((View) bindings[4]) : null, (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3], (CoordinatorLayout) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[11]
                , (TextView) bindings[12], (ImageView) bindings[13], (AmountCurrencyTextView) bindings[14]
                , (ImageView) bindings[15], (AmountCurrencyTextView) bindings[16], (AppCompatButton) bindings[17]
                , (SearchView) bindings[8], (ConstraintLayout) bindings[7], (Group) bindings[10], (TextView) bindings[9]
                , (RecyclerListViewVB) bindings[19], (PartEmptyWrappedNewBinding) bindings[5]
                , (PartLoadingErrorFullscreenBinding) bindings[6], (SwipeRefreshLayout) bindings[18]);
        // Clears the binding tags that mapBindings used to locate these layout views.
        this.frameTop.setTag(null);
        this.frameBottom.setTag(null);
        this.coordinatorRoot.setTag(null);
        this.frameMiddle.setTag(null);
        // Registering each child as contained ties its rebinds to this binding; the binding made
        // from slot 4 is not registered and is not invalidated or executed here.
        this.setContainedBinding(this.emptyBinding);
        this.setContainedBinding(this.loadingErrorBinding);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, discarding any pending child bits, then
            // invalidates both children before asking for one rebind.
            this.dirtyFlags = 4L;
        }
        this.emptyBinding.invalidateAll();
        this.loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of dirtyFlags; the two children are then asked in turn.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        // Local field id 0 is the empty part and 1 is the loading part; any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyBinding((PartEmptyWrappedNewBinding) object, branch);
            case 1:
                return onChangeLoadingBinding((PartLoadingErrorFullscreenBinding) object, branch);
        }
        return false;
    }

    private boolean onChangeEmptyBinding(PartEmptyWrappedNewBinding emptyBinding, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other fieldId returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingBinding(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
        // A full change of the loading part sets 0x2, so with an empty-part change already pending
        // the flags go from 0x1 to 0x3; returning true asks for a rebind.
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
        // Gives both contained children the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and reports it as handled without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during their run
            // sets a fresh bit for the next pass; the empty part runs before the loading part.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.emptyBinding);
        executeBindingsOn(this.loadingErrorBinding);
    }
}
