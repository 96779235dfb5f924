/*
 * Holds the statement row views: slots 1 to 10 are layout ids, slot 0 is the root LinearLayout.
 * The public constructor maps the inflated tree into an array, and the private constructor hands
 * it to the base class and tags the root. dirtyFlags records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it. executeBindings writes nothing to the views,
 * so it only marks the work as done.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;

public class ItemStatementBindingImpl extends ItemStatementBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; for example R.id.statementIcon goes
        // to slot 2, so bindings[2] is that view. Slot 0 is never listed because it holds the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.statementIcon, 2);
        viewsWithIds.put(R.id.accountNumberLeftLabel, 1);
        viewsWithIds.put(R.id.statementDate, 3);
        viewsWithIds.put(R.id.movementsCount, 4);
        viewsWithIds.put(R.id.accountNumberLeft, 5);
        viewsWithIds.put(R.id.accountNumberLeftLabel2, 6);
        viewsWithIds.put(R.id.accountNumberRight, 7);
        viewsWithIds.put(R.id.accountNumberRightLabel2, 8);
        viewsWithIds.put(R.id.statementPeriod, 9);
        viewsWithIds.put(R.id.statementPeriodLabel, 10);
    }

    // views
    @Nullable
    private final LinearLayout rootLayout;

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true before the
     * constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public ItemStatementBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 11, is the root plus the ten mapped ids; a new id needs a larger size
        // and a new put.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ItemStatementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order, not slot order:
        // bindings[2], the statementIcon ImageView, is the fifth view passed, after slots 5 to 8.
        super(bindingComponent, root, 0

                , (RowHolderLayout) bindings[5]

                , (TextView) bindings[6]

                , (RowHolderLayout) bindings[7]

                , (TextView) bindings[8]

                , (ImageView) bindings[2]

                , (RowHolderLayout) bindings[9]

                , (TextView) bindings[10]

                , (TextView) bindings[1]

                , (View) bindings[3]

                , (View) bindings[4]

        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears any tag the inflated root carries, before setRootTag stores this binding on the
        // view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first bind through requestRebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // pending state is never seen half set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value without storing them, since this class has no variable
        // field to hold them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit and does not merge with earlier flags, so dirtyFlags is only ever -1, 1
            // or 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so clearing the flag is all a rebind does here.
            dirtyFlags = 0;
        }
    }
}
