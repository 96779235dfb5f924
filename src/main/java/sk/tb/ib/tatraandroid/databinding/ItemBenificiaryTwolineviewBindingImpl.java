/*
 * Binds a two-line row whose root is a MaterialCardView: it maps three view slots, passes the two
 * text views to the parent and keeps the card itself. It binds no variables or observables, so
 * executeBindings only resets the pending flags.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ItemBenificiaryTwolineviewBindingImpl extends ItemBenificiaryTwolineviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Two child view ids go to slots 1 and 2; slot 0 holds the card.
        viewIdMap.put(2131362241, 1);
        viewIdMap.put(2131362240, 2);
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags = -1;

    public ItemBenificiaryTwolineviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ItemBenificiaryTwolineviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // The order is crossed: titleView comes from slot 2 and subtitleView from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        cardView = (MaterialCardView) bindings[0];
        // Clears the card's tag after mapping, before setRootTag records this binding on the root.
        cardView.setTag(null);

        setRootTag(root);

        // dirtyFlags starts at -1 and this call sets it to 0x1, so hasPendingBindings stays true
        // until the first pass clears it.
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
