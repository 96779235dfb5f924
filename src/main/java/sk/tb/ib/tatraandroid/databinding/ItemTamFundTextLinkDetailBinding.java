/*
 * Binds a fund detail row that holds a nested text-link control. bind treats the given view as the
 * root LinearLayout and finds the child with id textLinkBinding. It wraps that child in
 * GenericControlTextLinkBinding and returns all three pieces. If the child is missing, it throws
 * before building anything.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import strings.NativeReporter;

public final class ItemTamFundTextLinkDetailBinding implements ViewBinding {

	@NonNull
	private final LinearLayout root;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final GenericControlTextLinkBinding textLinkBinding;


	private ItemTamFundTextLinkDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull GenericControlTextLinkBinding textLinkBinding) {
		this.root = root;
		this.container = container;
		this.textLinkBinding = textLinkBinding;
	}

	@NonNull
	public static ItemTamFundTextLinkDetailBinding bind(@NonNull View view) {
		// The passed view is cast to LinearLayout, so container and root refer to the same view.
		LinearLayout container = (LinearLayout) view;
		View textLinkBinding = ViewBindings.findChildViewById(view, R.id.textLinkBinding);

		// A missing child stops the bind with a NullPointerException whose message ends with the
		// id's resource name, so the failing id can be read from the log.
		if (textLinkBinding == null) {
			String resourceName = view.getResources().getResourceName(R.id.textLinkBinding);
			throw new NullPointerException(NativeReporter.get(56135).concat(resourceName));
		}
		// The nested binding is built from the found child, so its views come from inside this
		// row.
		GenericControlTextLinkBinding binding_textLinkBinding = GenericControlTextLinkBinding.bind(textLinkBinding);

		// The second cast repeats the first, giving root and container the same object.
		return new ItemTamFundTextLinkDetailBinding((LinearLayout) view, container, binding_textLinkBinding);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
}
