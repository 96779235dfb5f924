/*
 * Builds FragmentAccountDetailSavingBinding from a six-entry array returned by mapBindings, using
 * only the sparseIdMap id table because there are no includes. It observes no fields and declares
 * no variables, so its only state is the dirtyFlags mask: invalidateAll sets it to 1 and requests
 * a rebind, and executeBindings clears it without binding anything else.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;

/**
 * @noinspection unused
 */
public class FragmentAccountDetailSavingBindingImpl extends FragmentAccountDetailSavingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIdMap;

    /**
     * The value -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Ids map to indexes 1 to 5; for example id 2131361891 goes to bindings[5], which the
        // constructor casts to CopyTextView as primaryCopyText.
        sparseIdMap = new SparseIntArray();
        sparseIdMap.put(2131364347, 1);
        sparseIdMap.put(2131364427, 2);
        sparseIdMap.put(2131361925, 3);
        sparseIdMap.put(2131361892, 4);
        sparseIdMap.put(2131361891, 5);
    }

    public FragmentAccountDetailSavingBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseIdMap));
    }

    private FragmentAccountDetailSavingBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // bindings[0] is the root view, so secondaryRow is the layout's root LinearLayout, and a
        // field count of 0 means onFieldChange never has a slot to report.
        super(bindingComponent, root, 0,
                (CopyTextView) bindings[5],
                (LinearLayout) bindings[4],
                (CopyTextView) bindings[3],
                (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (CopyTextView) bindings[2]);
        // Clears the tag on the root, which mapBindings used to place it at index 0.
        this.secondaryRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
