package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

/**
 * One loan row of the bank overview: icon, name and type, amounts and the pending requests badge.
 */
public final class ViewLiteBankLoanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final AmountCurrencyTextView amountView;

  @NonNull
  public final AmountCurrencyTextView totalAmountView;

  @NonNull
  public final TextView pendingRequestsText;

  private ViewLiteBankLoanItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView typeText, @NonNull AmountCurrencyTextView amountView, @NonNull AmountCurrencyTextView totalAmountView, @NonNull TextView pendingRequestsText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.typeText = typeText;
    this.amountView = amountView;
    this.totalAmountView = totalAmountView;
    this.pendingRequestsText = pendingRequestsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiteBankLoanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lite_bank_loan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiteBankLoanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.amount_view;
      AmountCurrencyTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.total_amount_view;
      AmountCurrencyTextView totalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountView == null) {
        break missingId;
      }

      id = R.id.pending_requests_text;
      TextView pendingRequestsText = ViewBindings.findChildViewById(rootView, id);
      if (pendingRequestsText == null) {
        break missingId;
      }

      return new ViewLiteBankLoanItemBinding((LinearLayout) rootView, iconImage, nameText, typeText, amountView, totalAmountView, pendingRequestsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
