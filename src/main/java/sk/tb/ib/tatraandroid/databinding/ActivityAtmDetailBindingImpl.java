/*
 * Binds the ATM detail layout by walking the inflated tree into a 28-slot array and casting each
 * slot into a base class field. Slot 0 is the root, slot 1 is the included toolbar binding, and
 * slots 2 to 27 are views found by id. It declares no variables or expressions, so dirtyFlags only
 * tracks the toolbar's change bit 0x1 and the full-refresh bit 0x2. executeBindings clears both
 * bits and then runs the toolbar's pending bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import eu.inmite.android.fw.view.RowHolderLayout;

import strings.NativeReporter;

@SuppressLint("RestrictedApi")
public class ActivityAtmDetailBindingImpl extends ActivityAtmDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight slots, 0 to 27, matching the count passed to mapBindings; the single
        // include lies under the root and lands in slot 1.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.get(51743)},
            new int[] {1},
            new int[] {2131559239});
        // Each id fills one slot, from 2 to 27; an id missing from the tree leaves its slot null
        // when the constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362133, 2);
        sViewsWithIds.put(2131362131, 3);
        sViewsWithIds.put(2131364596, 4);
        sViewsWithIds.put(2131364601, 5);
        sViewsWithIds.put(2131364592, 6);
        sViewsWithIds.put(2131364602, 7);
        sViewsWithIds.put(2131364595, 8);
        sViewsWithIds.put(2131364593, 9);
        sViewsWithIds.put(2131363980, 10);
        sViewsWithIds.put(2131363982, 11);
        sViewsWithIds.put(2131363981, 12);
        sViewsWithIds.put(2131364594, 13);
        sViewsWithIds.put(2131364600, 14);
        sViewsWithIds.put(2131364597, 15);
        sViewsWithIds.put(2131364599, 16);
        sViewsWithIds.put(2131364598, 17);
        sViewsWithIds.put(2131363985, 18);
        sViewsWithIds.put(2131363979, 19);
        sViewsWithIds.put(2131363978, 20);
        sViewsWithIds.put(2131363989, 21);
        sViewsWithIds.put(2131363988, 22);
        sViewsWithIds.put(2131363984, 23);
        sViewsWithIds.put(2131363983, 24);
        sViewsWithIds.put(2131363987, 25);
        sViewsWithIds.put(2131363986, 26);
        sViewsWithIds.put(2131363990, 27);
    }

    public ActivityAtmDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor, since its super call reads the
        // slots directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAtmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed slot, for the toolbar. Arguments follow the base constructor
        // order, not slot order: titleText is slot 3, scrollContainer slot 2 and directionsButton
        // slot 27.
        super(bindingComponent, root, 1
            , (PartToolbarActivityBinding) bindings[1]
            , (TextView) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[19]
            , (FragmentContainerView) bindings[10]
            , (TextView) bindings[12]
            , (RowHolderLayout) bindings[11]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[18]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (AppCompatButton) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (RowHolderLayout) bindings[16]
            , (RowHolderLayout) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Marks the toolbar as contained, so this binding drives its rebinding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag served mapBindings and is cleared once slot 0 is read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come last, after the toolbar is set, because it invalidates the toolbar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist: any id returns true and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so its observers share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _bindingKaObject, int _bindingKaField) {
        // Only local id 0, the toolbar, is handled; other ids return false.
        switch(localFieldId) {
            case 0: {
                return onChangeToolbar((PartToolbarActivityBinding) _bindingKaObject, _bindingKaField);
            }
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids change nothing.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; the toolbar is asked only when dirtyFlags is
        // 0.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces a pending toolbar bit 0x1 with the full-refresh bit 0x2, since a full
            // rebind covers the toolbar too.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the toolbar runs, so a change reported during that run sets a new bit
            // rather than being wiped.
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    private final LinearLayout rootLayout;
}
