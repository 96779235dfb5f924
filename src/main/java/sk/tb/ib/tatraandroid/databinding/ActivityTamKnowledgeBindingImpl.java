/*
 * Binds the knowledge layout. It finds its views and its two included layouts, passes them to the
 * abstract parent's constructor, and drives the included toolbar and loading error bindings.
 * mapBindings runs once with the static tables and fills a 25-slot array. Each slot is then cast
 * to the parameter type at its position. The mDirtyFlags bit mask tracks pending work:
 * onFieldChange sets a bit when an included binding reports a full change, and executeBindings
 * clears the mask and runs both included bindings. No view property is written directly here.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public class ActivityTamKnowledgeBindingImpl extends ActivityTamKnowledgeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 must equal the count passed to mapBindings, because it sizes the slot array
        // (indices 0 to 24). The root (slot 0) holds both includes: the toolbar goes to slot 1 and
        // the loading error goes to slot 2.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{NativeReporter.get(36343),NativeReporter.get(36344)}
            , new int[]{1,2}
            , new int[]{R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
        // Each entry maps a view id to one slot. The 22 entries cover every slot from 3 to 24
        // exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365363, 3);
        sViewsWithIds.put(2131365372, 4);
        sViewsWithIds.put(2131365376, 5);
        sViewsWithIds.put(2131365374, 6);
        sViewsWithIds.put(2131365373, 7);
        sViewsWithIds.put(2131365375, 8);
        sViewsWithIds.put(2131365377, 9);
        sViewsWithIds.put(2131365380, 10);
        sViewsWithIds.put(2131365379, 11);
        sViewsWithIds.put(2131365364, 12);
        sViewsWithIds.put(2131365368, 13);
        sViewsWithIds.put(2131365366, 14);
        sViewsWithIds.put(2131365365, 15);
        sViewsWithIds.put(2131365367, 16);
        sViewsWithIds.put(2131365371, 17);
        sViewsWithIds.put(2131365383, 18);
        sViewsWithIds.put(2131365369, 19);
        sViewsWithIds.put(2131365382, 20);
        sViewsWithIds.put(2131365381, 21);
        sViewsWithIds.put(2131365370, 22);
        sViewsWithIds.put(2131365362, 23);
        sViewsWithIds.put(2131365378, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the filled slot array, which the private
     * constructor then consumes.
     */
    public ActivityTamKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityTamKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Here field 0 is the toolbar and field 1 is
        // the loading error. The slots come from the id table, not from parameter order. For
        // example, optionOne is slot 15 and optionTwo is slot 14, so a change to either table must
        // be mirrored in these casts.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[1]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            , (ConstraintLayout) bindings[23]
            , (ScrollView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (TextView) bindings[16]
            , (RadioGroup) bindings[13]
            , (TextView) bindings[19]
            , (TatraFormattedTextView) bindings[22]
            , (ErrorableButton) bindings[17]
            , (ConstraintLayout) bindings[4]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (TextView) bindings[8]
            , (RadioGroup) bindings[5]
            , (TextView) bindings[9]
            , (AppCompatButton) bindings[24]
            , (View) bindings[11]
            , (View) bindings[10]
            , (View) bindings[21]
            , (View) bindings[20]
            , (View) bindings[18]);
        // Registers the toolbar as contained in this binding. The loading error is registered the
        // same way below. These two are the bindings that the overrides forward to.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadingError);
        // Ties the root view to this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) marks a full rebind with no variable. Overwriting bits 0 and 1 loses
                // nothing, because executeBindings does not examine individual bits.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask is non-zero or if either included binding still has work
        // pending.
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar and loading error bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Nothing is stored. Every id, known or not, returns true and leaves the binding
        // unchanged.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar and case 1 is the loading error, which is the reverse of the
        // investment detail binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
            case 1 :
                return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all sets bit 0. Any narrower change returns false and
            // leaves the mask as it was.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingError, int fieldId) {
        // Same rule as the toolbar handler, but it sets bit 1 for the loading error.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the included bindings run. A change reported
        // during their run therefore sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loadingError
        flag 2 (0x4L): null
    flag mapping end*/
}
