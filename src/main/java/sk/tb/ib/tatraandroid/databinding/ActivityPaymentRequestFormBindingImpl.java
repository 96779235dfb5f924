/*
 * Maps a form layout's views into a 28-slot binding array and passes them to the base class,
 * wrapping the two payer-picker slots in their own sub-bindings. There are no variables, includes
 * or observed fields, so the binding cycle only keeps one dirty-flag word under the instance lock.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports whether it is
 * non-zero.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPaymentRequestFormBindingImpl extends ActivityPaymentRequestFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slot holds another layout's binding; slots 0 and 1, absent
        // from the id table, become the LinearLayouts kept in mboundView0 and mboundView1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot its view fills: id 2131364455 fills slot 2, which the constructor
        // wraps as payerPicker.
        sViewsWithIds.put(2131364455, 2);
        sViewsWithIds.put(2131364508, 3);
        sViewsWithIds.put(2131362077, 4);
        sViewsWithIds.put(2131362882, 5);
        sViewsWithIds.put(2131362038, 6);
        sViewsWithIds.put(2131365785, 7);
        sViewsWithIds.put(2131365165, 8);
        sViewsWithIds.put(2131362664, 9);
        sViewsWithIds.put(2131364714, 10);
        sViewsWithIds.put(2131364611, 11);
        sViewsWithIds.put(2131365063, 12);
        sViewsWithIds.put(2131365062, 13);
        sViewsWithIds.put(2131362398, 14);
        sViewsWithIds.put(2131362708, 15);
        // Slots 16 to 27 are keyed by R.id fields and feed sourceLayout through continueButton in
        // that order.
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.source_layout, 16);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.amount, 17);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.message, 18);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.variable_symbol, 19);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.specific_symbol, 20);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.constant_symbol, 21);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.payer_reference, 22);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.due_date, 23);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.show_symbols_button, 24);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.hide_symbols_button, 25);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.symbols_layout, 26);
        sViewsWithIds.put(sk.tb.ib.tatraandroid.R.id.continue_button, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPaymentRequestFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0 to 27, the highest slot the id table uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentRequestFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 16 are not cast: a non-null view is wrapped by ViewPayerPickerBinding.bind
        // and an empty slot passes null. Every other slot is cast to its field's type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[5]
            , (bindings[2] != null) ? sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding.bind((View) bindings[2]) : null
            , (android.widget.ScrollView) bindings[3]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[11]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[8]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[7]
            , (bindings[16] != null) ? sk.tb.ib.tatraandroid.databinding.ViewPayerPickerBinding.bind((View) bindings[16]) : null
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[17]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[18]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[19]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[20]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[21]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[22]
            , (sk.tb.ib.tatraandroid.view.label_edit.LabelEditText) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both LinearLayouts have their tags cleared before setRootTag links root to this binding.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0 and requests the first rebind.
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
        // With no contained bindings, pending work means only a non-zero flag word.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports any id as set.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change notification applies and each one returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Zeroing the flags is the whole pass: no view receives a value here.
                mDirtyFlags = 0x0L;
        }
    }
    // bit 0 (0x1L): everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
