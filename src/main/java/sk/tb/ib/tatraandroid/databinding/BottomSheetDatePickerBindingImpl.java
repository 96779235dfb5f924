/*
 * Binds the date picker sheet and drives two nested bindings, month and period, as part of its own
 * binding cycle. mapBindings fills ten slots, including the two included layouts inside the
 * LinearLayout at slot 1. The constructor links both children as contained bindings. After that,
 * invalidation, pending checks, lifecycle owners and executeBindings all cascade from this binding
 * to the month and period children. Dirty bit 0x1 marks a period change, 0x2 a month change and
 * 0x4 a full invalidation of this binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.R;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class BottomSheetDatePickerBindingImpl extends BottomSheetDatePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots. setIncludes records that the layout at slot 1 holds two
        // includes, tagged by the NativeReporter strings, bound into slots 4 and 5 with the month
        // and period layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{NativeReporter.getString(27933), NativeReporter.getString(27934)},
            new int[]{4, 5},
            new int[]{sk.tb.ib.tatraandroid.R.layout.bottom_sheet_date_picker_month, sk.tb.ib.tatraandroid.R.layout.bottom_sheet_date_picker_period});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 map the divider, title, tabs and container; slot 7 is keyed by the title id
        // from androidx.core.R.
        sViewsWithIds.put(2131364323, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(2131365289, 8);
        sViewsWithIds.put(2131364656, 9);
    }
    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView2;
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView3;

    public BottomSheetDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root, the LinearLayout, two divider includes, the two child bindings
        // and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves field id 0 for the period binding and id 1 for the month
        // binding, the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerMonthBinding) bindings[4]
            , (sk.tb.ib.tatraandroid.view.RoundedDivider) bindings[6]
            , (sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerPeriodBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = bindings[2] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((android.view.View) bindings[2]) : null;
        // The divider includes at slots 2 and 3 are wrapped only when present; otherwise they stay
        // null.
        this.mboundView3 = bindings[3] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((android.view.View) bindings[3]) : null;
        // Links each child to this binding, so a rebind request from a child is routed up to this
        // binding.
        setContainedBinding(this.monthBinding);
        setContainedBinding(this.periodBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit, kept apart from the child-change bits 0x1 and
                // 0x2.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the single pass that follows also
        // refreshes them.
        monthBinding.invalidateAll();
        periodBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole sheet, even when this
        // binding's own flags are clear.
        if (monthBinding.hasPendingBindings()) {
            return true;
        }
        if (periodBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // There are no variables, so the result is always true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the period binding and id 1 the month binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePeriodBinding((sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerPeriodBinding) object, fieldId);
            case 1 :
                return onChangeMonthBinding((sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerMonthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeriodBinding(sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerPeriodBinding PeriodBinding, int fieldId) {
        // Only BR._all, a change to the whole child, sets the bit. Any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMonthBinding(sk.tb.ib.tatraandroid.databinding.BottomSheetDatePickerMonthBinding MonthBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 marks a month change, distinct from 0x1 for period and 0x4 for full
                    // invalidation.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both children, so anything they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        monthBinding.setLifecycleOwner(lifecycleOwner);
        periodBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during their
            // pass sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, month first, then period.
        executeBindingsOn(monthBinding);
        executeBindingsOn(periodBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
