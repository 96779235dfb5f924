/*
 * Wraps the fund selection more-button row, whose root LinearLayout is returned by getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTamFundSelectionMoreButtonBinding implements ViewBinding {

	@NonNull
	private LinearLayout root;


	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
}
