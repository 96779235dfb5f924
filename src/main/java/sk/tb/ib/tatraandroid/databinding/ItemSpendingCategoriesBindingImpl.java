/*
 * Wires the spending-categories item: a root LinearLayout, two FrameLayouts that each host an
 * included loading-error part and an included empty part, nine id-matched views and an optional
 * divider. Four nested bindings are attached to this one, and every lifecycle step fans out to
 * them in the same order. invalidateAll marks this binding and each child dirty,
 * hasPendingBindings asks each child, setLifecycleOwner passes the owner on, and executeBindings
 * flushes each child. onFieldChange turns change notices from the four observed fields into bits
 * 0x1 to 0x8 of mDirtyFlags, while 0x10 marks a full invalidate.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ItemSpendingCategoriesBindingImpl extends ItemSpendingCategoriesBinding  {

    /**
     * Tag strings for the two kinds of included layout, read from NativeReporter by number.
     * setIncludes pairs them position by position with the layout ids below, so both arrays must
     * stay in step.
     */
    private static final java.lang.String sViewType0 = NativeReporter.getString(68877);
    private static final java.lang.String sViewType1 = NativeReporter.getString(68878);
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 to 3 for the root, the two frames and the divider view; 4 to 7 for
        // the four included bindings; and 8 to 16 for the id-matched views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Includes inside the frame at slot 1 land at slot 4 (the loading-error part) and slot 5
        // (the empty part). The frame at slot 2 uses slots 6 and 7 for the same pair.
        sIncludes.setIncludes(1, 
            new String[] {sViewType0,sViewType1},
            new int[] {4,5},
            new int[] {sk.tb.ib.tatraandroid.R.layout.part_loading_error_partial, sk.tb.ib.tatraandroid.R.layout.part_empty_new});
        sIncludes.setIncludes(2, 
            new String[] {sViewType0,sViewType1},
            new int[] {6,7},
            new int[] {sk.tb.ib.tatraandroid.R.layout.part_loading_error_partial, sk.tb.ib.tatraandroid.R.layout.part_empty_new});
        // Ids map to slots 8 to 16, after the include slots, so none of them collide with slots 0
        // to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.expenses_date_navigator, 8);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.amount, 9);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.currency, 10);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.title_layout, 11);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.subtitle, 12);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.spending_categories_header_title, 13);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.layout_title_amounts, 14);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.spending_categories_footer_overall_amount, 15);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.spending_categories_footer_layout_overall_amount, 16);
    }
    /**
     * Stays null when slot 3 was not found in the mapped array.
     */
    @Nullable
    private final sk.tb.ib.tatraandroid.databinding.DividerBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final android.widget.FrameLayout mboundView2;

    public ItemSpendingCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSpendingCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 4 matches the four cases onFieldChange dispatches on. Slots reach
        // the superclass by constructor position; for example, categoriesEmpty gets slot 5,
        // errorState slot 4, expensesEmpty slot 7 and errorStateSecond slot 6.
        super(bindingComponent, root, 4
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[7]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // setContainedBinding makes each include belong to this binding, so a rebind a child
        // requests goes through this one. All four children are attached before invalidateAll
        // below walks them.
        setContainedBinding(this.categoriesEmpty);
        setContainedBinding(this.errorState);
        // Wraps the slot 3 view in a DividerBinding only when mapBindings found it.
        this.mboundView3 = bindings[3] != null ? sk.tb.ib.tatraandroid.databinding.DividerBinding.bind((View) bindings[3]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.expensesEmpty);
        setContainedBinding(this.errorStateSecond);
        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // schedules the first bind, which flushes all four children.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and sits above the four per-child bits.
                // Assigning it replaces any pending child bits, and each child is then invalidated
                // directly below.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass finds them dirty
        // too.
        errorState.invalidateAll();
        categoriesEmpty.invalidateAll();
        errorStateSecond.invalidateAll();
        expensesEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order they are executed. Any child with work pending
        // makes the whole item pending, even when this binding's own flags are 0.
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (categoriesEmpty.hasPendingBindings()) {
            return true;
        }
        if (errorStateSecond.hasPendingBindings()) {
            return true;
        }
        if (expensesEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to super first and then to each child, so LiveData inside the includes is
        // observed against the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
        categoriesEmpty.setLifecycleOwner(lifecycleOwner);
        errorStateSecond.setLifecycleOwner(lifecycleOwner);
        expensesEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId chooses both the handler and the cast. Ids outside 0 to 3 return false, so
        // the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyBinding((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
            case 1 :
                return onChangeSecondEmptyBinding((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
            case 2 :
                return onChangeLoadingErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) object, fieldId);
            case 3 :
                return onChangeSecondLoadingErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyBinding(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding EmptyBinding, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a notice for a single property
        // returns false and leaves the flags alone. The other three handlers follow the same rule
        // with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondEmptyBinding(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding SecondEmptyBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding LoadingErrorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLoadingErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding SecondLoadingErrorBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during the flush sets a fresh bit and triggers another pass. No bit is tested, so
            // every call flushes all four children in order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorState);
        executeBindingsOn(categoriesEmpty);
        executeBindingsOn(errorStateSecond);
        executeBindingsOn(expensesEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
