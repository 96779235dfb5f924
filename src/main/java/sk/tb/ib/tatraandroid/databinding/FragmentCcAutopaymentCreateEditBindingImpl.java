/*
 * Connects the form layout's views to its abstract binding: mapBindings fills an 11-slot array
 * from a view-id table and one include site, and the private constructor casts those slots into
 * the base fields. The only contained binding is the fullscreen error include, tracked by bit 0x1
 * of a lock-guarded mask, while bit 0x2 marks a full invalidation. Every override forwards to that
 * single child, and executeBindings clears the mask and then hands the child to executeBindingsOn.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class FragmentCcAutopaymentCreateEditBindingImpl extends FragmentCcAutopaymentCreateEditBinding  {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndexes;
    static {
        // Slot 1 (frameBottom) hosts the error include, which lands in slot 2; the size 11 must
        // match the count given to mapBindings.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{NativeReporter.get(18372)}, new int[]{2}, new int[]{2131559234});
        // Views with ids fill slots 3 to 10; for example, slot 6 becomes titleView and slot 10
        // becomes submitButton.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(2131363284, 3);
        viewIdIndexes.put(2131362188, 4);
        viewIdIndexes.put(2131363503, 5);
        viewIdIndexes.put(2131361862, 6);
        viewIdIndexes.put(2131365008, 7);
        viewIdIndexes.put(2131365009, 8);
        viewIdIndexes.put(2131362187, 9);
        viewIdIndexes.put(2131362656, 10);
    }
    // views
    private final FrameLayout frameTop;
    /**
     * frameTop (slot 0) and frameBottom (slot 1) are kept here because the base class has no
     * fields for them.
     */
    private final FrameLayout frameBottom;

    public FragmentCcAutopaymentCreateEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes));
    }
    private FragmentCcAutopaymentCreateEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches onFieldChange, which handles only id 0 (errorBinding); slots
        // are positional, so bindings[9] as the second argument becomes amountEdit.
        super(bindingComponent, root, 1
            , (TatraTextView) bindings[6]
            , (LabelEditText) bindings[9]
            , (ValueSelectorView) bindings[4]
            , (AppCompatButton) bindings[10]
            , (ScrollView) bindings[3]
            , (LinearLayout) bindings[5]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.frameTop = (FrameLayout) bindings[0];
        this.frameTop.setTag(null);
        this.frameBottom = (FrameLayout) bindings[1];
        this.frameBottom.setTag(null);
        // Registered after the super call because errorBinding is only assigned there.
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the child's bit 0x1, so a full invalidation stays distinct from a
                // child change.
                dirtyFlags = 0x2L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(PartLoadingErrorFullscreenBinding object, int fieldId) {
        // Only a BR._all change of the child sets bit 0x1; any other field id returns false and
        // leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable (int variableId, Object value) {
        // Stores nothing and reports every variable id as accepted.
        return true;
    }
    @Override
    protected void executeBindings() {
        // Cleared before the child runs, so a change it reports during this pass sets the bit
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(this.errorBinding);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

}
