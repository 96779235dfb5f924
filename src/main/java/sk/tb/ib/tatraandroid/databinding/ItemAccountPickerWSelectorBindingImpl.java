/*
 * Concrete binding for the selector picker row. The constructor asks mapBindings to collect seven
 * views into an array, using viewIdMap to place each found id at a fixed index. It then passes
 * those array slots to the parent in the parent's parameter order. A single dirty flag tracks
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it, all under the instance lock.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * Data binding implementation for the account picker item with a selector.
 */
public class ItemAccountPickerWSelectorBindingImpl extends ItemAccountPickerWSelectorBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps each view id to its slot in the bindings array. For example, the id put at 5 lands in
	 * bindings[5], which the constructor casts to AmountCurrencyTextView as balanceView; index 0
	 * is not listed and is read as the container.
	 */
	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131364695, 1);
		viewIdMap.put(2131365020, 2);
		viewIdMap.put(2131364262, 3);
		viewIdMap.put(2131363501, 4);
		viewIdMap.put(2131362070, 5);
		viewIdMap.put(2131362935, 6);
	}

	private long dirtyFlags;

	public ItemAccountPickerWSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}

	private ItemAccountPickerWSelectorBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		super(bindingComponent, root, 0,
			(AmountCurrencyTextView) bindings[5],
			(ConstraintLayout) bindings[0],
			(View) bindings[6],
			(TextView) bindings[4],
			(TextView) bindings[3],
			(FrameLayout) bindings[1],
			(ImageView) bindings[2]);
		this.dirtyFlags = -1L;
		container.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts any variable id and keeps nothing.
	 */
	@Override
	public boolean setVariable(int localFieldId, Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object variable,
			int variableId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0L;
		}
	}
}
