/*
 * Wraps a view tree with a LinearLayout root, a toolbar include, an empty-part include and one
 * list view. There is no loading/error part. The constructor maps four slots into the base fields.
 * Each included binding's whole-object change sets one bit in mDirtyFlags, and executeBindings
 * clears them and runs both children. Lifecycle owner, invalidation and pending checks go to the
 * two children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityMyBenefitSavingListBindingImpl extends ActivityMyBenefitSavingListBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tags and layouts of the included parts of the root view
        sIncludes = new IncludedLayouts(4);
        // Both includes hang off view 0. Slot 1 is cast to the toolbar binding and slot 2 to the
        // empty binding.
        sIncludes.setIncludes(0, new String[]{NativeReporter.getString(5493), NativeReporter.getString(5494)},
                new int[]{1, 2},
                new int[]{2131559239, 2131559230});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 becomes the listView field.
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.recyclerView, 3);
    }
    private final LinearLayout mboundView0;
    // one bit per included binding, plus one for the whole layout
    private long mDirtyFlags = -1L;

    public ActivityMyBenefitSavingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, two includes and one id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyBenefitSavingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
                , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[2]
                , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[3]
                );
        setContainedBinding(this.toolbarPart);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.emptyPart);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPart.setLifecycleOwner(lifecycleOwner);
        this.emptyPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With only two children holding bits 0x1 and 0x2, the whole-layout bit is 4L (bit 2),
            // just above them.
            mDirtyFlags = 4L;
        }
        toolbarPart.invalidateAll();
        emptyPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero own mask is enough. Otherwise the toolbar is asked, then the empty part.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarPart.hasPendingBindings()) {
            return true;
        }
        if (emptyPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Here 0 is the toolbar and 1 the empty part, so the bit order differs from layouts with a
        // loading part.
        switch (localFieldId) {
            case 0 :
                return onChangeContainerToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            case 1 :
                return onChangeContainerEmpty((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainerToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ContainerToolbar, int fieldId) {
        // BR._all on the toolbar sets 0x1. For example, flags 0x2 become 0x3.
        if (fieldId == sk.tb.ib.tatraandroid.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerEmpty(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding ContainerEmpty, int fieldId) {
        // BR._all on the empty part sets 0x2. Other field ids change nothing.
        if (fieldId == sk.tb.ib.tatraandroid.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first so that a change raised while the two children execute stays recorded.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPart);
        executeBindingsOn(emptyPart);
    }
}
