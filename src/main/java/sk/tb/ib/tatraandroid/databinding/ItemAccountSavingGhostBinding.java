/*
 * Declares the data binding for a saving account placeholder item with one public label TextView,
 * set by a subclass constructor. The three-argument inflate passes the default binding component
 * to the four-argument form. That form inflates one layout resource through inflateInternal and
 * casts the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the saving account ghost item.
 */
public abstract class ItemAccountSavingGhostBinding extends ViewDataBinding {
	@NonNull
	public final TextView label;

	/**
	 * _localFieldCount is passed straight to ViewDataBinding; the subclass supplies 0.
	 */
	protected ItemAccountSavingGhostBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label = label;
	}

	@NonNull
	public static ItemAccountSavingGhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return ItemAccountSavingGhostBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static ItemAccountSavingGhostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return (ItemAccountSavingGhostBinding) ViewDataBinding.inflateInternal(inflater, 2131558910, root, attachToRoot, component);
	}
}
