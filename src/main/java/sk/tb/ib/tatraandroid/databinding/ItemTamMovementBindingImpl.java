package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * Binding for the movement row of item_tam_movement, which holds views only; it declares no
 * variables.
 */
public class ItemTamMovementBindingImpl extends ItemTamMovementBinding {

	@Nullable
	private static final IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.indicator, 1);
		viewsWithIds.put(R.id.icon, 2);
		viewsWithIds.put(R.id.amount, 3);
		viewsWithIds.put(R.id.title, 4);
		viewsWithIds.put(R.id.subtitle, 5);
		viewsWithIds.put(R.id.date, 6);
		viewsWithIds.put(R.id.status, 7);
	}

	private long dirtyFlags = -1;

	public ItemTamMovementBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	private ItemTamMovementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[1]
				, (ImageView) bindings[2]
				, (AmountCurrencyTextView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[5]
				, (TextView) bindings[6]
				, (TextView) bindings[7]
		);
		((LinearLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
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
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
