/*
 * Concrete data binding for ActivityPaymentAuthorizationBinding. Its layout nests two includes
 * under two different parent views: the toolbar under slot 0 and the loading-error layout under
 * slot 1. mapBindings fills 24 slots from the static tables, and the private constructor casts
 * them into the base parameters. There are no variables, so mDirtyFlags tracks only which include
 * changed plus a full invalidate. Every lifecycle, invalidate and execute call is forwarded to
 * both includes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityPaymentAuthorizationBindingImpl extends ActivityPaymentAuthorizationBinding {

    /**
     * Include table with entries for two parent indexes, 0 and 1, so each include is looked up
     * under its own container.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Supplies slots 4 to 23 from its key-to-slot pairs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout at slot 0, the parent of the toolbar include.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * ConstraintLayout at slot 1, the parent of the loading-error include; kept so its tag can be
     * cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * 0x1 marks the loading-error include as changed, 0x2 the toolbar include, and 0x4 a full
     * invalidate. The initial -1 is replaced with 0x4 during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must cover slot 0 up to 23: two tagged containers, two includes at 2 and 3, and
        // twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, one per include. Casts follow the base parameter order; for
        // example, slot 4 becomes scrollView and slot 5 becomes rootLayout, not the slot-0 root.
        super(bindingComponent, root, 2
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[20]
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (sk.tb.ib.tatraandroid.view.AmountCurrencyTextView) bindings[9]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[10]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[8]
            , (sk.tb.ib.tatraandroid.view.CopyTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.ScrollView) bindings[4]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (eu.inmite.android.fw.view.RowHolderLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (sk.tb.ib.tatraandroid.view.edit.TatraTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Switch) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Registers the toolbar include as contained, so its rebinds are routed through this
        // binding.
        setContainedBinding(toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both container tags are cleared once mapBindings has resolved them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(loadingErrorBinding);
        setRootTag(root);
        // Invoked after both includes are assigned, because it invalidates each of them.
        invalidateAll();
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Parent index 0 holds one include, placed in slot 2 with the toolbar layout; its name
        // comes from NativeReporter.
        sIncludes.setIncludes(0, new String[] {NativeReporter.getString(67620)}, new int[] {2}, new int[] {sk.tb.ib.tatraandroid.R.layout.part_toolbar_activity});
        // Parent index 1 holds one include, placed in slot 3 with the loading-error layout; arrays
        // are matched by position.
        sIncludes.setIncludes(1, new String[] {NativeReporter.getString(67621)}, new int[] {3}, new int[] {sk.tb.ib.tatraandroid.R.layout.part_loading_error_fullscreen});
        sViewsWithIds = new SparseIntArray();
        // This value 4 is read back as bindings[4], the ScrollView argument.
        sViewsWithIds.put(2131364500, 4);
        sViewsWithIds.put(2131364493, 5);
        sViewsWithIds.put(2131362210, 6);
        sViewsWithIds.put(2131364492, 7);
        sViewsWithIds.put(2131364497, 8);
        sViewsWithIds.put(2131364491, 9);
        sViewsWithIds.put(2131364494, 10);
        sViewsWithIds.put(2131364498, 11);
        sViewsWithIds.put(2131364708, 12);
        sViewsWithIds.put(2131364707, 13);
        sViewsWithIds.put(2131365892, 14);
        sViewsWithIds.put(2131365891, 15);
        sViewsWithIds.put(2131365890, 16);
        sViewsWithIds.put(2131364710, 17);
        sViewsWithIds.put(2131364709, 18);
        sViewsWithIds.put(2131364705, 19);
        sViewsWithIds.put(2131362402, 20);
        sViewsWithIds.put(2131364706, 21);
        sViewsWithIds.put(2131364499, 22);
        sViewsWithIds.put(2131364490, 23);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any per-include bits with the full-invalidate bit before cascading to
                // both includes.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Flags are checked under the lock; the includes are queried afterwards, toolbar
            // first, and the first true wins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, every id is answered true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner reaches both includes, so their observers share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the loading-error include and field 1 the toolbar include; the numbering is
        // separate from the slot numbers 2 and 3.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingErrorBinding((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingErrorBinding(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind;
        // other field ids are not handled here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding ToolbarBinding, int fieldId) {
        // Same rule as the loading-error case, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the includes, so changes made while they bind raise new bits.
            mDirtyFlags = 0;
        }
        // No expressions of its own; toolbar bindings run first, then loading-error bindings.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingErrorBinding);
    }
}
