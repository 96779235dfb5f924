/*
 * Binds the fund detail row with three slots: the root LinearLayout in slot 0, the label in slot 1
 * and the amount in slot 2. The root is passed to the base class as layout, so no separate root
 * field is kept. After construction the binding is tagged on the root and marked dirty, and
 * executeBindings only clears that mark.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemTamFundDetailBindingImpl extends ItemTamFundDetailBinding {

	@Nullable
	private static final IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Put order does not matter; amount is slot 2 and label is slot 1 whichever is added
		// first.
		viewsWithIds.put(R.id.amount, 2);
		viewsWithIds.put(R.id.label, 1);
	}

	private long dirtyFlags = -1;

	public ItemTamFundDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 3 is the root plus two ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	private ItemTamFundDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Matches the base order label, amount, layout, so the root, bindings[0], is passed last.
		super(bindingComponent, root, 0

				, (TextView) bindings[1]

				, (AmountCurrencyTextView) bindings[2]

				, (LinearLayout) bindings[0]

		);

		// Uses the inherited field, already set by super, to clear the root's tag.
		this.layout.setTag(null);

		setRootTag(root);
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
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// With no bound expressions, clearing the flag is the whole bind.
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
