/*
 * Concrete data binding for the client profile layout. The public constructor has mapBindings fill
 * a 23-slot array, with slots 2 to 22 located by the id map. The private constructor passes those
 * slots to the parent, keeps slot 1 as a privately held PartEmptyBgBinding and casts slot 0 to the
 * root FrameLayout. A dirty flag guarded by the object's monitor tracks whether a rebind is
 * pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;

public class FragmentClientProfileBindingImpl extends FragmentClientProfileBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Nonzero means pending: -1 during construction, then 1 from invalidateAll, then 0 once
     * executeBindings runs.
     */
    private long dirtyFlags;
    /**
     * Binding for the included view in slot 1; it is not exposed through the parent's fields, and
     * it is null when that slot is empty.
     */
    private final PartEmptyBgBinding mboundView1;
    private final FrameLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int affectedField, Object affectedBinding, int effect) {
        // Zero observed fields are registered in the super call, so there is nothing to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since executeBindings reads no
        // variables.
        return true;
    }

    // Maps view ids to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 0 and 1 have no entry here; slot 0 becomes the root and slot 1 the included view.
        sparseIntArray.put(2131365571, 2);
        viewIdMap.put(2131365690, 3);
        viewIdMap.put(2131363413, 4);
        viewIdMap.put(2131365689, 5);
        viewIdMap.put(2131363401, 6);
        viewIdMap.put(2131365609, 7);
        viewIdMap.put(2131365611, 8);
        viewIdMap.put(2131365614, 9);
        viewIdMap.put(2131365613, 10);
        viewIdMap.put(2131363519, 11);
        viewIdMap.put(2131363521, 12);
        viewIdMap.put(2131365211, 13);
        viewIdMap.put(2131363523, 14);
        viewIdMap.put(2131365208, 15);
        viewIdMap.put(2131363520, 16);
        viewIdMap.put(2131363517, 17);
        viewIdMap.put(2131363518, 18);
        viewIdMap.put(2131363522, 19);
        viewIdMap.put(2131362661, 20);
        viewIdMap.put(2131362662, 21);
        viewIdMap.put(2131362663, 22);
    }

    public FragmentClientProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 covers indices 0 to 22; the largest index in viewIdMap is 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    private FragmentClientProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the parent's parameters: topLayout gets slot 20, switchView slot 22,
        // formattedText slot 2, divider slot 15 and extraText slot 3. Slots 0 and 1 are used only
        // below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[20], (LinearLayout) bindings[21], (SwitchCompat) bindings[22], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (CopyTextView) bindings[17], (CopyTextView) bindings[18], (LinearLayout) bindings[11], (CopyTextView) bindings[16], (CopyTextView) bindings[12], (CopyTextView) bindings[19], (CopyTextView) bindings[14], (View) bindings[15], (RowHolderLayout) bindings[13], (TatraTextView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (CopyTextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5], (CopyTextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Checks for null before calling bind, so a missing included view leaves mboundView1 null
        // instead of failing.
        this.mboundView1 = bindings[1] != null ? PartEmptyBgBinding.bind((View) bindings[1]) : null;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Ties this binding to the root view so it can be recovered from that view.
        setRootTag(root);
        // Last step, after all fields are final, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested outside the lock; executeBindings acquires it again to reset the flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings, and again after each invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag so hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
