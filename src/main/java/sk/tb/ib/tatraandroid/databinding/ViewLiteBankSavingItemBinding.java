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
 * One saving row of the bank overview: initials, the saving's name, its account and balance.
 */
public final class ViewLiteBankSavingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView initialsView;

  @NonNull
  public final TextView savingName;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final AmountCurrencyTextView amountView;

  private ViewLiteBankSavingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView initialsView, @NonNull TextView savingName, @NonNull TextView accountLabel, @NonNull AmountCurrencyTextView amountView) {
    this.rootView = rootView;
    this.initialsView = initialsView;
    this.savingName = savingName;
    this.accountLabel = accountLabel;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiteBankSavingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lite_bank_saving_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiteBankSavingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.initials_view;
      TextView initialsView = ViewBindings.findChildViewById(rootView, id);
      if (initialsView == null) {
        break missingId;
      }

      id = R.id.saving_name;
      TextView savingName = ViewBindings.findChildViewById(rootView, id);
      if (savingName == null) {
        break missingId;
      }

      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountCurrencyTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      return new ViewLiteBankSavingItemBinding((LinearLayout) rootView, initialsView, savingName, accountLabel, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
