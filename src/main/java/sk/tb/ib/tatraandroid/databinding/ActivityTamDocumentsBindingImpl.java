/*
 * Fills the fields of ActivityTamDocumentsBinding from an eight-slot view array and delegates
 * binding work to the toolbar and loading/error parts. Static tables place the root LinearLayout
 * at slot 0, a FrameLayout at slot 1, the two includes at slots 2 and 3, and id-found views at
 * slots 4 to 7. After the super call, the constructor keeps slots 0 and 1 privately, registers
 * both parts and invalidates everything. dirtyFlags, written only while synchronized on this,
 * collects change bits from onFieldChange, and executeBindings clears them before running each
 * part's pass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamDocumentsBindingImpl extends ActivityTamDocumentsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // Included layouts and the ids of the views bound by index
    static {
        // Eight slots: 0 root, 1 FrameLayout, 2 and 3 includes, 4 to 7 viewIdMap ids. This count
        // must match the 8 given to mapBindings.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(8);
        // The root (parent slot 0) holds the include at slot 2, which becomes toolbarBinding.
        includedLayouts.setIncludes(
            0, new String[]{NativeReporter.get(25499)}, new int[]{2},
            new int[]{2131559239});
        // The FrameLayout (parent slot 1) holds the include at slot 3, which becomes errorBinding.
        includedLayouts.setIncludes(
            1, new String[]{NativeReporter.get(25500)}, new int[]{3},
            new int[]{2131559234});
        // Four id-located views at slots 4 to 7; the casts below expect exactly these slots, for
        // example slot 7 for the button.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363397, 4);
        viewIdMap.put(2131365597, 5);
        viewIdMap.put(2131362679, 6);
        viewIdMap.put(2131362392, 7);
    }

    /**
     * -1 means every bit is set until the first pass. Bit 0x1 is the error part, 0x2 the toolbar
     * and 0x4 full invalidation.
     */
    private long dirtyFlags = -1L;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout containerLayout;

    public ActivityTamDocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ActivityTamDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, ids 0 and 1, which match the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (PartLoadingErrorFullscreenBinding) bindings[3]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[5]
        );
        this.setContainedBinding(this.toolbarBinding);
        // Root and FrameLayout stay private to this class; their tags are reset to null after
        // mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.setContainedBinding(this.errorBinding);
        this.setRootTag(root);
        // Schedules the first binding pass with bit 0x4 set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own bits under the lock, then the toolbar part, then the error part.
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
        // 0 is the error part, 1 is the toolbar part; any other id means no rebind.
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
        // A whole-object change (BR._all) sets bit 0x2; a change to a single field does not.
        if(fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(PartLoadingErrorFullscreenBinding Error, int fieldId) {
        // Sets bit 0x1 only for BR._all.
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
            // Replaces pending bits with 0x4 rather than adding to them, because both parts are
            // invalidated on the next lines.
            dirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // No variable is stored; every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included parts after setting it here.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the parts run keeps any change that arrives during the pass for the
            // next one.
            dirtyFlags = 0;
        }
        // The pass runs only the included bindings, toolbar first, then error.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.errorBinding);
    }
}
