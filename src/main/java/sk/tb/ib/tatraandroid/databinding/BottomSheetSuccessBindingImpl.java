/*
 * Concrete binding for the success bottom sheet. It has no includes, no observable fields and no
 * expressions. mapBindings fills a 6-slot array, and the constructor casts slots 1–5 into the base
 * fields. Slot 0, the outer constraint layout, is kept privately. A single dirty bit drives a
 * rebind pass that only clears it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class BottomSheetSuccessBindingImpl extends BottomSheetSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 1–5: animation view, title-id text, another text, inner layout and
        // button; slot 0 is the root.
        sViewsWithIds.put(2131365229, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(2131362880, 3);
        sViewsWithIds.put(2131362398, 4);
        sViewsWithIds.put(2131362380, 5);
    }
    private final ConstraintLayout containerLayout;
    private long dirtyFlags = -1;

    public BottomSheetSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // messageText receives slot 2, the view registered under the title id, while titleText
        // receives slot 3; swapping them swaps what each field shows.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (ConstraintLayout) bindings[4],
                (TextView) bindings[3], (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.containerLayout = constraintLayout;
        // Clears the tag mapBindings used on the outer layout before tagging the root for later
        // lookup.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing is observed; it stays set only until
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int localFieldId) {
        // No local fields are registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole rebind, since the layout binds no expressions.
            this.dirtyFlags = 0;
        }
    }
}
