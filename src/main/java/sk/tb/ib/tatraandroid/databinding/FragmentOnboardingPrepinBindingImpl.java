/*
 * Concrete data binding for the layout declared by FragmentOnboardingPrepinBinding, with one
 * included layout whose binding it watches and drives. The constructor maps the view tree into six
 * slots, registers the included binding as local field 0 and marks itself dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then on the included one, so the two stay in step.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.NativeReporter;

public class FragmentOnboardingPrepinBindingImpl extends FragmentOnboardingPrepinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes one include inside slot 0, the root: the included view goes to slot 2 and is
        // inflated from layout 2131559234, with its name string taken from
        // NativeReporter.get(1031). The 6 is the slot count, the same as passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {NativeReporter.get(1031)},
            new int[] {2},
            new int[] {2131559234});
        // The other views with ids: slot 1 is wrapped by ViewWarningBinding, 3 is the TextView, 4
        // the formatted text view and 5 the button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363596, 1);
        sViewsWithIds.put(2131364616, 3);
        sViewsWithIds.put(2131364615, 4);
        sViewsWithIds.put(2131362287, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnboardingPrepinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPrepinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, which setContainedBinding fills with the
        // included binding as field 0. bindings[2] is already a binding object rather than a view,
        // as the cast shows.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (bindings[1] != null) ? ViewWarningBinding.bind((View) bindings[1]) : null
            , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[2]
            , (sk.tb.ib.tatraandroid.view.TatraFormattedTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must run after super has assigned loadingErrorBinding. It links the included binding so
        // that its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.loadingErrorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll flag in the mapping below. The included binding is
                // invalidated separately because its dirty state lives in its own object.
                mDirtyFlags = 0x2L;
        }
        loadingErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in the included binding counts as pending here
        // even when this binding's own flags are 0.
        if (loadingErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingErrorBindingChanged((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingErrorBindingChanged(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorBinding, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Sets flag 0 to record that the included binding changed. Returning true
                        // reports that a rebind is needed; other field ids return false and set
                        // nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        this.loadingErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
    * Process dirty variable flags outside a data binding callback.
    * This is called from {@link #executePendingBindings}.
    */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // The flags are cleared and nothing here reads them, so this binding's only work is to run
        // the included binding's pending bindings.
        ViewDataBinding.executeBindingsOn(this.loadingErrorBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingErrorBinding changed
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
