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
 * One account row of the bank overview: initials, name, IBAN and balance.
 */
public final class ViewLiteBankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountInitials;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountIban;

  @NonNull
  public final AmountCurrencyTextView accountAmount;

  private ViewLiteBankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accountInitials, @NonNull TextView accountName, @NonNull TextView accountIban, @NonNull AmountCurrencyTextView accountAmount) {
    this.rootView = rootView;
    this.accountInitials = accountInitials;
    this.accountName = accountName;
    this.accountIban = accountIban;
    this.accountAmount = accountAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiteBankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lite_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiteBankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_initials;
      TextView accountInitials = ViewBindings.findChildViewById(rootView, id);
      if (accountInitials == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_iban;
      TextView accountIban = ViewBindings.findChildViewById(rootView, id);
      if (accountIban == null) {
        break missingId;
      }

      id = R.id.account_amount;
      AmountCurrencyTextView accountAmount = ViewBindings.findChildViewById(rootView, id);
      if (accountAmount == null) {
        break missingId;
      }

      return new ViewLiteBankItemBinding((LinearLayout) rootView, accountInitials, accountName, accountIban, accountAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
