/*
 * Exposes a fund detail row: a label, an amount view and the LinearLayout holding them. The
 * constructor only stores these views, and the static methods inflate item_tam_fund_detail through
 * inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemTamFundDetailBinding extends ViewDataBinding {

	public final TextView label;
	public final AmountCurrencyTextView amount;
	/**
	 * The concrete binding supplies the root view, slot 0, for this field.
	 */
	public final LinearLayout layout;

	protected ItemTamFundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView label
		, AmountCurrencyTextView amount
		, LinearLayout layout
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label = label;
		this.amount = amount;
		this.layout = layout;
	}


	@NonNull
	public static ItemTamFundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component, so DataBindingUtil's app-wide setting applies.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemTamFundDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout resource fixes which concrete binding is created and which views it maps.
		return ViewDataBinding.<ItemTamFundDetailBinding>inflateInternal(inflater, R.layout.item_tam_fund_detail, root, attachToRoot, component);
	}

}
