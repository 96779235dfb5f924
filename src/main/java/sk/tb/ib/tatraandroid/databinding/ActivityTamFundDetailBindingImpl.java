/*
 * Builds ActivityTamFundDetailBinding from a 15-slot view array that holds three included
 * bindings: the toolbar, a loading/error part and an ItemTamFundDetailBinding. The error and item
 * parts are private to this class. Only the toolbar part is observed as a local field, so only it
 * feeds onFieldChange. All three parts are still registered as contained bindings, asked for
 * pending work, invalidated, given the lifecycle owner and run in executeBindings. A synchronized
 * dirtyFlags word holds this binding's own pending bits.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityTamFundDetailBindingImpl extends ActivityTamFundDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    // Included layouts and the ids of the views bound by index
    static {
        // Fifteen slots: 0 root LinearLayout, 1 FrameLayout, 2 secondLayout, 3 to 5 the includes,
        // and 6 to 14 the nine viewIdMap ids.
        includedLayouts =
            new ViewDataBinding.IncludedLayouts(15);
        // Parent slot 0, the root, holds the include at slot 3, the toolbar part.
        includedLayouts.setIncludes(
            0, new String[]{NativeReporter.get(30076)}, new int[]{3},
            new int[]{2131559239});
        // Parent slot 1, the FrameLayout, holds the include at slot 5, the error part.
        includedLayouts.setIncludes(
            1, new String[]{NativeReporter.get(30077)}, new int[]{5},
            new int[]{2131559234});
        // Parent slot 2, secondLayout, holds the include at slot 4, the item part. This is why
        // secondLayout is bound by slot rather than by id.
        includedLayouts.setIncludes(
            2, new String[]{NativeReporter.get(30078)}, new int[]{4},
            new int[]{2131559118});
        // Nine id-located views at slots 6 to 14. For example, slot 12 becomes titleView and slot
        // 11 becomes amountView.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362975, 6);
        viewIdMap.put(2131362024, 7);
        viewIdMap.put(2131363310, 8);
        viewIdMap.put(2131363308, 9);
        viewIdMap.put(2131363309, 10);
        viewIdMap.put(2131361900, 11);
        viewIdMap.put(2131361887, 12);
        viewIdMap.put(2131365045, 13);
        viewIdMap.put(2131362468, 14);
    }

    /**
     * -1 sets all bits until the first pass. Here 0x1 is the toolbar part and 0x2 is full
     * invalidation.
     */
    private long dirtyFlags = -1L;

    /**
     * Views and parts taken from slots 0, 1, 5 and 4 that the superclass does not expose.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout frameLayout;
    private final PartLoadingErrorFullscreenBinding errorBinding;
    private final sk.tb.ib.tatraandroid.databinding.ItemTamFundDetailBinding itemBinding;

    public ActivityTamFundDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private ActivityTamFundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only 1 observed local field, id 0 for the toolbar. The error and item parts are
        // contained but not observed, so their changes never reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[11]
            , (android.widget.ScrollView) bindings[7]
            , (PartToolbarActivityBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
        );
        this.setContainedBinding(this.toolbarBinding);
        // secondLayout was found by slot, so its tag is cleared just like the root's and the
        // FrameLayout's.
        this.secondLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.errorBinding = (PartLoadingErrorFullscreenBinding) bindings[5];
        this.setContainedBinding(this.errorBinding);
        // Slot 4 is the include nested in secondLayout; it is registered as contained so that it
        // takes part in this binding's passes.
        this.itemBinding = (sk.tb.ib.tatraandroid.databinding.ItemTamFundDetailBinding) bindings[4];
        this.setContainedBinding(this.itemBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first, under the lock, then the toolbar, item and error parts, in that order.
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        if(this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if(this.itemBinding.hasPendingBindings()) {
            return true;
        }
        if(this.errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Id 0 is the only case; any other id returns false.
        switch(localFieldId) {
        case 0: {
            return onToolbarChanged((PartToolbarActivityBinding) variable, fieldId);
        }
        }
        return false;
    }

    private boolean onToolbarChanged(PartToolbarActivityBinding Toolbar, int fieldId) {
        // Sets bit 0x1 only when the whole toolbar object changed (BR._all).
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
            // Overwrites pending bits with 0x2 and then invalidates all three parts directly.
            dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        this.itemBinding.invalidateAll();
        this.errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Accepts any id and value without storing them and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to all three parts, including the two that are not observed fields.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
        this.errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the parts run, so a change raised during the pass is kept for the
            // next one.
            dirtyFlags = 0;
        }
        // Nothing of this layout is bound here; each included part runs its own pass in turn.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.itemBinding);
        executeBindingsOn(this.errorBinding);
    }
}
