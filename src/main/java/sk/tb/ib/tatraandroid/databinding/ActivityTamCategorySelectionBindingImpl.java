/*
 * Binds the category-selection screen's views to typed fields and hands all binding work to its
 * two included bindings, PartToolbarActivityBinding and PartLoadingErrorFullscreenBinding. The
 * static tables tell mapBindings where each view lands in a 14-slot array, and the private
 * constructor passes those slots to the superclass. The constructor then registers the included
 * bindings and calls invalidateAll to schedule the first pass. One dirtyFlags word, read and
 * written while synchronized on this, records pending work. The included bindings report changes
 * through onFieldChange, and executeBindings clears the word and then runs each included binding's
 * own pass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamCategorySelectionBindingImpl extends ActivityTamCategorySelectionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // Included layouts and the ids of the views bound by index
    static {
        // Sized 14: slot 0 is the root, slots 1 and 2 are the includes, and slots 3 to 13 are the
        // eleven ids in viewIdMap. If views are added or removed, this size, the 14 given to
        // mapBindings and the constructor's casts must all change together.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(14);
        // The first argument is the parent slot, so the root (slot 0) holds both includes, placed
        // at slots 1 and 2. The names and layout ids pair with those slots in order.
        includedLayouts.setIncludes(
            0, new String[]{NativeReporter.get(1542), NativeReporter.get(1543)}, new int[]{1, 2},
            new int[]{2131559239, 2131559234});
        // Maps each view id to its slot in the bindings array; the private constructor's casts
        // depend on these slot numbers.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362023, 3);
        viewIdMap.put(2131365344, 4);
        viewIdMap.put(2131365347, 5);
        viewIdMap.put(2131365346, 6);
        viewIdMap.put(2131365345, 7);
        viewIdMap.put(2131365339, 8);
        viewIdMap.put(2131365335, 9);
        viewIdMap.put(2131365336, 10);
        viewIdMap.put(2131365337, 11);
        viewIdMap.put(2131365343, 12);
        viewIdMap.put(2131365338, 13);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first
     * executeBindings. Bit 0x1 marks the error part, 0x2 the toolbar part and 0x4 a full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout from slot 0. It is used only to clear its tag in the constructor.
     */
    private final ConstraintLayout rootLayout10;

    public ActivityTamCategorySelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills a 14-element array in which each view sits at the
        // slot fixed by the static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private ActivityTamCategorySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange switches
        // on. Each cast reads a fixed slot; for example, slot 3 is the first ConstraintLayout
        // argument and slot 1 is the toolbar part.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (PartToolbarActivityBinding) bindings[1]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.ValueSelectorView) bindings[9]
            , (android.view.View) bindings[10]
            , (sk.tb.ib.tatraandroid.view.tablet.SliderFieldView) bindings[11]
            , (sk.tb.ib.tatraandroid.view.ExpandableHintView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.view.View) bindings[4]
            , (com.seldavel.GoodPagerIndicator) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (android.widget.TextView) bindings[5]
        );
        // Registers the toolbar part as a contained binding of this one; the error part is
        // registered the same way two lines below.
        this.setContainedBinding(this.partToolbar);
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.setContainedBinding(this.partLoadingError);
        // Stores this binding on root so that it can later be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that onFieldChange and invalidateAll use to write
        // them. After that, each included part is asked in turn, so pending work in either one
        // makes the result true.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.partToolbar.hasPendingBindings()) {
            return true;
        }
        if(this.partLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the error part and 1 is the toolbar part; any other id returns false,
        // which means no rebind.
        switch(localFieldId) {
        case 0: {
            return onErrorChanged((PartLoadingErrorFullscreenBinding) variable, fieldId);
        }
        case 1: {
            return onToolbarChanged((PartToolbarActivityBinding) variable, fieldId);
        }
        }
        return false;
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x2. A single-property change returns
        // false and leaves the flags unchanged.
        if(fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(PartLoadingErrorFullscreenBinding Error, int fieldId) {
        if(fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bit 0x4 replaces any pending bits. This is enough
            // because both included parts are invalidated directly on the next lines.
            dirtyFlags = 0x4L;
        }
        this.partToolbar.invalidateAll();
        this.partLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Records the owner here, then passes it to both included parts.
        super.setLifecycleOwner(lifecycleOwner);
        this.partToolbar.setLifecycleOwner(lifecycleOwner);
        this.partLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included parts run. A change flagged while they run
            // therefore stays set for the next pass.
            dirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so its pass only runs each included
        // binding's pending work, toolbar first.
        executeBindingsOn(this.partToolbar);
        executeBindingsOn(this.partLoadingError);
    }
}
