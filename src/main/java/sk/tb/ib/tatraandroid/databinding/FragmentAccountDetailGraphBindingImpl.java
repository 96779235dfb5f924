/*
 * Fills the views of FragmentAccountDetailGraphBinding from the array built by mapBindings and
 * wraps an optional view as a PartEmptyBinding. Pending work is tracked in the dirtyFlags bit
 * mask. The included toolbar binding is its only observed field: a change to it sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears the mask and then runs the toolbar's own
 * bindings. hasPendingBindings, invalidateAll and setLifecycleOwner also forward to the toolbar
 * binding, so the parent and the included part stay in step.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.NativeReporter;

public class FragmentAccountDetailGraphBindingImpl extends FragmentAccountDetailGraphBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIdMap;

    static {
        // The include table has 10 slots, matching the count given to mapBindings, and records
        // that the view at index 0 hosts one include, placed at bindings[3] with the given layout
        // id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[]{NativeReporter.getString(45317)}, new int[]{3}, new int[]{2131559239});
        // Maps view ids to bindings indexes 4 to 9; for example the view with id 2131363373 lands
        // in bindings[4] and becomes contentLayout, and 2131363374 lands in bindings[9] as
        // viewPager.
        sparseIdMap = new SparseIntArray();
        sparseIdMap.put(2131363373, 4);
        sparseIdMap.put(2131363613, 5);
        sparseIdMap.put(2131365431, 6);
        sparseIdMap.put(2131362806, 7);
        sparseIdMap.put(2131362070, 8);
        sparseIdMap.put(2131363374, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private final PartEmptyBinding includedBinding;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public FragmentAccountDetailGraphBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // mapBindings walks the view tree once and returns a 10-entry array indexed as the two
        // static tables describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseIdMap));
    }

    private FragmentAccountDetailGraphBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings
    ) {
        // A local field count of 1 reserves the single slot that onFieldChange sees as
        // localFieldId 0, and indexes 1 and 2, which appear in neither static table, are filled by
        // mapBindings from views tagged in the layout.
        super(bindingComponent, root, 1,
                (ScrollView) bindings[1],
                (PartToolbarActivityBinding) bindings[3],
                (AmountCurrencyTextView) bindings[8],
                (TextView) bindings[7],
                (LinearLayout) bindings[4],
                (ViewPager) bindings[9],
                (TextView) bindings[5],
                (LinearLayout) bindings[6]
        );
        this.scrollView.setTag(null);
        // Marks the toolbar as contained in this binding, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        final Object test = bindings[2];
        // bindings[2] may be null, in which case includedBinding stays null instead of binding a
        // missing view.
        this.includedBinding = (test != null) ?
                PartEmptyBinding.bind((View) test) : null;
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls toolbarBinding and schedules
        // a rebind.
        invalidateAll();
    }

    private boolean onToolbarBindingChanged(final PartToolbarActivityBinding binding, final int fieldId) {
        // Only fieldId 0 marks the toolbar dirty; any other id returns false, so the base class
        // schedules no rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock and after this binding's own flags, so a clean parent with a
        // dirty toolbar still reports pending work.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced by 0x2, and the mask
            // still stays nonzero.
            this.dirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the toolbar binding, and no other slot exists because the local field
                // count is 1.
                return onToolbarBindingChanged((PartToolbarActivityBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same owner, so its observers follow the same lifecycle as
        // this binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the toolbar runs, so a change raised during that run sets
            // a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
