/*
 * Binds the challenge fragment's view tree to typed fields with the data binding library. The
 * public constructor walks the inflated views once through mapBindings, using the static id map to
 * place views into a 13-slot array. The private constructor then casts those slots into the parent
 * class's fields. There are no variables or observed fields, so the only state is a dirty flag
 * that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the
 * object's lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public class FragmentChallengeBindingImpl extends FragmentChallengeBinding {
    /**
     * No layouts are registered as includes, so slot 2 is found by id like any other view and is
     * wrapped in its own binding later, in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Any nonzero value means a rebind is pending; the code stores only -1, 1 and 0.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int affectedField, Object affectedBinding, int effect) {
        // The super call passes 0 as the local field count, so there is never an observed field
        // whose change would need a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything, since executeBindings
        // reads no variables.
        return true;
    }

    // Maps view ids to their index in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 0 and 1 have no entry here; slot 0 is the root, which the constructor casts to
        // ConstraintLayout.
        sparseIntArray.put(2131364698, 2);
        viewIdMap.put(2131363285, 3);
        viewIdMap.put(2131365808, 4);
        viewIdMap.put(2131365637, 5);
        viewIdMap.put(2131364699, 6);
        viewIdMap.put(2131363637, 7);
        viewIdMap.put(2131362560, 8);
        viewIdMap.put(2131362298, 9);
        viewIdMap.put(2131362559, 10);
        viewIdMap.put(2131362398, 11);
        viewIdMap.put(2131362561, 12);
    }

    public FragmentChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, indices 0 through 12, so it must stay above the largest index in
        // viewIdMap (12).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private FragmentChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: for example, slot 9 is
        // passed first and slot 1 sixth. A null slot 2 yields a null help binding instead of a
        // call to bind on null.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[9], (FrameLayout) bindings[11], (LabelEditText) bindings[10], (CopyTextView) bindings[8], (AppCompatButton) bindings[12], (LinearLayout) bindings[1], (ScrollView) bindings[3], (TextView) bindings[7], bindings[2] != null ? ViewChallengeHelpBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[4]);
        // Marks the binding dirty while the fields are set; invalidateAll below replaces this with
        // 1, and both values count as pending.
        this.dirtyFlags = -1L;
        this.contentLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // dirtyFlags is only read or written under this object's monitor, here and in hasPendingBindings() and executeBindings().
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The request is made after the lock is released; executeBindings later takes the same
        // lock to clear the flag.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
            this.dirtyFlags = 0L;
        }
    }
}
