/*
 * Maps the signing row into four slots: root, checkBox, button and text. It feeds them to the base
 * constructor in its own parameter order, so the root becomes the layout field. The rest follows
 * the shared dirty-flag cycle: the flag starts at -1, invalidateAll sets it to 1 and schedules a
 * bind, and executeBindings clears it without touching any view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public class ItemTamDocumentForSigningBindingImpl extends ItemTamDocumentForSigningBinding {

	@Nullable
	private static final IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewsWithIds;

	static {
		// Slot numbers, not put order, decide the mapping: R.id.text gets slot 3 even though it is
		// put last.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.checkBox, 1);
		viewsWithIds.put(R.id.button, 2);
		viewsWithIds.put(R.id.text, 3);
	}

	private long dirtyFlags = -1;

	public ItemTamDocumentForSigningBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Size 4 is the root plus three ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private ItemTamDocumentForSigningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order 1, 3, 2, 0 matches the base parameters checkBox, text, button, layout, so
		// text is bindings[3] and button is bindings[2].
		super(bindingComponent, root, 0

				, (AppCompatCheckBox) bindings[1]

				, (TatraFormattedTextView) bindings[3]

				, (ErrorableButton) bindings[2]

				, (ConstraintLayout) bindings[0]

		);

		// The root needs no separate field, because it is already stored as layout by the super
		// call.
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
			// Always resets to a single bit, so earlier state does not carry over.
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
