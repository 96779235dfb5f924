/*
 * Maps a root LinearLayout, an included toolbar and fourteen views into sixteen binding slots and
 * passes them to the base class. Binding state is one dirty-flag word under the instance lock. It
 * is set by invalidateAll and by toolbar change notices, and cleared by executeBindings before
 * that method runs the toolbar binding. The lifecycle owner, invalidation and pending checks are
 * forwarded to the toolbar too.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class ActivityPaymentRequestMethodBindingImpl extends ActivityPaymentRequestMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include on root slot 0 fills slot 1 with a binding cast to
        // PartToolbarActivityBinding.
        sIncludes.setIncludes(0, new String[] {NativeReporter.get(41555)}, new int[] {1}, new int[] {2131559239});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot its view fills: id 2131362475 fills slot 13 and becomes
        // firstCard, while id 2131364457 fills slot 3 and becomes thirdCard.
        sViewsWithIds.put(2131364503, 2);
        sViewsWithIds.put(2131364457, 3);
        sViewsWithIds.put(2131364459, 4);
        sViewsWithIds.put(2131364458, 5);
        sViewsWithIds.put(2131364460, 6);
        sViewsWithIds.put(2131364449, 7);
        sViewsWithIds.put(2131365184, 8);
        sViewsWithIds.put(2131365183, 9);
        sViewsWithIds.put(2131365185, 10);
        sViewsWithIds.put(2131365186, 11);
        sViewsWithIds.put(2131364683, 12);
        sViewsWithIds.put(2131362475, 13);
        sViewsWithIds.put(2131364682, 14);
        sViewsWithIds.put(2131364681, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentRequestMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15, the same size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentRequestMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the toolbar as contained in this binding once super has stored it.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 1 already asks for a full pass, so a pending bit 0 adds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the toolbar's pending work counts even when this word is
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and returns true for any id.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0, the only one given the count 1 passed to super, is the toolbar;
                // other ids return false.
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar bit; any other field id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Cleared before the toolbar runs, so a change raised during executeBindingsOn
                // stays pending.
                mDirtyFlags = 0x0L;
        }
        executeBindingsOn(toolbar);
    }
    // bit 0 (0x1L): toolbar changed, bit 1 (0x2L): everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
