package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

/**
 * Binds the e-commerce payment's form. It declares no variables, so a rebind only clears the flags.
 */
public class FragmentPaymentEcommerceBindingImpl extends FragmentPaymentEcommerceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.constant_symbol, 2);
        sViewsWithIds.put(R.id.continue_button, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.end_to_end_reference, 5);
        sViewsWithIds.put(R.id.merchant_iban, 6);
        sViewsWithIds.put(R.id.merchant_name, 7);
        sViewsWithIds.put(R.id.merchant_url, 8);
        sViewsWithIds.put(R.id.posting_date, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.specific_symbol, 11);
        sViewsWithIds.put(R.id.variable_symbol, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPaymentEcommerceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 12 are the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentEcommerceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LabelEditText) bindings[1]
            , (LabelEditText) bindings[2]
            , (Button) bindings[3]
            , (LabelEditText) bindings[4]
            , (LabelEditText) bindings[5]
            , (LabelEditText) bindings[6]
            , (LabelEditText) bindings[7]
            , (LabelEditText) bindings[8]
            , (LabelEditText) bindings[9]
            , (ScrollView) bindings[10]
            , (LabelEditText) bindings[11]
            , (LabelEditText) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
