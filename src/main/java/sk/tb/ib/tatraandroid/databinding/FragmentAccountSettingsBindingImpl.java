/*
 * Binds the account settings view tree: mapBindings fills five slots, with slot 1 taken by a
 * toolbar layout included on the root and slots 2 to 4 by views found by id. The toolbar is the
 * only watched child and the only contained binding, so invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it. Dirty bit 0x1 marks a toolbar change and
 * 0x2 a full invalidation.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding {

    /**
     * Five slots; the root at index 0 carries one include whose binding is placed in slot 1.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{NativeReporter.get(58852)}, new int[]{1},
                new int[]{2131559239});
        VIEW_ID_MAP.put(2131363622, 2);
        VIEW_ID_MAP.put(2131365639, 3);
        VIEW_ID_MAP.put(2131362382, 4);
    }

    public FragmentAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAccountSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single watched child, the toolbar at field id 0.
        super(bindingComponent, root, 1,
                (PartToolbarActivityBinding) bindings[1],
                (AppCompatButton) bindings[4],
                (LabelEditText) bindings[2],
                (TextView) bindings[3]);
        // Registers the toolbar as contained so its rebinds run through this binding.
        setContainedBinding(this.toolbarPart);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending toolbar bit with the full-invalidation bit, so 0x1 becomes 0x2.
            this.dirtyFlags = 0x2L;
        }
        this.toolbarPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding has any bit set or the toolbar child has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((PartToolbarActivityBinding) object, branch);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(PartToolbarActivityBinding toolbarPart, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other fieldId returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and returns true without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the toolbar runs, so a change reported during that run leaves a
        // bit set for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarPart);
    }
}
