/*
 * Concrete binding for the saving placeholder item. mapBindings fills a two-slot array: the root
 * FrameLayout at index 0, kept privately, and the label at index 1, found through the single
 * viewIdMap entry. The dirty flag is set on invalidateAll and cleared by executeBindings, which
 * updates no view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding implementation for the saving account ghost item.
 */
public class ItemAccountSavingGhostBindingImpl extends ItemAccountSavingGhostBinding {
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131361861, 1);
	}

	private long dirtyFlags;

	@NonNull
	private final FrameLayout frameLayout;

	public ItemAccountSavingGhostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}

	private ItemAccountSavingGhostBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0,
			(TextView) bindings[1]);
		// The -1 set here is replaced by 1 when invalidateAll runs at the end of the constructor.
		// A new binding therefore reports pending bindings until executeBindings runs.
		this.dirtyFlags = -1L;
		frameLayout = (FrameLayout) bindings[0];
		frameLayout.setTag(null);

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
