/*
 * Binds the goal share splitting view tree: mapBindings fills six slots, slot 1 with a toolbar
 * layout included on the root and slots 2 to 5 with views found by id. The toolbar is the one
 * contained and watched child, so invalidation, pending checks, the lifecycle owner and execution
 * are all forwarded to it. Dirty bit 0x1 marks a toolbar change and 0x2 a full invalidation, and
 * this binding evaluates nothing itself.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.NativeReporter;

public class FragmentAddGoalSplitSharesBindingImpl extends FragmentAddGoalSplitSharesBinding {

    /**
     * Six slots; the root at index 0 carries one include whose binding goes to slot 1.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1L;

    /**
     * Slot 0, whose binding tag is cleared in the constructor.
     */
    private final RelativeLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{NativeReporter.get(13241)}, new int[]{1},
                new int[]{2131559239});
        VIEW_ID_MAP.put(2131362286, 2);
        VIEW_ID_MAP.put(2131362684, 3);
        VIEW_ID_MAP.put(2131365726, 4);
        VIEW_ID_MAP.put(2131365727, 5);
    }

    public FragmentAddGoalSplitSharesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAddGoalSplitSharesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar at id 0; slots 2 to 5 are cast in the order button, linear
        // layout, text view, amount text.
        super(bindingComponent, root, 1,
                (PartToolbarActivityBinding) bindings[1],
                (AppCompatButton) bindings[2],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (AmountCurrencyTextView) bindings[5]);
        setContainedBinding(this.toolbarPart);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending toolbar bit with 0x2, then invalidates the toolbar and requests
            // one rebind.
            this.dirtyFlags = 0x2L;
        }
        this.toolbarPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 0 is watched; any other id reports no change.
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
        // Gives the toolbar the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change during that run leaves a bit
            // set for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarPart);
    }
}
