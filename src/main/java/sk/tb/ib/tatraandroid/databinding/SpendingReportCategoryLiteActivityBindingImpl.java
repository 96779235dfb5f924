/*
 * Concrete binding for the spending-category screen. Static tables tell mapBindings where each
 * view goes in a 21-slot array: slots 0 to 2 are layouts that contain includes, slots 3 to 5 hold
 * the three included bindings, and slots 6 to 20 hold views found by id. The constructor passes
 * these up to the base, registers the three included bindings as contained, and invalidates. Dirty
 * bits, change callbacks, the lifecycle owner and executeBindings are each forwarded to the
 * contained bindings, so the nested layouts rebind together with this one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.R;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class SpendingReportCategoryLiteActivityBindingImpl extends SpendingReportCategoryLiteActivityBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for all 21 slots; only indexes 0 to 2 receive includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include inside slot 0 is named by the string, placed in slot 3 and inflated from the
        // given layout id; the constructor casts that slot to fullscreenErrorBinding.
        sIncludes.setIncludes(0
            , new String[] {NativeReporter.decode(43646)}
            , new int[] {3}
            , new int[] {2131559234});
        // The include inside slot 1 goes to slot 4, which becomes datePickerBinding.
        sIncludes.setIncludes(1
            , new String[] {NativeReporter.decode(43647)}
            , new int[] {4}
            , new int[] {2131559096});
        // The include inside slot 2 goes to slot 5, which becomes partialErrorBinding.
        sIncludes.setIncludes(2
            , new String[] {NativeReporter.decode(43648)}
            , new int[] {5}
            , new int[] {2131559235});
    }
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry routes a view id to a slot. The constructor then casts slot 6 to the Toolbar,
        // 7 to the CoordinatorLayout, 12 to the amount text, and so on up to 20 for the list view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362026, 6);
        // Two entries take their ids from library R classes instead of numeric literals; they are
        // mapped the same way.
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(2131362525, 8);
        sViewsWithIds.put(androidx.core.R.id.icon, 9);
        sViewsWithIds.put(2131362532, 10);
        sViewsWithIds.put(2131362377, 11);
        sViewsWithIds.put(2131362376, 12);
        sViewsWithIds.put(2131364656, 13);
        sViewsWithIds.put(2131365038, 14);
        sViewsWithIds.put(2131362524, 15);
        sViewsWithIds.put(2131365498, 16);
        sViewsWithIds.put(2131364158, 17);
        sViewsWithIds.put(2131364940, 18);
        sViewsWithIds.put(2131365255, 19);
        sViewsWithIds.put(2131365497, 20);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout linearLayout;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout frameLayout;

    public SpendingReportCategoryLiteActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 21 slots in total: 3 tagged layouts, 3 includes and 15 views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SpendingReportCategoryLiteActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields, one per contained binding; onFieldChange receives ids 0, 1 and 2
        // for the fullscreen error, the date picker and the partial error.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (sk.tb.ib.tatraandroid.home.liteskin.overview.spending.widget.SpendingColumnsView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (sk.tb.ib.tatraandroid.view.graph.TatraProgressView) bindings[13]
            , (sk.tb.ib.tatraandroid.view.SearchView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Makes this binding the container of each nested one, so the nested bindings rebind
        // through this one instead of on their own.
        this.setContainedBinding(partialErrorBinding);
        this.setContainedBinding(datePickerBinding);
        this.setContainedBinding(fullscreenErrorBinding);
        // Slots 0 to 2 are the layouts that hold the includes; their binding tags are cleared
        // after mapping.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    // pending-binding flags: 0x1 fullscreen error, 0x2 date picker, 0x4 partial error, 0x8 own views
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // If any own bit is set, the method answers true before the nested bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the result is true if any nested binding still has work, and false only when
        // this binding and all three nested ones are clean.
        if (fullscreenErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (datePickerBinding.hasPendingBindings()) {
            return true;
        }
        if (partialErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * this function is called by the constructor
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, the bit for this binding's own views; the nested bits 0x1, 0x2 and
            // 0x4 stay for their change callbacks, because each nested binding is invalidated
            // directly below.
            mDirtyFlags = 0x8L;
        }
        fullscreenErrorBinding.invalidateAll();
        datePickerBinding.invalidateAll();
        partialErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id as given in the constructor: 0 for the fullscreen error, 1
        // for the date picker, 2 for the partial error; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFullscreenErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeDatePickerBinding((sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding) object, fieldId);
            case 2 :
                return onChangePartialErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFullscreenErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding object, int fieldId) {
        // Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true so a
        // rebind follows, while any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeDatePickerBinding(sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding object, int fieldId) {
        // Same rule for the date picker, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangePartialErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding object, int fieldId) {
        // Same rule for the partial error, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that the nested bindings observe under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        fullscreenErrorBinding.setLifecycleOwner(lifecycleOwner);
        datePickerBinding.setLifecycleOwner(lifecycleOwner);
        partialErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Declares no variables, yet reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested bindings run, so a change that arrives while
            // they execute sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work now, in this fixed order.
        executeBindingsOn(fullscreenErrorBinding);
        executeBindingsOn(datePickerBinding);
        executeBindingsOn(partialErrorBinding);
    }
}
