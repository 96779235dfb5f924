/*
 * Declares the data binding for a selectable account picker row with seven public views, set once
 * by a subclass constructor: a balance view, title and subtitle, a divider, a container, and a
 * selector icon with its wrapper. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with one layout resource. The three-argument form passes the library's default binding
 * component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * Data binding for the account picker item with a selector.
 */
public abstract class ItemAccountPickerWSelectorBinding extends ViewDataBinding {
	@NonNull
	public final AmountCurrencyTextView balanceView;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final View dividerView;

	@NonNull
	public final ImageView selectorIcon;

	@NonNull
	public final FrameLayout selectorWrapper;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final TextView titleView;

	/**
	 * The parameter order differs from the field order. selectorWrapper and then selectorIcon come
	 * last, so a subclass must pass them in exactly that order.
	 */
	protected ItemAccountPickerWSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AmountCurrencyTextView balanceView, ConstraintLayout container, View dividerView, TextView subtitleView,
			TextView titleView, FrameLayout selectorWrapper, ImageView selectorIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.balanceView = balanceView;
		this.container = container;
		this.dividerView = dividerView;
		this.selectorIcon = selectorIcon;
		this.selectorWrapper = selectorWrapper;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
	}

	@NonNull
	public static ItemAccountPickerWSelectorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return ItemAccountPickerWSelectorBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static ItemAccountPickerWSelectorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast requires the binding that inflateInternal returns for this layout to be of this
		// type. root and attachToRoot are passed through unchanged.
		return (ItemAccountPickerWSelectorBinding) ViewDataBinding.inflateInternal(inflater, 2131558909, root, attachToRoot, component);
	}
}
