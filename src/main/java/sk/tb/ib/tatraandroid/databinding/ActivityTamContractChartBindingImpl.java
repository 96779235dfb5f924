/*
 * Connects the chart screen's view tree to the fields of ActivityTamContractChartBinding and
 * passes binding work on to its toolbar and loading/error parts. The static tables lay the views
 * out in ten slots. The constructor casts each slot into the superclass fields, keeps the root
 * LinearLayout and a FrameLayout for itself, registers both parts and schedules a first pass. A
 * synchronized dirtyFlags word tracks pending work. Changes reported by either part set a bit
 * through onFieldChange, and executeBindings clears the word and then runs both parts' passes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamContractChartBindingImpl extends ActivityTamContractChartBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // Included layouts and the ids of the views bound by index
    static {
        // Ten slots: 0 is the root LinearLayout, 1 the FrameLayout, 2 and 3 the includes, and 4 to
        // 9 the six ids in viewIdMap.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(10);
        // Parent slot 0, the root, holds the include placed at slot 2, which the constructor casts
        // to the toolbar part.
        includedLayouts.setIncludes(
            0, new String[]{NativeReporter.get(19920)}, new int[]{2},
            new int[]{2131559239});
        // Parent slot 1, the FrameLayout, holds the include placed at slot 3, which the
        // constructor casts to the error part.
        includedLayouts.setIncludes(
            1, new String[]{NativeReporter.get(19921)}, new int[]{3},
            new int[]{2131559234});
        // Id-to-slot map for views found by id rather than by tag; slots 4 to 9 must match the
        // casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363373, 4);
        viewIdMap.put(2131365640, 5);
        viewIdMap.put(2131365784, 6);
        viewIdMap.put(2131365583, 7);
        viewIdMap.put(2131365535, 8);
        viewIdMap.put(2131362566, 9);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings. 0x1 is
     * the error part, 0x2 the toolbar and 0x4 full invalidation.
     */
    private long dirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout frameLayout;

    public ActivityTamContractChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ActivityTamContractChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields match onFieldChange: id 0 is the error part and id 1 is the toolbar.
        // For example, slot 9 becomes chartView and slot 2 becomes toolbarBinding.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.graph.TatraLineChartView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (PartLoadingErrorFullscreenBinding) bindings[3]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
        );
        this.setContainedBinding(this.toolbarBinding);
        // Slots 0 and 1 are kept in this class, not the superclass, and each has its tag reset to
        // null once it has been mapped.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.setContainedBinding(this.errorBinding);
        this.setRootTag(root);
        // Sets bit 0x4, invalidates both parts and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of dirtyFlags. If own flags are clear, the two parts are
        // checked in order and either one can make the result true.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if(this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Routes by local field id; an unknown id returns false, so nothing is marked dirty.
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
        // Only BR._all, meaning the whole object changed, sets bit 0x2. Other field ids return
        // false.
        if(fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(PartLoadingErrorFullscreenBinding Error, int fieldId) {
        // Same rule as onToolbarChanged, but it sets bit 0x1 for the error part.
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
            // Overwrites any pending bits with 0x4, since both parts are invalidated directly
            // below.
            dirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Ignores both arguments and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first, then on each included part.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing comes first, so a change flagged while the parts run sets a bit again for
            // the following pass.
            dirtyFlags = 0;
        }
        // No views of this layout are bound here; the pass consists only of the two included
        // bindings running their own work.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.errorBinding);
    }
}
