/*
 * Concrete data binding for the ActivityStatementsListBinding layout: it maps nine view slots,
 * wraps one view with IncludeAccountSelectorBinding.bind, and tracks three included data bindings:
 * a toolbar, an empty-list layout and a loading/error layout. The includes sit at two levels, one
 * under the root and two inside a FrameLayout, so the include table has two entries. A dirty-flag
 * word with one bit per tracked child plus an invalidate-all bit drives rebinding; executeBindings
 * clears it and forwards to the three children in a fixed order. No layout variables are bound, so
 * a rebind only refreshes those children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityStatementsListBindingImpl extends ActivityStatementsListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 the ConstraintLayout, 2 the FrameLayout, 3 the
        // account-selector view, 4 to 6 the includes, and 7 and 8 the swipe layout and recycler
        // list.
        sIncludes = new IncludedLayouts(9);
        // The root in slot 0 holds a single include, the toolbar, which goes to slot 4.
        sIncludes.setIncludes(
            0, new String[] {NativeReporter.get(10723)},
            new int[] {4},
            new int[] {2131559239});
        // The FrameLayout in slot 2 holds two includes, which go to slots 5 and 6 in name order;
        // the constructor casts them to the empty-list and loading/error bindings.
        sIncludes.setIncludes(
            2, new String[] {NativeReporter.get(10724),NativeReporter.get(10725)},
            new int[] {5,6},
            new int[] {2131559276, 2131559234});
        // Slot 3 is registered by id rather than as an include, so mapBindings yields a bare view
        // there and the constructor wraps it itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361938, 3);
        sViewsWithIds.put(2131361948, 7);
        sViewsWithIds.put(2131365204, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLinearLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout
            constraintLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ActivityStatementsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStatementsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three cases in onFieldChange. Slot 3 is wrapped only when non-null,
        // and the wrapper is never passed to setContainedBinding, so invalidateAll,
        // hasPendingBindings and executeBindings never touch it.
        super(bindingComponent, root, 3
            , bindings[3] != null ? sk.tb.ib.tatraandroid.databinding.IncludeAccountSelectorBinding.bind((View) bindings[3]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[4]
            , (sk.tb.ib.tatraandroid.databinding.SavingAccountsEmptyListBinding) bindings[5]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[6]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[8]
            );
        setContainedBinding(this.partToolbar);
        // The three container views are kept privately, and each one's tag is cleared now that
        // mapping has read it.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        // Together with the toolbar registered above, these complete the three contained bindings
        // that onFieldChange handles.
        setContainedBinding(this.savingAccountsEmptyList);
        setContainedBinding(this.partLoadingError);
        setRootTag(root);
        // mDirtyFlags still holds its all-ones initialiser here; invalidateAll replaces that with
        // bit 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) belongs to no child; it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        partToolbar.invalidateAll();
        savingAccountsEmptyList.invalidateAll();
        partLoadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each child is checked in invalidateAll's order,
        // returning at the first one with work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partToolbar.hasPendingBindings()) {
            return true;
        }
        if (savingAccountsEmptyList.hasPendingBindings()) {
            return true;
        }
        if (partLoadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to the three contained children only; the account-selector wrapper does
        // not receive it.
        super.setLifecycleOwner(lifecycleOwner);
        partToolbar.setLifecycleOwner(lifecycleOwner);
        savingAccountsEmptyList.setLifecycleOwner(lifecycleOwner);
        partLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping: 0 is the empty list, 1 loading/error, 2 the toolbar. That
        // order differs from the invalidate and execute order, so a new child needs a matching id,
        // bit and case.
        switch (localFieldId) {
            case 0 :
                return onChangeSavingAccountsEmptyList((sk.tb.ib.tatraandroid.databinding.SavingAccountsEmptyListBinding) object, fieldId);
            case 1 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavingAccountsEmptyList(sk.tb.ib.tatraandroid.databinding.SavingAccountsEmptyListBinding SavingAccountsEmptyList, int fieldId) {
        // Only a BR._all change sets bit 0x1; changes to a single property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingError, int fieldId) {
        // Same rule for the loading/error include, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before forwarding means a change raised while the children execute leaves
            // its bit set for a later pass.
            mDirtyFlags = 0;
        }
        // Runs the children in toolbar, empty-list, loading/error order.
        executeBindingsOn(partToolbar);
        executeBindingsOn(savingAccountsEmptyList);
        executeBindingsOn(partLoadingError);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savingAccountsEmptyList
        flag 1 (0x2L): loadingError
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
