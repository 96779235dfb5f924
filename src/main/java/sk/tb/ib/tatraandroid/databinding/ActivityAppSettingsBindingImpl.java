/*
 * Binds the settings layout by mapping its inflated tree into a 29-slot array and casting each
 * slot into a base class field. Slot 0 is the root, slots 1 and 2 are the included toolbar and
 * loading error bindings, and slots 3 to 28 are views found by id. There are no variables or
 * expressions: dirtyFlags only records change reports from the two includes (bits 0x1 and 0x2) and
 * the full-refresh bit 0x4. executeBindings clears those bits and then runs each include's pending
 * bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;

import strings.NativeReporter;

@SuppressLint("RestrictedApi")
public class ActivityAppSettingsBindingImpl extends ActivityAppSettingsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-nine slots, 0 to 28. This must match the count passed to mapBindings below.
        sIncludes = new IncludedLayouts(29);
        // Both includes sit directly under the root in slot 0; the first lands in slot 1 and the
        // second in slot 2, matching the toolbar and loading error casts in the constructor.
        sIncludes.setIncludes(0,
            new String[] {NativeReporter.get(55088), NativeReporter.get(55089)},
            new int[] {1, 2},
            new int[] {2131559239, 2131559234});
        // Each entry maps a view id to its slot; an id missing from the inflated tree would leave
        // its slot empty when the constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364995, 3);
        sViewsWithIds.put(2131362871, 4);
        sViewsWithIds.put(2131364673, 5);
        sViewsWithIds.put(2131363249, 6);
        sViewsWithIds.put(2131363250, 7);
        sViewsWithIds.put(2131364588, 8);
        sViewsWithIds.put(2131364589, 9);
        sViewsWithIds.put(2131365037, 10);
        sViewsWithIds.put(2131362080, 11);
        sViewsWithIds.put(2131362203, 12);
        sViewsWithIds.put(2131364613, 13);
        sViewsWithIds.put(2131365041, 14);
        sViewsWithIds.put(2131362843, 15);
        sViewsWithIds.put(2131364811, 16);
        // Slots 17 to 28: the rows that the settings screen reads beside the first ones.
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.save_button, 17);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.bio_login_switch, 18);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.delayed_push_switch, 19);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.show_balance_switch, 20);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.location_switch, 21);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.balance_visible_switch, 22);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.pin_authorization_selector, 23);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.background_selector, 24);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.notifications_disabled_layout, 25);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.bio_login_layout, 26);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.pin_authorization_layout, 27);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.unpair_button, 28);
    }

    public ActivityAppSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, whose super call reads the array
        // directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots, one per include. Arguments follow the base
        // constructor order rather than slot order: notificationsSwitch takes slot 11,
        // darkModeSwitch slot 4 and saveButton slot 17.
        super(bindingComponent, root, 2
            , (PartToolbarActivityBinding) bindings[1]
            , (SwitchCompat) bindings[11]
            , (SwitchCompat) bindings[12]
            , (TextView) bindings[15]
            , (SwitchCompat) bindings[4]
            , (LinearLayout) bindings[6]
            , (SwitchCompat) bindings[7]
            , (PartLoadingErrorFullscreenBinding) bindings[2]
            , (LinearLayout) bindings[8]
            , (ValueSelectorView) bindings[9]
            , (SwitchCompat) bindings[13]
            , (LinearLayout) bindings[5]
            , (AppCompatButton) bindings[16]
            , (ValueSelectorView) bindings[3]
            , (ValueSelectorView) bindings[10]
            , (LinearLayout) bindings[14]
            , (Button) bindings[17]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[19]
            , (SwitchCompat) bindings[20]
            , (SwitchCompat) bindings[21]
            , (SwitchCompat) bindings[22]
            , (ValueSelectorView) bindings[23]
            , (ValueSelectorView) bindings[24]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (Button) bindings[28]
            );
        // Registering the include as contained lets this binding drive its rebinding.
        this.setContainedBinding(this.toolbar);
        // The root occupies slot 0 and is read only after the super call, so the cast happens
        // here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag served mapBindings and is cleared once the slot is filled.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.loadingError);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Runs last, once every field and include is set, because it invalidates both includes and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist: every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The two includes receive the same owner, so their observers follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object _bindingKaObject, int _bindingKaField) {
        // Local id 0 is the loading error and id 1 the toolbar; any other id marks nothing.
        switch(localFieldId) {
            case 0: {
                return onChangeLoadingError((PartLoadingErrorFullscreenBinding) _bindingKaObject, _bindingKaField);
            }
            case 1: {
                return onChangeToolbar((PartToolbarActivityBinding) _bindingKaObject, _bindingKaField);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, requesting a rebind; any other id returns
     * false.
     */
    private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding loadingError, int fieldId) {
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
    /**
     * Same as the loading error handler, using bit 0x2.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True as soon as any own bit is set; only when dirtyFlags is 0 are the toolbar and then
        // the loading error asked.
        synchronized(this) {
                if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any include bits with the full-refresh bit, for example 0x3 becomes 0x4,
            // since a full rebind covers both includes.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes run, so a change they report during the run leaves a new
            // bit set.
            dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingError);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingError
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    private final ConstraintLayout rootLayout;
}
