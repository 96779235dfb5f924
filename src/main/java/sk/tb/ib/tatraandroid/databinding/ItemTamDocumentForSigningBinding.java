/*
 * Exposes the views of a document-to-sign row: a checkbox, formatted text, an ErrorableButton and
 * the ConstraintLayout around them. The constructor only stores these views, and the static
 * methods inflate item_tam_document_for_signing into the concrete binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ItemTamDocumentForSigningBinding extends ViewDataBinding {

	public final AppCompatCheckBox checkBox;
	public final TatraFormattedTextView text;
	public final ErrorableButton button;
	/**
	 * The implementing class passes the root view, bindings[0], here, so layout is also the row's
	 * root.
	 */
	public final ConstraintLayout layout;

	protected ItemTamDocumentForSigningBinding(Object _bindingComponent, View _root, int _localFieldCount
		, AppCompatCheckBox checkBox
		, TatraFormattedTextView text
		, ErrorableButton button
		, ConstraintLayout layout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.checkBox = checkBox;
		this.text = text;
		this.button = button;
		this.layout = layout;
	}


	@NonNull
	public static ItemTamDocumentForSigningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, giving the same result as inflateWithComponent
		// with that component.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemTamDocumentForSigningBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The result's fields are filled by the concrete constructor from the inflated tree.
		return ViewDataBinding.<ItemTamDocumentForSigningBinding>inflateInternal(inflater, R.layout.item_tam_document_for_signing, root, attachToRoot, component);
	}

}
