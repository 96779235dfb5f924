/*
 * Creates the beneficiaries widget binding by mapping nine views into slots and passing them to
 * the base class. The layout has no included layouts and no observed fields. The dirty mask
 * therefore has one bit, for full invalidation, and executeBindings does nothing beyond clearing
 * it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartBeneficiariesWidgetBindingImpl extends PartBeneficiariesWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Each of the eight ids below picks the slot its view fills, and
        // slot 0 is left for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362218, 1);
        sViewsWithIds.put(2131365052, 2);
        sViewsWithIds.put(2131363016, 3);
        sViewsWithIds.put(2131362220, 4);
        sViewsWithIds.put(2131362217, 5);
        sViewsWithIds.put(2131362216, 6);
        sViewsWithIds.put(2131363897, 7);
        sViewsWithIds.put(2131362219, 8);
    }

    public PartBeneficiariesWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartBeneficiariesWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields. The arguments follow the base class's field order, not slot
        // order: beneficiariesContainer takes slot 6 and footerContainer takes slot 1, for
        // example.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (sk.tb.ib.tatraandroid.common.HorizontalRecyclerListView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's mapping tag is cleared; the other views were located by id.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
