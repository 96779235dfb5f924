/*
 * Binds a layout that holds two included sub-layouts, a toolbar binding and a fullscreen
 * loading/error binding, plus eight views found by id, and keeps the two nested bindings in step
 * with this one. The static tables tell mapBindings which slot of an eleven-slot array each view
 * goes into, and the private constructor hands those slots to the superclass. One dirty-flag word
 * records pending work: invalidateAll and the change callbacks set bits, and executeBindings
 * clears them and forwards to both nested bindings. No layout variables are bound, so a rebind
 * only refreshes the included bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivitySpendingResetBindingImpl extends ActivitySpendingResetBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has the same eleven slots that mapBindings fills: slot 0 is the root, 1 and 2
        // are the includes, and 3 to 10 are the views found by id.
        sIncludes = new IncludedLayouts(11);
        // The view in slot 0 holds both include tags; their bindings go to slots 1 and 2, in the
        // same order as the names and layout ids.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(24446),NativeReporter.get(24447)},
            new int[] {1,2},
            new int[] {2131559239, 2131559234});
        // Maps each view id to its slot; the constructor casts whatever mapBindings put in that
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363471, 3);
        sViewsWithIds.put(2131364732, 4);
        sViewsWithIds.put(2131364733, 5);
        sViewsWithIds.put(2131364735, 6);
        sViewsWithIds.put(2131364736, 7);
        sViewsWithIds.put(2131364734, 8);
        sViewsWithIds.put(2131364737, 9);
        sViewsWithIds.put(2131361963, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivitySpendingResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array; the count 11 must
        // equal the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySpendingResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching ids 0
        // and 1 in onFieldChange. Slots are passed in the superclass's parameter order, not slot
        // order, so a new view needs entries in both sViewsWithIds and this list.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            );
        // Registers each include as a child of this binding, so its changes and rebinds are routed
        // through here.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.loadingError);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags is all ones here;
        // invalidateAll narrows it to bit 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) belongs to neither child; it only makes the word non-zero, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's flags are read under the lock; the child checks run after it is
        // released and return true at the first child with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping below: 0 is loadingError and 1 is toolbar; any other id is
        // reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingError, int fieldId) {
        // Only a whole-object BR._all change sets bit 0x1; notifications about single properties
        // of the child return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, using bit 0x2.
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
            // Flags are cleared before forwarding, so a change reported while the children execute
            // sets a new bit instead of being wiped by this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingError);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
