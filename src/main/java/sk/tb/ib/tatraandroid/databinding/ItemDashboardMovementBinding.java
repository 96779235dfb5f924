package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

/**
 * One movement row of the dashboard: its icon, title, description, date, amount and carbon footprint.
 */
public final class ItemDashboardMovementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rowView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AmountCurrencyTextView amountView;

  @NonNull
  public final TatraFormattedTextView co2Text;

  private ItemDashboardMovementBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rowView, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView dateText, @NonNull AmountCurrencyTextView amountView, @NonNull TatraFormattedTextView co2Text) {
    this.rootView = rootView;
    this.rowView = rowView;
    this.icon = icon;
    this.titleText = titleText;
    this.descText = descText;
    this.dateText = dateText;
    this.amountView = amountView;
    this.co2Text = co2Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMovementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_view;
      LinearLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountCurrencyTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.co2_text;
      TatraFormattedTextView co2Text = ViewBindings.findChildViewById(rootView, id);
      if (co2Text == null) {
        break missingId;
      }

      return new ItemDashboardMovementBinding((FrameLayout) rootView, rowView, icon, titleText, descText, dateText, amountView, co2Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
