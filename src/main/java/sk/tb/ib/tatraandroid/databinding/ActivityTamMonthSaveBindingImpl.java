/*
 * Binds the monthly saving layout. It finds its views and its single included toolbar, passes them
 * to the abstract parent's constructor, and keeps the toolbar binding in step with itself.
 * mapBindings runs once with the static tables and fills a 20-slot array. Each slot is cast to the
 * type expected at its position. The two-bit mDirtyFlags mask is set by onFieldChange and
 * invalidateAll and cleared by executeBindings, which runs only the toolbar binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ExpandableHintView;
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

import strings.NativeReporter;

public class ActivityTamMonthSaveBindingImpl extends ActivityTamMonthSaveBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 must equal the count passed to mapBindings, because it sizes the slot array. The
        // root (slot 0) holds one include, the toolbar, which goes to slot 1.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{NativeReporter.get(68503)}
            , new int[]{1}
            , new int[]{R.layout.part_toolbar_activity});
        // Each entry maps a view id to one slot. The 18 entries cover every slot from 2 to 19
        // exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365390, 2);
        sViewsWithIds.put(2131365400, 3);
        sViewsWithIds.put(2131365388, 4);
        sViewsWithIds.put(2131365401, 5);
        sViewsWithIds.put(2131365384, 6);
        sViewsWithIds.put(2131365386, 7);
        sViewsWithIds.put(2131365385, 8);
        sViewsWithIds.put(2131365395, 9);
        sViewsWithIds.put(2131365387, 10);
        sViewsWithIds.put(2131365398, 11);
        sViewsWithIds.put(2131365389, 12);
        sViewsWithIds.put(2131365399, 13);
        sViewsWithIds.put(2131365397, 14);
        sViewsWithIds.put(2131365396, 15);
        sViewsWithIds.put(2131365393, 16);
        sViewsWithIds.put(2131365392, 17);
        sViewsWithIds.put(2131365394, 18);
        sViewsWithIds.put(2131365391, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the filled slot array, which the private
     * constructor then consumes.
     */
    public ActivityTamMonthSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTamMonthSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the toolbar is field 0. The slots come
        // from the id table. For example, saveButton comes from slot 9 and cancelButton from slot
        // 18.
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (SliderFieldView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (View) bindings[4]
            , (View) bindings[12]
            , (View) bindings[2]
            , (ExpandableHintView) bindings[19]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[9]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[11]
            , (SliderFieldView) bindings[13]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]);
        // Registers the toolbar as contained in this binding. It is the only included binding, so
        // every override forwards to it alone.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is a ConstraintLayout that the abstract parent does not expose. Its tag, which
        // mapBindings relied on, is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one observed field, the no-variable full-rebind flag is bit 1 (0x2) rather
                // than bit 2. Overwriting bit 0 loses nothing, because executeBindings does not
                // examine individual bits.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this mask is non-zero or if the toolbar binding still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar binding gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Nothing is stored. Every id, known or not, returns true and leaves the binding
        // unchanged.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is handled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding) object, fieldId);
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

    @Override
    protected void executeBindings() {
        // The mask is cleared under the lock before the toolbar binding runs. A change reported
        // during its run therefore sets a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
