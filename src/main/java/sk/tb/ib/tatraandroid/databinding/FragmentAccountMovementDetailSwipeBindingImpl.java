/*
 * Builds FragmentAccountMovementDetailSwipeBinding from a two-entry array built by mapBindings:
 * index 0 holds the ConstraintLayout root and index 1 holds the ViewPager found by id. With no
 * observed fields and no variables, its only state is dirtyFlags, which starts at -1, is set to 1
 * by invalidateAll and is cleared by executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * @noinspection unused
 */
public class FragmentAccountMovementDetailSwipeBindingImpl extends FragmentAccountMovementDetailSwipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseIdMap;

    static {
        sparseIdMap = new SparseIntArray();
        // Puts the view with id 2131365814 at bindings[1], the slot the constructor casts to
        // ViewPager for pager.
        sparseIdMap.put(2131365814, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public FragmentAccountMovementDetailSwipeBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIdMap));
    }

    private FragmentAccountMovementDetailSwipeBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0,
                (ViewPager) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to place the root at index 0, once the root is held
        // in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending only while dirtyFlags is nonzero, that is, before the first
        // executeBindings or after invalidateAll.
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
