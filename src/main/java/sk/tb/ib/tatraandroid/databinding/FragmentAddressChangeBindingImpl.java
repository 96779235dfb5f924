/*
 * Binds the address change view tree into five slots with no includes, variables or watched
 * fields, so its only state is a one-bit dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;

public class FragmentAddressChangeBindingImpl extends FragmentAddressChangeBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // The text view's id comes from androidx.core.R, while slots 2 to 4 use numeric ids.
        VIEW_ID_MAP.put(R.id.info, 1);
        VIEW_ID_MAP.put(2131362562, 2);
        VIEW_ID_MAP.put(2131363844, 3);
        VIEW_ID_MAP.put(2131362656, 4);
    }

    public FragmentAddressChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    private FragmentAddressChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; slot 2 becomes the first radio button, slot 3 the second, slot 4
        // the button and slot 1 the text view.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (AppCompatButton) bindings[4], (TextView) bindings[1], (RadioButton) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int branch) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to evaluate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
