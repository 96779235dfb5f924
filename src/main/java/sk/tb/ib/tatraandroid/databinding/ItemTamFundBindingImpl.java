/*
 * Binds the fund row, which has nine slots: slot 0 is the root ConstraintLayout and slots 1 to 8
 * come from the id table. The private constructor casts each slot to the type the base constructor
 * expects, then clears the root tag, attaches the binding and requests a bind. Bind state is a
 * single dirty value that executeBindings resets to 0 without writing any view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public class ItemTamFundBindingImpl extends ItemTamFundBinding {

	@Nullable
	private static final IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		// The id names differ from the field names where noted: R.id.tamFundAmount is slot 4,
		// which becomes the amount field.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.divider, 1);
		viewsWithIds.put(R.id.subtitle, 2);
		viewsWithIds.put(R.id.title, 3);
		viewsWithIds.put(R.id.tamFundAmount, 4);
		viewsWithIds.put(R.id.separator, 5);
		viewsWithIds.put(R.id.secondRow, 6);
		viewsWithIds.put(R.id.firstRow, 7);
		viewsWithIds.put(R.id.icon, 8);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	private long dirtyFlags = -1;

	public ItemTamFundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots, for the root plus eight ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
	}

	private ItemTamFundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Worked order: divider=1, icon=8, firstRow=7, secondRow=6, amount=4, title=3, subtitle=2,
		// separator=5. Each slot is used once and slot 0 is kept for the root.
		super(bindingComponent, root, 0

				, (View) bindings[1]

				, (ImageView) bindings[8]

				, (RowHolderLayout) bindings[7]

				, (RowHolderLayout) bindings[6]

				, (AmountCurrencyTextView) bindings[4]

				, (TextView) bindings[3]

				, (TextView) bindings[2]

				, (View) bindings[5]

		);

		// The cast to ConstraintLayout fails if the row layout's root is a different type.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		// Runs last, after every field and the root tag are set.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True both before the first bind (flag -1) and after any invalidateAll (flag 1).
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
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
