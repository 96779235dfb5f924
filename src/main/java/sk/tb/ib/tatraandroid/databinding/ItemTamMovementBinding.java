/*
 * Exposes the views of a movement row: indicator, icon, amount, title, subtitle, date and status.
 * The constructor only stores the views it receives. The static methods inflate item_tam_movement
 * and return the concrete binding registered for that layout.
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

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemTamMovementBinding extends ViewDataBinding {

	public final View indicator;
	public final ImageView icon;
	public final AmountCurrencyTextView amount;
	public final TextView title;
	public final TextView subtitle;
	public final TextView date;
	public final TextView status;

	/**
	 * Five of the views are TextViews or subtypes, so a subclass must keep this argument order; a
	 * swap would compile but show, for example, the date in the status view.
	 */
	protected ItemTamMovementBinding(Object _bindingComponent, View _root, int _localFieldCount
		, View indicator
		, ImageView icon
		, AmountCurrencyTextView amount
		, TextView title
		, TextView subtitle
		, TextView date
		, TextView status
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.indicator = indicator;
		this.icon = icon;
		this.amount = amount;
		this.title = title;
		this.subtitle = subtitle;
		this.date = date;
		this.status = status;
	}


	@NonNull
	public static ItemTamMovementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Same as inflateWithComponent with DataBindingUtil's default component.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemTamMovementBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false and a null root, the row is inflated without parent layout
		// parameters.
		return ViewDataBinding.<ItemTamMovementBinding>inflateInternal(inflater, R.layout.item_tam_movement, root, attachToRoot, component);
	}

}
