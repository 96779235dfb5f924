/*
 * Builds the credit overview binding from an inflated view tree. mapBindings walks the tree once
 * and fills a 38-slot array by view id and by include position, and the private constructor casts
 * each slot into the parent's fields. The only observed object is the included selector binding,
 * so the dirty-flag word uses two bits: 0x1 for a selector change and 0x2 for a full invalidation.
 * invalidateAll, onSelectorChanged and hasPendingBindings set or read those bits under the
 * object's lock. executeBindings clears them and then runs the selector's own pending bindings,
 * since nothing else in this layout is bound.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.NativeReporter;

public class FragmentCardsDetailTabCreditOverviewBindingImpl extends FragmentCardsDetailTabCreditOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 38 matches the array length passed to mapBindings; only slot 1 carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // the selector layout is included into view 1 at binding index 2
        sIncludes.setIncludes(1, new String[]{NativeReporter.decode(13305)}, new int[]{2}, new int[]{2131558900});
        // Maps a layout view id to its slot in the bindings array, filling slots 3 through 37.
        // Slot 0 is the root, slot 1 is the parent holding the include, and slot 2 is the include
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362627, 3);
        sViewsWithIds.put(2131362702, 4);
        sViewsWithIds.put(2131365547, 5);
        sViewsWithIds.put(2131365582, 6);
        sViewsWithIds.put(2131365581, 7);
        sViewsWithIds.put(2131362472, 8);
        sViewsWithIds.put(2131362462, 9);
        sViewsWithIds.put(2131362471, 10);
        sViewsWithIds.put(2131362460, 11);
        sViewsWithIds.put(2131364782, 12);
        sViewsWithIds.put(2131364781, 13);
        sViewsWithIds.put(2131362473, 14);
        sViewsWithIds.put(2131364784, 15);
        sViewsWithIds.put(2131364783, 16);
        sViewsWithIds.put(2131365565, 17);
        sViewsWithIds.put(2131365648, 18);
        sViewsWithIds.put(2131365558, 19);
        sViewsWithIds.put(2131364780, 20);
        sViewsWithIds.put(2131364779, 21);
        sViewsWithIds.put(2131365561, 22);
        sViewsWithIds.put(2131362490, 23);
        sViewsWithIds.put(2131365556, 24);
        sViewsWithIds.put(2131362489, 25);
        sViewsWithIds.put(2131365555, 26);
        sViewsWithIds.put(2131365515, 27);
        sViewsWithIds.put(2131365723, 28);
        sViewsWithIds.put(2131364778, 29);
        sViewsWithIds.put(2131364777, 30);
        sViewsWithIds.put(2131365541, 31);
        sViewsWithIds.put(2131364791, 32);
        sViewsWithIds.put(2131364790, 33);
        sViewsWithIds.put(2131365703, 34);
        sViewsWithIds.put(2131365574, 35);
        sViewsWithIds.put(2131365538, 36);
        sViewsWithIds.put(2131365635, 37);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The view at slot 1, the parent into which the selector is included; it is held only so its
     * tag can be cleared.
     */
    private final LinearLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentCardsDetailTabCreditOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings must run before the private constructor, because the superclass call needs
        // the resolved views as arguments; 38 must equal the highest slot used plus one (37 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    
    private FragmentCardsDetailTabCreditOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as localFieldCount keeps one listener slot, local field 0, which onFieldChange
        // routes to the selector. Each cast relies on the view in that slot having the stated
        // type; if a layout change breaks that, the cast throws ClassCastException here.
        super(bindingComponent, root, 1
                , (TextView) bindings[11]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[23]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[3]
                , (ContextMenu) bindings[4]
                , (IncludeSelectorLayoutBinding) bindings[2]
                , (RowHolderLayout) bindings[30]
                , (LinearLayout) bindings[29]
                , (RowHolderLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (RowHolderLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (RowHolderLayout) bindings[16]
                , (LinearLayout) bindings[15]
                , (RowHolderLayout) bindings[33]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[27]
                , (CopyTextView) bindings[36]
                , (CopyTextView) bindings[31]
                , (AmountCurrencyTextView) bindings[5]
                , (CopyTextView) bindings[26]
                , (CopyTextView) bindings[24]
                , (CopyTextView) bindings[19]
                , (CopyTextView) bindings[22]
                , (AmountCurrencyTextView) bindings[17]
                , (CopyTextView) bindings[35]
                , (AmountCurrencyTextView) bindings[7]
                , (TextView) bindings[6]
                , (CopyTextView) bindings[37]
                , (AmountCurrencyTextView) bindings[18]
                , (CopyTextView) bindings[34]
                , (CopyTextView) bindings[28]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the selector binding to this one as a child; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below all reach it through selectorLayout.
        setContainedBinding(this.selectorLayout);
        // Stores this binding on the root view, so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind. Until this point mDirtyFlags is
        // -1L, with every bit set, so hasPendingBindings already returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit, separate from the selector bit 0x1 set in
            // onSelectorChanged. The value is assigned rather than ORed, because a full
            // invalidation covers any selector change.
            mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it has to be invalidated separately or it would not
        // rebind.
        selectorLayout.invalidateAll();
        // Asks the base class to schedule a rebind instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the child guards its own flags; pending work in the
        // selector alone is enough to return true.
        if (selectorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        selectorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted and the value is ignored;
        // nothing is stored and no flag is set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selector. Any other id has no handler here and returns false, which
        // means no rebind is needed.
        switch (localFieldId) {
        case 0 :
            return onSelectorChanged((IncludeSelectorLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSelectorChanged(IncludeSelectorLayoutBinding selector, int fieldId) {
        // Example: with mDirtyFlags at 0, a fieldId 0 change sets it to 0x1 and returns true,
        // which tells the base class to schedule a rebind. Any other fieldId leaves the flags
        // unchanged and returns false.
        switch (fieldId) {
            // field id 0 stands for a change of all properties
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during
            // executeBindingsOn sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the selector's pending bindings now, inside this pass, rather than waiting for its
        // own schedule.
        ViewDataBinding.executeBindingsOn(selectorLayout);
    }
}
