/*
 * Binds a group item whose root is a LinearLayout holding a divider view and a title TextView.
 * inflate builds the view hierarchy from a layout resource and hands its root to bind. bind looks
 * up both children by id and stores all three views in final fields. getRoot returns the root for
 * the caller to attach or display.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

/**
 * View binding for the account movement group item.
 */
public final class ItemAccountMovementGroupBinding implements ViewBinding {

	/**
	 * The root {@link LinearLayout}.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	/**
	 * The divider {@link View}.
	 */
	@NonNull
	public final View dividerView;

	/**
	 * The title {@link TextView}.
	 */
	@NonNull
	public final TextView titleView;

	private ItemAccountMovementGroupBinding(@NonNull LinearLayout rootLayout,
			@NonNull View dividerView,
			@NonNull TextView titleView) {
		this.rootLayout = rootLayout;
		this.dividerView = dividerView;
		this.titleView = titleView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@SuppressWarnings({"unused", "ConstantConditions"})
	@NonNull
	public static ItemAccountMovementGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach false so bind always receives the item root; attaching, if asked,
		// happens next. parent must not be null when attachToParent is true, or addView throws.
		View root = inflater.inflate(2131558907, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@SuppressWarnings("ConstantConditions")
	@NonNull
	public static ItemAccountMovementGroupBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// id is set before each lookup so that, after a break, it still names the child that
			// was not found. The divider is checked first, so its name is reported when both
			// children are absent.
			id = 2131364177;
			View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			id = 2131364178;
			TextView titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			return new ItemAccountMovementGroupBinding((LinearLayout) rootView, dividerView, titleView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(NativeReporter.getString(41876).concat(missingId));
	}
}
