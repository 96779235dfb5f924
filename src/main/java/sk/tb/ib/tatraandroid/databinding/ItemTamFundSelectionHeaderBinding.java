/*
 * Wraps the fund selection header row, whose root ConstraintLayout is returned by getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTamFundSelectionHeaderBinding implements ViewBinding {

	@NonNull
	private ConstraintLayout root;


	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
