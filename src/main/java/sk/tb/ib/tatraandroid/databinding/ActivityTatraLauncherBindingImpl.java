/*
 * Concrete launcher binding whose layout holds only a root LinearLayout and two included bindings.
 * mapBindings fills a 3-slot array: root at 0, toolbar at 1, loading-error at 2. The constructor
 * links both includes and schedules a first bind. mDirtyFlags carries bit 0x1 for the error
 * include, 0x2 for the toolbar include and 0x4 for invalidate everything. executeBindings clears
 * the flags and runs the two nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class ActivityTatraLauncherBindingImpl extends ActivityTatraLauncherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slots 1 and 2 of root 0 receive the toolbar and loading-error layouts, in that order.
        // The tag strings come from NativeReporter.decode.
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.decode(4365), NativeReporter.decode(4366)},
            new int[] {1, 2},
            new int[] {R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
        // No extra views are looked up by id, so the null map leaves slots beyond the includes
        // unused.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTatraLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTatraLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes. Slots 1 and 2 are cast to the types that
        // sIncludes placed there.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[1]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            );
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadingErrorBinding);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flags are set or if either include still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unlike the settings binding, local field 0 here is the error include and 1 is the
        // toolbar. Code copied between the two classes must keep this mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbarContainer((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(PartLoadingErrorFullscreenBinding ErrorBinding, int fieldId) {
        // Only BR._all marks the error bit 0x1. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarContainer(PartToolbarActivityBinding ToolbarContainer, int fieldId) {
        // Only BR._all marks the toolbar bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the children keeps any invalidation raised during
            // those calls.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
