/*
 * Wires the views of a spending chart item to typed fields and embeds two nested bindings, one for
 * the income, expense and difference figures and one for the other-categories header. It passes
 * invalidation, the lifecycle owner and pending checks on to both of them. The constructor maps
 * the view tree into 24 slots, casts each slot for the superclass, registers both nested bindings
 * and schedules the first pass. mDirtyFlags is shared by every method and guarded by this: bit 0x1
 * marks a changed difference binding, 0x2 a changed header and 0x4 a full invalidation.
 * executeBindings sets no view of its own; it clears the flags and runs both nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.chart.SpendingReportChart;
import sk.tb.ib.tatraandroid.view.AccurateWidthTextView;

import strings.NativeReporter;

public class ItemSpendingChartBindingImpl extends ItemSpendingChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0, kept so the constructor can clear its tag.
     */
    private final FrameLayout rootlayout15;

    static {
        // The size 24 must equal the count passed to mapBindings, because the constructor reads
        // every slot from 0 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // View slot 1 contains one included layout whose binding is stored in slot 3, the slot the
        // constructor casts to ItemSpendingIncomeExpensesDifferenceBinding.
        sIncludes.setIncludes(1, new String[]{NativeReporter.get(1638)}, new int[]{3}, new int[]{2131559100});
        // View slot 2 contains the include whose binding goes to slot 4, which the constructor
        // casts to ItemSpendingOtherCategoriesHeaderBinding.
        sIncludes.setIncludes(2, new String[]{NativeReporter.get(1639)}, new int[]{4}, new int[]{2131559104});
        // Maps view ids to the fixed slots 5 to 23. If an id moves to another slot, the matching
        // cast in the constructor must move with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364654, 5);
        sViewsWithIds.put(2131364653, 6);
        sViewsWithIds.put(2131362520, 7);
        sViewsWithIds.put(2131362519, 8);
        sViewsWithIds.put(2131362566, 9);
        sViewsWithIds.put(2131363024, 10);
        sViewsWithIds.put(2131363025, 11);
        sViewsWithIds.put(2131363026, 12);
        sViewsWithIds.put(2131363027, 13);
        sViewsWithIds.put(2131365010, 14);
        sViewsWithIds.put(2131363912, 15);
        sViewsWithIds.put(2131363922, 16);
        sViewsWithIds.put(2131363088, 17);
        sViewsWithIds.put(2131363086, 18);
        sViewsWithIds.put(2131363081, 19);
        sViewsWithIds.put(2131363085, 20);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.notAllProductsText, 21);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.cardsOfflineText, 22);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.chartLoading, 23);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemSpendingChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills all 24 slots from the id and include tables,
        // so the private constructor only has to cast entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ItemSpendingChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, ids 0 and 1, which onFieldChange routes to
        // the two nested bindings. Each cast must match the view type found at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (AccurateWidthTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (SpendingReportChart) bindings[9]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[19]
            , (LinearLayout) bindings[20]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[1]
            , (ItemSpendingIncomeExpensesDifferenceBinding) bindings[3]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[16]
            , (AccurateWidthTextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (ItemSpendingOtherCategoriesHeaderBinding) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (View) bindings[23]);
        this.differenceLayout.setTag(null);
        // Registering both nested bindings as contained routes a rebind requested by either child
        // up to this binding.
        setContainedBinding(this.differenceBinding);
        this.rootlayout15 = (FrameLayout) bindings[0];
        // Clearing the tag that mapBindings read leaves the view's tag free for other use.
        this.rootlayout15.setTag(null);
        setContainedBinding(this.otherCategoriesHeaderBinding);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules the first pass, so the nested bindings run even before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier 0x1 or 0x2 bits are replaced by the
        // full-invalidation bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are marked dirty before requestRebind, so the one pass that follows refreshes
        // them too.
        differenceBinding.invalidateAll();
        otherCategoriesHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own flags are set or either nested binding has work. For
        // example, flags of 0 with a dirty header still return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (differenceBinding.hasPendingBindings()) {
            return true;
        }
        if (otherCategoriesHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Hands the same owner to both nested bindings so all three observe under one lifecycle.
        super.setLifecycleOwner(owner);
        differenceBinding.setLifecycleOwner(owner);
        otherCategoriesHeaderBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the difference binding and 1 the header. Any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return mboundView1Observable((ItemSpendingIncomeExpensesDifferenceBinding) object, fieldId);
            case 1 :
                return mboundView2Observable((ItemSpendingOtherCategoriesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean mboundView1Observable(ItemSpendingIncomeExpensesDifferenceBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean mboundView2Observable(ItemSpendingOtherCategoriesHeaderBinding object, int fieldId) {
        // Same rule for the header with bit 0x2; if 0x1 is already set, the flags become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing, so setting a variable never
        // changes what executeBindings does.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change flagged while they execute
            // stays pending for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the pending work of each nested binding in turn, difference figures first and the
        // header after.
        ViewDataBinding.executeBindingsOn(differenceBinding);
        ViewDataBinding.executeBindingsOn(otherCategoriesHeaderBinding);
    }

}
