/*
 * Holds the fund row views: icon, title, subtitle, amount, two RowHolderLayout rows and two plain
 * dividing Views. The protected constructor stores whatever views it is given, in parameter order.
 * The static methods inflate item_tam_fund, and the concrete binding registered for that layout
 * supplies these views from its slots.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemTamFundBinding extends ViewDataBinding {

	public final View divider;
	public final ImageView icon;
	public final RowHolderLayout firstRow;
	public final RowHolderLayout secondRow;
	public final AmountCurrencyTextView amount;
	public final TextView title;
	public final TextView subtitle;
	public final View separator;

	/**
	 * Subclasses must pass the views in this order; swapping two same-typed arguments, such as
	 * divider and separator, would compile but bind the wrong views.
	 */
	protected ItemTamFundBinding(Object _bindingComponent, View _root, int _localFieldCount
		, View divider
		, ImageView icon
		, RowHolderLayout firstRow
		, RowHolderLayout secondRow
		, AmountCurrencyTextView amount
		, TextView title
		, TextView subtitle
		, View separator
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.icon = icon;
		this.firstRow = firstRow;
		this.secondRow = secondRow;
		this.amount = amount;
		this.title = title;
		this.subtitle = subtitle;
		this.separator = separator;
	}


	@NonNull
	public static ItemTamFundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Shortcut using DataBindingUtil's default component.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemTamFundBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Passing false for attachToRoot lets a list adapter add the row itself.
		return ViewDataBinding.<ItemTamFundBinding>inflateInternal(inflater, R.layout.item_tam_fund, root, attachToRoot, component);
	}

}
