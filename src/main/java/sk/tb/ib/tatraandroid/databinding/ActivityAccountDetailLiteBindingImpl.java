/*
 * Concrete binding for the lite account-detail layout: a root LinearLayout, one included toolbar
 * binding and the scroll view. Static data tells mapBindings that slot 0 includes the toolbar
 * layout at slot 1 and that one view id maps to slot 2. The constructor links the toolbar as a
 * contained binding, and pending checks, invalidation, the lifecycle owner and execution are
 * forwarded to it. dirtyFlags uses a single value, set by invalidateAll and cleared by
 * executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class ActivityAccountDetailLiteBindingImpl extends ActivityAccountDetailLiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Three slots: 0 is the root, 1 the toolbar include and 2 the scroll view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        final String nativeVariable = NativeReporter.getString(36077);
        includedLayouts.setIncludes(0, new String[]{nativeVariable}, new int[]{1},
                new int[]{2131559239});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131365894, 2);
    }

    /**
     * Starts with all bits set, so the binding reports pending work even before invalidateAll sets
     * it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final PartToolbarActivityBinding toolbarBinding;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public ActivityAccountDetailLiteBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    private ActivityAccountDetailLiteBindingImpl(final DataBindingComponent bindingComponent
            , final View root, final Object[] bindings) {
        // Passes 0 observed fields, since onFieldChange ignores every id.
        super(bindingComponent, root, 0, (NestedScrollView) bindings[2]);

        this.toolbarBinding = (PartToolbarActivityBinding) bindings[1];

        // Linking lets a rebind that the toolbar binding requests go through this one.
        setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root slot.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag first and then runs the toolbar's pending bindings, since this
            // binding has none of its own.
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
