/*
 * Concrete binding for the movement filter layout. A static table maps view ids to slots of a
 * 16-element array and places the included toolbar at slot 1; mapBindings fills the array, and the
 * private constructor casts each slot into the parent's fields. The only own state is a dirty-flag
 * word under synchronized(this). invalidateAll resets it and cascades to the toolbar, an observed
 * toolbar change sets bit 0x1, and executeBindings clears it and runs the toolbar binding.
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

import strings.NativeReporter;

public class FragmentTamMovementFilterBindingImpl extends FragmentTamMovementFilterBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 matches the slot count passed to mapBindings; the include lives under slot 0, the
        // root, and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[]{NativeReporter.getString(57304)},
            new int[]{1},
            new int[]{2131559239});

        // Ids map to slots 2 through 15; for example, the first id goes to slot 2, which the
        // constructor passes as rowFrom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364768, 2);
        sViewsWithIds.put(2131362807, 3);
        sViewsWithIds.put(2131362808, 4);
        sViewsWithIds.put(2131365016, 5);
        sViewsWithIds.put(2131365707, 6);
        sViewsWithIds.put(2131362307, 7);
        sViewsWithIds.put(2131365015, 8);
        sViewsWithIds.put(2131365706, 9);
        sViewsWithIds.put(2131362306, 10);
        sViewsWithIds.put(2131365013, 11);
        sViewsWithIds.put(2131365705, 12);
        sViewsWithIds.put(2131362305, 13);
        sViewsWithIds.put(2131362290, 14);
        sViewsWithIds.put(2131362304, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentTamMovementFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTamMovementFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar binding, observed as local field id 0.
        super(bindingComponent, root,1
            , (PartToolbarActivityBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (sk.tb.ib.tatraandroid.view.TatraDateView) bindings[3]
            , (sk.tb.ib.tatraandroid.view.TatraDateView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[12]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[6]
        );
        // Links the toolbar binding to this one as its container; super has already set the
        // toolbar field at this point.
        setContainedBinding(toolbar);
        // Slot 0 is the root layout; its tag, used by mapBindings to find it, is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x2, then cascades to the toolbar binding before requestRebind().
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or the toolbar binding has work pending; the toolbar is checked
        // outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the toolbar binding shares this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The toolbar, local field 0, is the only observed field; only its field id 0 sets bit 0x1
        // and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(PartToolbarActivityBinding Bindings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared first, so a change reported while the toolbar binding executes is kept
        // for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Evaluates no expressions of its own; only the toolbar's pending bindings run.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
