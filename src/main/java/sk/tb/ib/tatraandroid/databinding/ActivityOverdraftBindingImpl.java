/*
 * Concrete data binding for ActivityOverdraftBinding. mapBindings fills a 12-slot array from the
 * static include and id tables, and the private constructor casts slots into the base-class
 * parameters. The layout declares no variables and has one include, the toolbar. mDirtyFlags
 * therefore needs only two bits: one for a change of the toolbar binding and one for a full
 * invalidate. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward
 * to that toolbar binding after handling the flags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityOverdraftBindingImpl extends ActivityOverdraftBinding {

    /**
     * Include table read only by mapBindings; it places the toolbar layout in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each key to a bindings slot; it supplies slots 2 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks the toolbar binding as changed and 0x2 a full invalidate. It starts at -1 and
     * is reset to 0x2 by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityOverdraftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 equals the slot count: root 0, toolbar include 1, id-mapped views 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityOverdraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, for the toolbar include only. Slot 7 is a second ConstraintLayout
        // passed as rootLayout, distinct from mboundView0 at slot 0.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Makes this binding the container of the toolbar include, so the include's rebind
        // requests go through here.
        setContainedBinding(toolbarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding for later lookup by the library.
        setRootTag(root);
        // Called last because it invalidates toolbarBinding, which the super call has just
        // assigned.
        invalidateAll();
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include name comes from NativeReporter; arrays are matched by position, so name,
        // slot 1 and layout id must stay aligned.
        sIncludes.setIncludes(0, new String[] {NativeReporter.getString(52479)}, new int[] {1}, new int[] {sk.tb.ib.tatraandroid.R.layout.part_toolbar_activity});
        sViewsWithIds = new SparseIntArray();
        // For example, this value 2 becomes bindings[2], the LinearLayout passed as the base
        // constructor's secondLayout parameter.
        sViewsWithIds.put(2131364413, 2);
        sViewsWithIds.put(2131364412, 3);
        sViewsWithIds.put(2131364411, 4);
        sViewsWithIds.put(2131364414, 5);
        sViewsWithIds.put(2131364410, 6);
        sViewsWithIds.put(2131364996, 7);
        sViewsWithIds.put(2131364409, 8);
        sViewsWithIds.put(2131362099, 9);
        sViewsWithIds.put(2131364416, 10);
        sViewsWithIds.put(2131364415, 11);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidate bit; the toolbar is then
                // invalidated and a rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag read; toolbarBinding is checked afterwards under its own
        // lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the method stores nothing and returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar include.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only observed field is id 0, the toolbar include; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        // Only BR._all, a change of the whole include, sets bit 0x1; returning true makes the
        // library request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before delegating, so a flag raised during the toolbar's bindings survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        // No own expressions to evaluate; only the toolbar include's pending bindings are run.
        executeBindingsOn(toolbarBinding);
    }
}
