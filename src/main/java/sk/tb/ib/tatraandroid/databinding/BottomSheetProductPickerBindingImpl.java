/*
 * Concrete binding for the product-picker bottom sheet. The static tables let mapBindings fill a
 * 15-slot array. Slot 0 is the root frame, slots 1–2 are layouts tagged for binding, 3–5 are
 * divider views, 6 is the loading/error include and 7–14 are views found by id. The private
 * constructor casts these slots into the base fields and binds the three divider views when
 * present. A two-bit dirty mask tracks work: bit 1 for the include, bit 2 for a full invalidation.
 * executeBindings clears the mask and forwards to the include.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.RoundedDivider;

import strings.NativeReporter;

public class BottomSheetProductPickerBindingImpl extends BottomSheetProductPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 must match the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        String[] strArr = new String[1];
        strArr[0] = NativeReporter.get(61047);
        int[] iArr = new int[1];
        iArr[0] = 6;
        int[] iArr2 = new int[1];
        iArr2[0] = 2131559235;
        // The loading/error include sits inside the root at slot 0 and is stored at slot 6.
        sIncludes.setIncludes(0, strArr, iArr, iArr2);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids fill slots 4, 5 and 7–14; slot 6 is skipped because the include table already
        // claims it.
        sparseIntArray.put(2131361953, 4);
        sViewsWithIds.put(2131362518, 5);
        sViewsWithIds.put(2131365220, 7);
        sViewsWithIds.put(2131364323, 8);
        sViewsWithIds.put(2131361952, 9);
        sViewsWithIds.put(2131361947, 10);
        sViewsWithIds.put(2131362521, 11);
        sViewsWithIds.put(2131362517, 12);
        sViewsWithIds.put(2131362515, 13);
        sViewsWithIds.put(2131364716, 14);
    }

    private final FrameLayout rootFrame;
    private final LinearLayout contentLayout;
    private final DividerBinding divider2;
    private final LinearLayout footerLayout2;
    private long dirtyFlags;

    public BottomSheetProductPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BottomSheetProductPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as 10 header, 9 title, 4 top divider, 13 body, 12 subtitle, 5
        // bottom divider, 11 separator, 6 loading/error, 8 rounded divider, 14 footer and 7
        // confirm button.
        super(bindingComponent, root, 1, (LinearLayout) bindings[10], (TextView) bindings[9],
                bindings[4] != null ? DividerBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[13],
                (TextView) bindings[12], bindings[5] != null ? DividerBinding.bind((View) bindings[5]) : null,
                (View) bindings[11], (PartLoadingErrorPartialBinding) bindings[6], (RoundedDivider) bindings[8],
                (LinearLayout) bindings[14], (AppCompatButton) bindings[7]);
        // All bits are set until invalidateAll at the end of the constructor narrows the mask to
        // 2.
        this.dirtyFlags = -1L;
        // Registers the include as contained, so its changes reach onFieldChange with index 0.
        setContainedBinding(this.loadingError);
        // Clears the binding tags on slots 0–2 that mapBindings used to find them.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        // This third divider view is bound only when present and is held privately; nothing in
        // this class reads it afterwards.
        this.divider2 = bindings[3] != null ? DividerBinding.bind((View) bindings[3]) : null;
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        this.footerLayout2 = linearLayout2;
        linearLayout2.setTag(null);
        setRootTag(root);
        // Marks all bits dirty and schedules the first rebind after every field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this mask is nonzero or the include still has unexecuted
        // bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the bit above the include's bit 1, so after an include change the mask reads 2
            // | 1 = 3.
            this.dirtyFlags = 2;
        }
        this.loadingError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // Only slot 0, the loading/error include, is observed; any other index reports no change.
        if (index != 0) {
            return false;
        }
        return onChangeLoadingError((PartLoadingErrorPartialBinding) localFieldObj, localFieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private boolean onChangeLoadingError(PartLoadingErrorPartialBinding partialBinding, int fieldId) {
        // Only whole-binding invalidations (BR._all) set the bit; property-level changes return
        // false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared first, so a change raised while the include executes is recorded
            // for the next pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.loadingError);
    }
}
