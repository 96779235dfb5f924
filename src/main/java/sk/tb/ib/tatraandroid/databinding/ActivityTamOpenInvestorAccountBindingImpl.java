/*
 * Wires the open-investor-account layout to its binding. A static table tells
 * ViewDataBinding.mapBindings where each view id and each included layout goes in a 54-slot array,
 * and the private constructor passes those slots to the abstract parent's fields. Beyond that, the
 * class only tracks whether anything needs rebinding. mDirtyFlags records changes reported by the
 * two nested bindings, toolbar (local field 0) and loadingErrorFullscreen (local field 1).
 * executeBindings clears the flags and lets both nested bindings run, since no expression of this
 * layout is bound here. invalidateAll, hasPendingBindings and setLifecycleOwner each act on this
 * binding and then on both nested ones.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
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
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

public class ActivityTamOpenInvestorAccountBindingImpl extends ActivityTamOpenInvestorAccountBinding {
    /**
     * Describes the included layouts; it is sized to the 54 binding slots, and its single
     * setIncludes entry says the root (slot 0) contains two includes placed at slots 1 and 2.
     */
    private static final ViewDataBinding.IncludedLayouts USB_DEVICE_FILTER;

    /**
     * mapBindings puts the view carrying each id key into the slot given as its value, here slots
     * 3 to 53.
     */
    private static final SparseIntArray ACTION;

    // bit 1: toolbar changed, bit 2: loading error changed, bit 4: everything invalidated
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // This 54 must equal the count passed to mapBindings, because both size the same slot
        // array: 1 root + 2 includes + 51 id entries (slots 3 through 53) = 54.
        USB_DEVICE_FILTER = new ViewDataBinding.IncludedLayouts(54);
        // Include indexes 1 and 2 pair with the two layouts in the same order, so slot 1 becomes
        // the toolbar binding and slot 2 the loading/error binding, matching the casts in the
        // private constructor.
        USB_DEVICE_FILTER.setIncludes(0, new String[] {NativeReporter.get(9688), NativeReporter.get(9689)}, new int[] {1, 2}, new int[] {R.layout.part_toolbar_activity, R.layout.part_loading_error_fullscreen});
        ACTION = new SparseIntArray();
        // Each put pairs a view id with a slot, and the private constructor reads those slots, so
        // renumbering a slot here means changing the matching bindings[] index there.
        ACTION.put(2131364367, 3);
        ACTION.put(2131363702, 4);
        ACTION.put(2131363697, 5);
        ACTION.put(2131363698, 6);
        ACTION.put(2131363703, 7);
        ACTION.put(2131363691, 8);
        ACTION.put(2131363692, 9);
        ACTION.put(2131363704, 10);
        ACTION.put(2131363670, 11);
        ACTION.put(2131363671, 12);
        ACTION.put(2131363705, 13);
        ACTION.put(2131363699, 14);
        ACTION.put(2131363700, 15);
        ACTION.put(2131363706, 16);
        ACTION.put(2131363677, 17);
        ACTION.put(2131363678, 18);
        ACTION.put(2131363707, 19);
        ACTION.put(2131363675, 20);
        ACTION.put(2131363676, 21);
        ACTION.put(2131363687, 22);
        ACTION.put(2131363695, 23);
        ACTION.put(2131363696, 24);
        ACTION.put(2131363686, 25);
        ACTION.put(2131363688, 26);
        ACTION.put(2131363694, 27);
        ACTION.put(2131363689, 28);
        ACTION.put(2131363693, 29);
        ACTION.put(2131363712, 30);
        ACTION.put(2131363708, 31);
        ACTION.put(2131363713, 32);
        ACTION.put(2131363690, 33);
        ACTION.put(2131363717, 34);
        ACTION.put(2131363714, 35);
        ACTION.put(2131363673, 36);
        ACTION.put(2131363709, 37);
        ACTION.put(2131363710, 38);
        ACTION.put(2131363715, 39);
        ACTION.put(2131363701, 40);
        ACTION.put(2131363716, 41);
        ACTION.put(2131363711, 42);
        ACTION.put(2131363680, 43);
        ACTION.put(2131363679, 44);
        ACTION.put(2131363683, 45);
        ACTION.put(2131363682, 46);
        ACTION.put(2131363681, 47);
        ACTION.put(2131363684, 48);
        ACTION.put(2131363685, 49);
        ACTION.put(2131363674, 50);
        ACTION.put(2131363672, 51);
        ACTION.put(2131365404, 52);
        ACTION.put(2131365405, 53);
    }

    /**
     * Public entry that builds the binding over an already inflated root; it delegates to the
     * private constructor with the filled slot array.
     */
    public ActivityTamOpenInvestorAccountBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
        @NonNull View root) {
        // mapBindings walks the tree under root once and fills the 54 slots from USB_DEVICE_FILTER
        // and ACTION before any field is assigned.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 54, USB_DEVICE_FILTER, ACTION));
    }

    private ActivityTamOpenInvestorAccountBindingImpl(
        @Nullable DataBindingComponent dataBindingComponent, @NonNull View root,
        Object[] bindings) {
        // Local field count 2 reserves observer slots for the two nested bindings. Arguments are
        // picked by slot, not in slot order: textView1 is bindings[11], the view whose id ACTION
        // maps to 11, and scrollView is bindings[3].
        super(dataBindingComponent, root, 2, (PartToolbarActivityBinding) bindings[1], (TextView) bindings[11]
            , (TextView) bindings[12], (CheckBox) bindings[51], (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[50], (TextView) bindings[20], (TextView) bindings[21]
            , (TextView) bindings[17], (TextView) bindings[18], (LabelEditText) bindings[44]
            , (ValueSelectorView) bindings[43], (LabelEditText) bindings[47], (ValueSelectorView) bindings[46]
            , (View) bindings[45], (AppCompatButton) bindings[48], (AppCompatButton) bindings[49]
            , (ValueSelectorView) bindings[25], (ConstraintLayout) bindings[22], (View) bindings[26]
            , (View) bindings[28], (ConstraintLayout) bindings[33], (TextView) bindings[8]
            , (TextView) bindings[9], (ValueSelectorView) bindings[29], (LabelEditText) bindings[27]
            , (TextView) bindings[23], (View) bindings[24], (TextView) bindings[5]
            , (TextView) bindings[6], (TextView) bindings[14], (TextView) bindings[15]
            , (Switch) bindings[40], (ConstraintLayout) bindings[4], (View) bindings[7]
            , (View) bindings[10], (View) bindings[13], (View) bindings[16], (View) bindings[19]
            , (TextView) bindings[31], (TextView) bindings[37], (TextView) bindings[38]
            , (LinearLayout) bindings[42], (ConstraintLayout) bindings[30], (View) bindings[32]
            , (View) bindings[35], (View) bindings[39], (View) bindings[41], (Switch) bindings[34]
            , (ScrollView) bindings[3], (PartLoadingErrorFullscreenBinding) bindings[2], (ConstraintLayout) bindings[52]
            , (AppCompatButton) bindings[53]);
        // Makes toolbar route its rebind requests to this binding, so the outer binding schedules
        // one pass for both.
        setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag after mapBindings has read it, before setRootTag below
        // stores this binding on root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingErrorFullscreen);
        // Stores this binding as the tag of root so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field and contained binding
        // is set.
        invalidateAll();
    }

    /**
     * Only a BR._all notification counts: it sets bit 1 and returns true so a rebind is requested;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeToolbar(PartToolbarActivityBinding toolbarActivityBinding,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeToolbar, but for the loading/error binding and setting bit 2 (value 2).
     */
    private boolean onChangeLoadingError(PartLoadingErrorFullscreenBinding loadingError,
        int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads its own flags under the lock, then asks the nested bindings outside it, toolbar first;
     * any one pending answer makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingErrorFullscreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 4 rather than OR-ing it in, so bits 1 and 2 from nested changes are dropped in
     * favour of a full pass, which also covers both nested bindings invalidated here before the
     * rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.loadingErrorFullscreen.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId 0 and 1 are the two slots reserved by the constructor's count of 2; any other
     * id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((PartToolbarActivityBinding) object, fieldId);

            }
            case 1: {
                return onChangeLoadingError((PartLoadingErrorFullscreenBinding) object, fieldId);

            }
        }
        return false;
    }

    /**
     * Forwards the owner to both nested bindings after the parent stores it, so views in the
     * included layouts observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loadingErrorFullscreen.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts every variableId and value and stores nothing, so a call never changes what the
     * views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * Flags are cleared before the nested bindings run, so a change reported during that run sets
     * a bit again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.loadingErrorFullscreen);
    }
}
