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

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * One movement item of the dashboard list: description, date, amount and a divider under the item.
 */
public final class ListItemDashboardMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftGroupTitle;

  @NonNull
  public final TextView leftGroupSubtitle;

  @NonNull
  public final AmountCurrencyTextView amount;

  @NonNull
  public final View divider;

  private ListItemDashboardMovementBinding(@NonNull LinearLayout rootView, @NonNull TextView leftGroupTitle, @NonNull TextView leftGroupSubtitle, @NonNull AmountCurrencyTextView amount, @NonNull View divider) {
    this.rootView = rootView;
    this.leftGroupTitle = leftGroupTitle;
    this.leftGroupSubtitle = leftGroupSubtitle;
    this.amount = amount;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dashboard_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_group_title;
      TextView leftGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftGroupTitle == null) {
        break missingId;
      }

      id = R.id.left_group_subtitle;
      TextView leftGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (leftGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.amount;
      AmountCurrencyTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListItemDashboardMovementBinding((LinearLayout) rootView, leftGroupTitle, leftGroupSubtitle, amount, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
