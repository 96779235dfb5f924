/*
 * Maps the inflated form view tree into 24 slots, casts the slots into the parent's fields and
 * keeps two included bindings in step with its own rebind cycle. The constructor runs mapBindings
 * with the static include and id tables, links both includes, tags the root and marks everything
 * dirty. dirtyFlags, guarded by synchronized(this), is raised by invalidateAll and by the change
 * callbacks, read by hasPendingBindings and zeroed by executeBindings. executeBindings then
 * flushes the toolbar and selector includes and applies nothing to this layout's own views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class FragmentIdFormBindingImpl extends FragmentIdFormBinding {
    private static final SparseIntArray viewIds;
    /**
     * Sized to the 24 slots of the bindings array that mapBindings builds, so the include table
     * has one entry per slot.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(24);
    private final ConstraintLayout rootLayout;
    private final LinearLayout selectorContainer;
    // bit 0: selector include changed, bit 1: toolbar include changed, bit 2: set by invalidateAll
    private long dirtyFlags;

    static {
        // The include found under slot 0, the root layout, is bound into slot 2.
        includedLayouts.setIncludes(0, new String[]{NativeReporter.get(15043)}, new int[]{2}, new int[]{2131559239});
        // The include found under slot 1, the selector container, is bound into slot 3.
        includedLayouts.setIncludes(1, new String[]{NativeReporter.get(15044)}, new int[]{3}, new int[]{2131558900});
        // Views carrying only a plain id reach slots 4 to 23 through this id-to-slot map; slots 0
        // to 3 come from the binding tags and the include table.
        viewIds = new SparseIntArray();
        viewIds.put(2131363290, 4);
        viewIds.put(2131362990, 5);
        viewIds.put(2131362996, 6);
        viewIds.put(2131362997, 7);
        viewIds.put(2131364992, 8);
        viewIds.put(2131365679, 9);
        viewIds.put(2131365708, 10);
        viewIds.put(2131365584, 11);
        viewIds.put(2131365549, 12);
        viewIds.put(2131362994, 13);
        viewIds.put(2131362995, 14);
        viewIds.put(2131362986, 15);
        viewIds.put(2131362993, 16);
        viewIds.put(2131365608, 17);
        viewIds.put(2131365585, 18);
        viewIds.put(2131365578, 19);
        viewIds.put(2131362811, 20);
        viewIds.put(2131362398, 21);
        viewIds.put(2131362299, 22);
        viewIds.put(2131362286, 23);
    }

    public FragmentIdFormBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Java allows no statement before this(...), so the slot array from mapBindings is handed
        // to the private constructor directly.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 24, includedLayouts, viewIds));
    }

    private FragmentIdFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // These casts decide which slot backs which field: slot 2 becomes toolbarPartBinding and
        // slot 3 selectorPartBinding. A change to viewIds or the includes has to be mirrored here.
        super(dataBindingComponent, view, 2, (PartToolbarActivityBinding) bindings[2], (AppCompatButton) bindings[23], (AppCompatButton) bindings[22], (LinearLayout) bindings[21], (DateFieldView) bindings[20], (LabelEditText) bindings[15], (LabelEditText) bindings[5], (LabelEditText) bindings[16], (LabelEditText) bindings[13], (LabelEditText) bindings[14], (LabelEditText) bindings[6], (LabelEditText) bindings[7], (ScrollView) bindings[4], (IncludeSelectorLayoutBinding) bindings[3], (View) bindings[8], (TextView) bindings[12], (TextView) bindings[19], (TextView) bindings[11], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[10]);
        // Sets all bits at first; invalidateAll below then narrows the value to 4.
        this.dirtyFlags = -1;
        setContainedBinding(this.toolbarPartBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.selectorContainer = (LinearLayout) bindings[1];
        this.selectorContainer.setTag(null);
        setContainedBinding(this.selectorPartBinding);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Also invalidates both includes and requests the first rebind.
        invalidateAll();
    }

    private boolean onToolbarChange(PartToolbarActivityBinding partToolbarActivityBinding, int fieldId) {
        // Only a whole-object change of the include marks it dirty; a single-property change
        // returns false and schedules nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSelectorChange(IncludeSelectorLayoutBinding includeSelectorLayoutBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits answer at once; otherwise pending work in either include also counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarPartBinding.hasPendingBindings() || this.selectorPartBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bits 0 and 1; that loses nothing, since
            // executeBindings treats every bit the same.
            this.dirtyFlags = 4;
        }
        this.toolbarPartBinding.invalidateAll();
        this.selectorPartBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selector include and 1 the toolbar, matching bits 0 and 1 of
        // dirtyFlags; any other id returns false.
        if (localFieldId == 0) {
            return onSelectorChange((IncludeSelectorLayoutBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onToolbarChange((PartToolbarActivityBinding) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change raised during their rebind
            // sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0;
        }
        // Runs only the includes' pending bindings, toolbar first, then selector.
        ViewDataBinding.executeBindingsOn(this.toolbarPartBinding);
        ViewDataBinding.executeBindingsOn(this.selectorPartBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so anything they observe follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPartBinding.setLifecycleOwner(lifecycleOwner);
        this.selectorPartBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, because executeBindings reads no variables.
        return true;
    }
}
