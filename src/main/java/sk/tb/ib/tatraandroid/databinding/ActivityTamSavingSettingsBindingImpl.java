/*
 * Concrete binding for activity_tam_saving_settings. The constructor finds all 40 views in one
 * pass of mapBindings and passes them to the abstract parent. It then links the two included
 * bindings and schedules a first bind. mDirtyFlags is the shared state: bit 0x1 marks the toolbar
 * include, 0x2 marks the error include, and 0x4 means invalidate everything. invalidateAll, the
 * onChange handlers and executeBindings set and clear these bits under the object's lock. The
 * binding itself sets no view properties; executeBindings only clears the flags and runs the two
 * nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivityTamSavingSettingsBindingImpl extends ActivityTamSavingSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 40 is the size of the bindings array: index 0 is the root, 1 and 2 are the included
        // layouts, and 3 to 39 are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Included layouts under root slot 0 go into bindings slots 1 and 2, in the same order as
        // the layout ids, toolbar then loading-error. The tag strings come from
        // NativeReporter.decode.
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.decode(38743), NativeReporter.decode(38744)},
            new int[] {1, 2},
            new int[] {R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
        // Each entry maps a view id resource value to its index in the bindings array. The private
        // constructor casts by those same indices, so an index changed here must also change
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364844, 3);
        sViewsWithIds.put(2131364846, 4);
        sViewsWithIds.put(2131364864, 5);
        sViewsWithIds.put(2131364865, 6);
        sViewsWithIds.put(2131364856, 7);
        sViewsWithIds.put(2131364857, 8);
        sViewsWithIds.put(2131364866, 9);
        sViewsWithIds.put(2131364858, 10);
        sViewsWithIds.put(2131364859, 11);
        sViewsWithIds.put(2131364867, 12);
        sViewsWithIds.put(2131364860, 13);
        sViewsWithIds.put(2131364861, 14);
        sViewsWithIds.put(2131364868, 15);
        sViewsWithIds.put(2131364854, 16);
        sViewsWithIds.put(2131364855, 17);
        sViewsWithIds.put(2131364869, 18);
        sViewsWithIds.put(2131364851, 19);
        sViewsWithIds.put(2131364852, 20);
        sViewsWithIds.put(2131364870, 21);
        sViewsWithIds.put(2131364849, 22);
        sViewsWithIds.put(2131364850, 23);
        sViewsWithIds.put(2131363077, 24);
        sViewsWithIds.put(2131364862, 25);
        sViewsWithIds.put(2131364863, 26);
        sViewsWithIds.put(2131364871, 27);
        sViewsWithIds.put(2131364842, 28);
        sViewsWithIds.put(2131364843, 29);
        sViewsWithIds.put(2131364841, 30);
        sViewsWithIds.put(2131364840, 31);
        sViewsWithIds.put(2131364880, 32);
        sViewsWithIds.put(2131364872, 33);
        sViewsWithIds.put(2131364848, 34);
        sViewsWithIds.put(2131364847, 35);
        sViewsWithIds.put(2131364853, 36);
        sViewsWithIds.put(2131364845, 37);
        sViewsWithIds.put(2131365418, 38);
        sViewsWithIds.put(2131365419, 39);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 40-slot array using sIncludes and
     * sViewsWithIds. The array then goes to the private constructor.
     */
    public ActivityTamSavingSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityTamSavingSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, which gives one observed slot for each included binding (0
        // toolbar, 1 error, as onFieldChange expects). Each cast assumes the view at that index
        // has the declared type. A mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[1]
            , (View) bindings[24]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            , (TatraTextView) bindings[31]
            , (TatraTextView) bindings[30]
            , (ConstraintLayout) bindings[28]
            , (TatraTextView) bindings[29]
            , (ScrollView) bindings[3]
            , (CheckBox) bindings[37]
            , (ConstraintLayout) bindings[4]
            , (ValueSelectorView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[36]
            , (TextView) bindings[16]
            , (AmountCurrencyTextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (AmountCurrencyTextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (LabelEditText) bindings[5]
            , (View) bindings[6]
            , (View) bindings[9]
            , (View) bindings[12]
            , (View) bindings[15]
            , (View) bindings[18]
            , (View) bindings[21]
            , (View) bindings[27]
            , (View) bindings[33]
            , (ImageView) bindings[32]
            , (ConstraintLayout) bindings[38]
            , (AppCompatButton) bindings[39]
            );
        // Links each included binding to this one as its container before the first invalidateAll,
        // so that invalidating this binding also reaches the nested ones.
        setContainedBinding(this.toolbarContainer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root ConstraintLayout's tag is cleared. Then setRootTag(root) tags the root with
        // this binding so that it can be found again from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4 and drops any earlier child bits. The children are invalidated
                // directly on the next lines, so their own state covers them.
                mDirtyFlags = 0x4L;
        }
        toolbarContainer.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks in order: this binding's flags first, then the toolbar, then the error binding.
        // The first one with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variableId and stores nothing, because no variables are bound on
        // this layout.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so that they share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the error include. Any other id returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((PartToolbarActivityBinding) object, fieldId);
            case 1 :
                return onChangeErrorBinding((PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(PartToolbarActivityBinding ToolbarContainer, int fieldId) {
        // Only an all-properties change (BR._all) sets the toolbar bit 0x1 and asks for a rebind.
        // Changes to single properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorBinding(PartLoadingErrorFullscreenBinding ErrorBinding, int fieldId) {
        // The same rule as the toolbar handler, but it sets bit 0x2 for the error include.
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
            // Flags are cleared before the children run, so an invalidation that arrives during
            // the child bindings leaves a fresh bit set and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested bindings' pending work, toolbar first. This binding has no view
        // expressions of its own to evaluate.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(errorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
