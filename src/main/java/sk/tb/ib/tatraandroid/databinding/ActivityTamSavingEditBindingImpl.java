/*
 * Binds the edit screen layout, whose only data-binding content is the included toolbar. Three
 * plain views are found by id. A toolbar change sets bit 0x1 in dirtyFlags, invalidateAll sets the
 * full-rebind bit 0x2, and executeBindings clears both before running the toolbar binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings2.StringDecoder;

public class ActivityTamSavingEditBindingImpl extends ActivityTamSavingEditBinding  {

    /**
     * Five slots: 0 is the root, 1 the included toolbar binding, and 2 to 4 the id-matched views.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        includedLayouts.setIncludes(0,
                new String[] {StringDecoder.decode(53534)},
                new int[] {1},
                new int[] {2131559239});

        viewIdIndexMap.put(2131364839, 2);
        viewIdIndexMap.put(2131363312, 3);
        viewIdIndexMap.put(2131364811, 4);
    }

    private final ConstraintLayout rootLayout;

    // one bit for the included toolbar, the highest bit requests a full rebind
    private long dirtyFlags = -1;

    public ActivityTamSavingEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexMap));
    }
    /**
     * The slots do not follow the parameter order: slot 2 becomes labelEditText, 3 becomes
     * titleText and 4 becomes actionButton. The local field count 1 covers the toolbar only.
     */
    private ActivityTamSavingEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (TextView) bindings[3]
            , (AppCompatButton) bindings[4]
            , (LabelEditText) bindings[2]
            );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root container.
        this.rootLayout.setTag(null);

        // Links the toolbar as a child binding, and invalidateAll then schedules the first bind.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with only the full-rebind bit 0x2 and invalidates the toolbar too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the toolbar has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * localFieldId 0, the toolbar, is the only one handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1, so after the constructor's invalidateAll the flags read 0x3 until
     * executeBindings. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared before the toolbar runs, so a change during its execution schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
