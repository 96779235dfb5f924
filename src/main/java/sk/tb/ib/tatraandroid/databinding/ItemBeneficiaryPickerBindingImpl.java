/*
 * Concrete binding for the picker row: it maps the row's views into five slots and hands them to
 * the parent by index. It binds no variables or observables, so each rebind only clears the
 * pending flags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ItemBeneficiaryPickerBindingImpl extends ItemBeneficiaryPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Assigns four child view ids to slots 1–4; slot 0 holds the MaterialCardView passed on as
        // card.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363620, 1);
        viewIdMap.put(2131364262, 2);
        viewIdMap.put(2131363501, 3);
        viewIdMap.put(2131362099, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemBeneficiaryPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemBeneficiaryPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slot order differs from the parameter order: icon is slot 4, card 0, name 3, detail
        // 1 and value 2. A view of the wrong type in a slot fails its cast.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (MaterialCardView) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);


        card.setTag(null);
        setRootTag(root);
        // Marks 0x1 and schedules a first pass, which only resets dirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the field count is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
