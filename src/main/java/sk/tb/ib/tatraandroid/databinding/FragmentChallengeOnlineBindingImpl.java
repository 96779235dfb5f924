/*
 * Concrete data binding for the online challenge layout. The public constructor has mapBindings
 * fill a 16-slot array, using the static id map for slots 1 to 15, and the private constructor
 * casts each slot into the field order that FragmentChallengeOnlineBinding's constructor expects.
 * Its only state is a dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it, all under the object's monitor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public class FragmentChallengeOnlineBindingImpl extends FragmentChallengeOnlineBinding {
    /**
     * Null means no includes are registered with mapBindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Nonzero while a rebind is pending; it holds -1 during construction, 1 after invalidateAll,
     * and 0 after executeBindings.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int affectedField, Object affectedBinding, int effect) {
        // The super call registers 0 observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, since executeBindings reads no variables.
        return true;
    }

    // Maps view ids to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot 0, the root, is not listed here; only slots 1 to 15 come from ids.
        sparseIntArray.put(2131363285, 1);
        viewIdMap.put(2131365808, 2);
        viewIdMap.put(2131365637, 3);
        viewIdMap.put(2131363040, 4);
        viewIdMap.put(2131364699, 5);
        viewIdMap.put(2131362558, 6);
        viewIdMap.put(2131362560, 7);
        viewIdMap.put(2131363970, 8);
        viewIdMap.put(2131363969, 9);
        viewIdMap.put(2131363971, 10);
        viewIdMap.put(2131363972, 11);
        viewIdMap.put(2131363637, 12);
        viewIdMap.put(2131362559, 13);
        viewIdMap.put(2131362398, 14);
        viewIdMap.put(2131362561, 15);
    }

    public FragmentChallengeOnlineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots cover index 0 for the root plus indices 1 through 15 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private FragmentChallengeOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against the parent's parameters: frameLayout gets slot 14, scrollView slot 1,
        // titleText slot 12, closeButton slot 10 and extraLayout slot 2. No slot is null-checked,
        // so a view missing from the tree leaves its field null.
        super(bindingComponent, root, 0, (FrameLayout) bindings[14], (LinearLayout) bindings[6], (LabelEditText) bindings[13], (CopyTextView) bindings[7], (AppCompatButton) bindings[15], (LinearLayout) bindings[4], (ScrollView) bindings[1], (TextView) bindings[12], (TextView) bindings[9], (LinearLayout) bindings[8], (ImageButton) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[2]);
        // Pending from the start; invalidateAll below narrows the value to 1.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Must follow every field assignment, because it requests the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Requested after the lock is released; executeBindings takes the lock again to clear the
        // flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both -1 and 1 report true.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // hasPendingBindings() reports false from here until invalidateAll() runs again.
            this.dirtyFlags = 0L;
        }
    }
}
