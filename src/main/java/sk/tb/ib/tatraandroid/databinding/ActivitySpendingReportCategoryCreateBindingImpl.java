/*
 * Connects the inflated views of one layout to typed fields and keeps its single included toolbar
 * binding in step with this binding. The constructor resolves the view tree into an 11-slot array
 * with mapBindings, passes the slots to the superclass, and makes this binding the container of
 * the toolbar. A reported toolbar change sets a dirty bit, which makes hasPendingBindings true.
 * executeBindings then clears the bits and runs the toolbar's own pending bindings. No variables
 * are stored, so the only binding work is passed on to the toolbar.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivitySpendingReportCategoryCreateBindingImpl extends ActivitySpendingReportCategoryCreateBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 must equal the slot count given to mapBindings. The include tag found in the
        // view at slot 0 fills slot 1 with a nested binding for the layout id at the same array
        // position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {NativeReporter.decode(70697)},
            new int[] {1}, new int[] {2131559239});
        // Each view id here is looked up during mapping and its view is stored at the paired slot,
        // covering slots 2 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365910, 2);
        sViewsWithIds.put(2131362547, 3);
        sViewsWithIds.put(2131362545, 4);
        sViewsWithIds.put(2131365006, 5);
        sViewsWithIds.put(2131363509, 6);
        sViewsWithIds.put(2131365005, 7);
        sViewsWithIds.put(2131365004, 8);
        sViewsWithIds.put(2131362099, 9);
        sViewsWithIds.put(2131364811, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpendingReportCategoryCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the filled slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySpendingReportCategoryCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the toolbar, which is why onFieldChange handles
        // index 0 alone. The slots are cast in the parameter order of the superclass constructor,
        // so slot 1 becomes the toolbar binding and slot 10 the button.
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (LabelEditText) bindings[4]
            , (LabelEditText) bindings[3]
            , (TextView) bindings[6]
            , (AppCompatButton) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[2]
            );
        // Making this binding the toolbar's container routes the toolbar's rebind requests through
        // this binding, so the toolbar's bindings run from executeBindings here.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root at slot 0 carried a tag that mapping read to find it; clearing the tag keeps
        // that tag from being read again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the first binding pass has all views. It also
        // replaces the all-ones starting value of the flags with the single everything bit.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Index 0 is the toolbar; any other index returns false, and the library requests a rebind
        // only when this method returns true.
        switch (index) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) localFieldObject, fieldId);
            default:
             return false;
        }
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // OR keeps bits already set, so flags of 0x2 become 0x3 rather than losing the
                    // everything bit.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // The flags are read under the same lock that every writer takes; any set bit
                // means work is pending.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Even with no own bits set, pending work inside the toolbar still counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so older bits are dropped, but the one remaining bit keeps
            // the flags nonzero until the next pass.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        // Schedules executeBindings after both this binding and the toolbar are marked dirty.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar observes its data with the same lifecycle owner as this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change that arrives during the pass sets a bit
            // again and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // bit 0: toolbar changed, bit 1: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
