/*
 * Concrete binding for the payer-picker bottom sheet. The static tables tell mapBindings how to
 * walk the inflated tree into an 18-slot array: slot 0 is the root, slots 1–3 are the frames, 4–5
 * are divider views, 6–11 are includes and 12–17 are views found by id. The private constructor
 * casts those slots into the base-class fields and registers the six includes as contained
 * bindings. A long bitmask, guarded by synchronized(this), records pending work. It is raised by
 * invalidateAll and onFieldChange and cleared by executeBindings, which then runs each include's
 * own bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.RoundedDivider;

import strings.NativeReporter;

public class BottomSheetPaymentPayerPickerBindingImpl extends BottomSheetPaymentPayerPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 must equal the count passed to mapBindings, since both describe the same
        // binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The same two included layouts are used in each of the three pages
        String firstInclude = NativeReporter.get(48155);
        String secondInclude = NativeReporter.get(48156);
        String[] strArr = new String[2];
        strArr[0] = firstInclude;
        strArr[1] = secondInclude;
        int[] iArr = new int[2];
        // Includes inside the frame at slot 1 land at slots 6 and 7; the frames at slots 2 and 3
        // use 8/9 and 10/11 the same way.
        iArr[0] = 6;
        iArr[1] = 7;
        int[] iArr2 = new int[2];
        // The first layout id of each pair goes with the even slot, which the constructor casts to
        // PartLoadingErrorPartialBinding, and the second with the odd slot, cast to
        // PartEmptyNewBinding.
        iArr2[0] = 2131559235;
        int i = 2;
        iArr2[1] = 2131559230;
        sIncludes.setIncludes(1, strArr, iArr, iArr2);
        String[] strArr2 = new String[i];
        strArr2[0] = firstInclude;
        strArr2[1] = secondInclude;
        int[] iArr3 = new int[i];
        iArr3[0] = 8;
        iArr3[1] = 9;
        int[] iArr4 = new int[2];
        iArr4[0] = 2131559235;
        iArr4[1] = 2131559230;
        sIncludes.setIncludes(2, strArr2, iArr3, iArr4);
        String[] strArr3 = new String[2];
        strArr3[0] = firstInclude;
        strArr3[1] = secondInclude;
        int[] iArr5 = new int[2];
        iArr5[0] = 10;
        iArr5[1] = 11;
        int[] iArr6 = new int[2];
        iArr6[0] = 2131559235;
        iArr6[1] = 2131559230;
        sIncludes.setIncludes(3, strArr3, iArr5, iArr6);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views located by resource id rather than by binding tag take slots 12–17: divider,
        // title, tab layout and the three lists.
        sparseIntArray.put(2131364323, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(2131365272, 14);
        sViewsWithIds.put(2131362064, 15);
        sViewsWithIds.put(2131361822, 16);
        sViewsWithIds.put(2131362735, 17);
    }
    /**
     * Root and divider bindings are kept only so the constructor can clear the root tag; nothing
     * else in this class reads them.
     */
    private final LinearLayout rootLayout;
    private final DividerBinding topDivider;
    private final DividerBinding bottomDivider;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 64.
     */
    private long dirtyFlags = -1;

    public BottomSheetPaymentPayerPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds the binding array from the root view before any field exists, then hands it to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BottomSheetPaymentPayerPickerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot pairs follow the include table: slot 1 is loadingFrame with secondary includes 6/7,
        // slot 2 is contentFrame with primary 8/9, and slot 3 is tertiaryFrame with tertiary
        // 10/11. Lists come from slots 16, 15 and 17 for primary, secondary and tertiary.
        super(bindingComponent, root, 6, (android.widget.FrameLayout) bindings[2],
                (PartEmptyNewBinding) bindings[9], (PartLoadingErrorPartialBinding) bindings[8],
                (RecyclerListViewVB) bindings[16], (android.widget.FrameLayout) bindings[1],
                (PartEmptyNewBinding) bindings[7], (PartLoadingErrorPartialBinding) bindings[6],
                (RecyclerListViewVB) bindings[15], (android.widget.FrameLayout) bindings[3],
                (PartEmptyNewBinding) bindings[11], (PartLoadingErrorPartialBinding) bindings[10],
                (RecyclerListViewVB) bindings[17], (RoundedDivider) bindings[12], (TabLayout) bindings[14],
                (TextView) bindings[13]);
        // Clears the binding tag mapBindings used to locate this view, so it is not treated as a
        // bound view again.
        contentFrame.setTag(null);
        // Makes this binding the container of each include, so their changes and rebinds go
        // through this parent.
        setContainedBinding(primaryEmpty);
        setContainedBinding(primaryLoadingError);
        loadingFrame.setTag(null);
        setContainedBinding(secondaryEmpty);
        setContainedBinding(secondaryLoadingError);
        tertiaryFrame.setTag(null);
        setContainedBinding(tertiaryEmpty);
        setContainedBinding(tertiaryLoadingError);
        // The divider slots may be null when the inflated layout has no such view, so each is
        // bound only when present.
        this.topDivider = bindings[4] != null ? DividerBinding.bind((View) bindings[4]) : null;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.bottomDivider = bindings[5] != null ? DividerBinding.bind((View) bindings[5]) : null;
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind; this must come after all fields
        // are assigned because invalidateAll touches every include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 64 from invalidateAll, means this binding still has to
            // run executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // If this binding itself is clean, it still reports pending work while any of the six
        // includes has unexecuted bindings.
        if (this.secondaryLoadingError.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.primaryLoadingError.hasPendingBindings()) {
            return true;
        }
        if (this.primaryEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.tertiaryLoadingError.hasPendingBindings()) {
            return true;
        }
        return this.tertiaryEmpty.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is the seventh bit, above the six per-include bits 1–32, so it stands for a full
            // rebind. If primaryLoadingError then reports a change, the mask becomes 64 | 2 = 66.
            this.dirtyFlags = 64;
        }
        // Invalidates every include before scheduling this binding's rebind, so one pass of
        // executeBindings refreshes all of them.
        this.secondaryLoadingError.invalidateAll();
        this.secondaryEmpty.invalidateAll();
        this.primaryLoadingError.invalidateAll();
        this.primaryEmpty.invalidateAll();
        this.tertiaryLoadingError.invalidateAll();
        this.tertiaryEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // Index is the local-field slot: 0–1 are primary, 2–3 secondary and 4–5 tertiary, each
        // pair as empty then loading/error. Any other index is ignored and reports no change.
        switch (index) {
            case 0:
                return onChangePrimaryEmpty((PartEmptyNewBinding) localFieldObj, localFieldId);
            case 1:
                return onChangePrimaryLoadingError((PartLoadingErrorPartialBinding) localFieldObj, localFieldId);
            case 2:
                return onChangeSecondaryEmpty((PartEmptyNewBinding) localFieldObj, localFieldId);
            case 3:
                return onChangeSecondaryLoadingError((PartLoadingErrorPartialBinding) localFieldObj, localFieldId);
            case 4:
                return onChangeTertiaryEmpty((PartEmptyNewBinding) localFieldObj, localFieldId);
            case 5:
                return onChangeTertiaryLoadingError((PartLoadingErrorPartialBinding) localFieldObj, localFieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every include so that their LiveData observers follow this
        // sheet's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryLoadingError.setLifecycleOwner(lifecycleOwner);
        this.secondaryEmpty.setLifecycleOwner(lifecycleOwner);
        this.primaryLoadingError.setLifecycleOwner(lifecycleOwner);
        this.primaryEmpty.setLifecycleOwner(lifecycleOwner);
        this.tertiaryLoadingError.setLifecycleOwner(lifecycleOwner);
        this.tertiaryEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    // Each included binding owns one dirty-flag bit
    private boolean onChangePrimaryEmpty(PartEmptyNewBinding partEmptyNewBinding, int fieldId) {
        // Only the whole-binding id BR._all counts; changes to individual properties of the
        // include are ignored and return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePrimaryLoadingError(PartLoadingErrorPartialBinding partialBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondaryEmpty(PartEmptyNewBinding partEmptyNewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSecondaryLoadingError(PartLoadingErrorPartialBinding partialBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTertiaryEmpty(PartEmptyNewBinding partEmptyNewBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Tertiary loading/error uses bit 32, the highest per-include bit, just below the 64 used by
     * invalidateAll.
     */
    private boolean onChangeTertiaryLoadingError(PartLoadingErrorPartialBinding partialBinding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits before running the includes, so a change raised during their
            // execution sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own; executing means running each of the six
        // includes' bindings in turn.
        ViewDataBinding.executeBindingsOn(this.secondaryLoadingError);
        ViewDataBinding.executeBindingsOn(this.secondaryEmpty);
        ViewDataBinding.executeBindingsOn(this.primaryLoadingError);
        ViewDataBinding.executeBindingsOn(this.primaryEmpty);
        ViewDataBinding.executeBindingsOn(this.tertiaryLoadingError);
        ViewDataBinding.executeBindingsOn(this.tertiaryEmpty);
    }
}
