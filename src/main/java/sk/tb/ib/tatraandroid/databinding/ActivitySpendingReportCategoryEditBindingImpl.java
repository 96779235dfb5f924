/*
 * Fills the fields of its abstract parent from one inflated layout and coordinates two included
 * bindings, the toolbar and the full-screen loading error. The constructor maps the tree into 14
 * slots, passes them up, and makes this binding the container of both includes. The dirty bitmask
 * has one bit per include plus an everything bit. hasPendingBindings reports true while any bit is
 * set or while either include has its own pending work. executeBindings clears the mask and then
 * runs the bindings of both includes, toolbar first.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import strings.NativeReporter;

public class ActivitySpendingReportCategoryEditBindingImpl extends ActivitySpendingReportCategoryEditBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two include tags sit in the view at slot 0 and fill slots 3 and 4. Names, slots and
        // layout ids are paired by position, so all three arrays must keep the same length and
        // order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {NativeReporter.decode(32909), NativeReporter.decode(32910)},
            new int[] {3, 4}, new int[] {2131559239, 2131559234});
        // Views found by id fill slot 2 and slots 5 through 13. Slot 1, a LinearLayout, is absent
        // from this map and is found by its binding tag during mapping instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362935, 2);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(2131362547, 6);
        sViewsWithIds.put(2131362543, 7);
        sViewsWithIds.put(2131365289, 8);
        sViewsWithIds.put(2131365271, 9);
        sViewsWithIds.put(2131363515, 10);
        sViewsWithIds.put(2131362642, 11);
        sViewsWithIds.put(2131364812, 12);
        sViewsWithIds.put(2131364811, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySpendingReportCategoryEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 matches the size of the include table, so each slot index stays within the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySpendingReportCategoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the onFieldChange indices: 0 is the loading error and
        // 1 is the toolbar. Slot 2 may be empty, in which case the divider binding is null,
        // matching the nullable field in the parent.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((View) bindings[2]) : null
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[10]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            );
        setContainedBinding(this.toolbar);
        // Both includes get this binding as their container, so a rebind request from either one
        // is handled through executeBindings here.
        setContainedBinding(this.loadingError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 was found by its tag, so its tag is cleared just like the root's.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the everything bit and schedules the first
        // pass.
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
        // The index order, loading error then toolbar, matches the bit order 0x1 and 0x2 used by
        // the handlers below.
        switch (index) {
            case 0 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) localFieldObject, fieldId);
            case 1 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) localFieldObject, fieldId);
            default:
             return false;
        }
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // Only field id 0 marks the loading error dirty; any other id returns false
                    // and no rebind is requested.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        switch (fieldId)  {
            case 0 : {
                synchronized(this) {
                    // With the loading-error bit already set, flags of 0x1 become 0x3, so both
                    // changes stay recorded until the next pass.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }




    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // The first source of pending work returns true at once: own flags first, then the
                // toolbar, then the loading error.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit just above the two per-include bits, so it never collides with them.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated before the rebind is requested, so the next pass refreshes
        // all three bindings.
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run lets a change that arrives mid-pass set a bit again
            // rather than be lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        // Runs after the toolbar, so the loading-error part is refreshed second in every pass.
        ViewDataBinding.executeBindingsOn(loadingError);
    }

    // bit 0: loading error changed, bit 1: toolbar changed, bit 2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
