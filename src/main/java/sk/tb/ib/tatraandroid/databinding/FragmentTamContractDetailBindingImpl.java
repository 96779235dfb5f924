/*
 * Concrete binding for the contract detail layout. A static table maps view ids and one included
 * layout to slots in a 27-element array; mapBindings fills that array from the inflated tree, and
 * the private constructor hands each slot to the parent in order. Apart from the views, the only
 * state is a dirty-flag word guarded by synchronized(this). invalidateAll sets it and requests a
 * rebind, and executeBindings clears it and runs the included loading-error binding, the only
 * thing this binding updates.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.R;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;

import strings.NativeReporter;

public class FragmentTamContractDetailBindingImpl extends FragmentTamContractDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 27 matches the slot count passed to mapBindings. The include sits under slot 0, the
        // root, and its binding lands in slot 3, which the constructor casts to
        // PartLoadingErrorFullscreenBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0,
            new String[]{NativeReporter.getString(16413)},
            new int[]{3},
            new int[]{2131559234});

        // Each entry maps a view id to a slot; for example, the first id goes to slot 2, which the
        // constructor wraps as the divider binding. Slots 0, 1 and 3 have no entry: 0 and 1 are
        // tagged views whose tags the constructor clears, and 3 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362935, 2);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(2131364265, 5);
        sViewsWithIds.put(2131362771, 6);
        sViewsWithIds.put(2131362770, 7);
        sViewsWithIds.put(2131365915, 8);
        sViewsWithIds.put(2131365914, 9);
        sViewsWithIds.put(2131365349, 10);
        sViewsWithIds.put(2131365348, 11);
        sViewsWithIds.put(2131365350, 12);
        sViewsWithIds.put(2131362037, 13);
        sViewsWithIds.put(2131362933, 14);
        sViewsWithIds.put(2131362934, 15);
        sViewsWithIds.put(2131365487, 16);
        sViewsWithIds.put(2131365486, 17);
        sViewsWithIds.put(2131364286, 18);
        sViewsWithIds.put(2131364285, 19);
        sViewsWithIds.put(2131362729, 20);
        sViewsWithIds.put(2131362728, 21);
        sViewsWithIds.put(2131362703, 22);
        sViewsWithIds.put(2131364893, 23);
        sViewsWithIds.put(2131365289, 24);
        sViewsWithIds.put(2131364903, 25);
        sViewsWithIds.put(2131362712, 26);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentTamContractDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 27-slot array; slots with no matching
        // view stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTamContractDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included loading-error binding is the single
        // observed field, seen as local field id 0 in onFieldChange. Each slot is cast to the
        // matching parameter's type, so slot numbers and parameter order must stay aligned with
        // the tables above.
        super(bindingComponent, root,1
            , (android.view.View) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (ContextMenu) bindings[22]
            , (TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[7]
            , (TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[15]
                , bindings[2] != null ? DividerBinding.bind((android.view.View) bindings[2]) : null
            , (TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TextView) bindings[23]
            , (sk.tb.ib.tatraandroid.common.RecyclerListViewVB) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[24]
            , (sk.tb.ib.tatraandroid.view.graph.TatraLineChartView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (AmountCurrencyTextView) bindings[17]
            , (RowHolderLayout) bindings[16]
            , (AmountCurrencyTextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root FrameLayout; clearing its tag, and the footer's below, removes the
        // tags by which mapBindings found these views.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included binding to this one as its container before invalidateAll cascades
        // into it.
        setContainedBinding(partLoadingError);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, so every field that invalidateAll() touches is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x2. Bit 0x1 is set only by
            // onPartLoadingErrorChanged. The included binding is cascaded to before requestRebind().
            mDirtyFlags = 0x2L;
        }
        partLoadingError.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then the included binding is asked outside it;
        // pending work in either one makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partLoadingError.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        partLoadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0, the included binding, is the only one; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onPartLoadingErrorChanged((PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPartLoadingErrorChanged(PartLoadingErrorFullscreenBinding Bindings, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true reports the change so a rebind is
        // requested, while other field ids are ignored.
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
        // Flags are cleared before the included binding runs, so a change flagged during that run
        // sets a fresh bit and is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(partLoadingError);
    }
}
