/*
 * Gives typed access to the views of the contract detail layout: a button, several CopyTextView
 * and AmountCurrencyTextView fields, a plain TextView and layout containers, all held in final
 * fields. A caller can use inflate, which builds the tree from fragment_dds_contract_detail and
 * then binds it, or can pass an existing tree to bind. bind finds each child by resource id in a
 * fixed order and creates the object only when every lookup succeeds. The first missing view stops
 * the search and throws a NullPointerException that names it. The root must be a FrameLayout, and
 * getRoot returns that same view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.E;

public final class FragmentDdsContractDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btShowBreakingRules;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final CopyTextView tvContractNumber;

  @NonNull
  public final CopyTextView tvFundValueAmount;

  @NonNull
  public final AmountCurrencyTextView tvFundValueTextView;

  @NonNull
  public final CopyTextView tvSelectedFund;

  @NonNull
  public final CopyTextView tvTotalInvestmentAmount;

  @NonNull
  public final CopyTextView tvTotalInvestmentAmountText;

  /**
   * Private, so every instance comes from bind, which has already found all thirteen child views
   * before calling it.
   */
  private FragmentDdsContractDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btShowBreakingRules, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView textView29, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull CopyTextView tvContractNumber,
      @NonNull CopyTextView tvFundValueAmount,
      @NonNull AmountCurrencyTextView tvFundValueTextView,
      @NonNull CopyTextView tvSelectedFund, @NonNull CopyTextView tvTotalInvestmentAmount,
      @NonNull CopyTextView tvTotalInvestmentAmountText) {
    this.rootView = rootView;
    this.btShowBreakingRules = btShowBreakingRules;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView29 = textView29;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.tvContractNumber = tvContractNumber;
    this.tvFundValueAmount = tvFundValueAmount;
    this.tvFundValueTextView = tvFundValueTextView;
    this.tvSelectedFund = tvSelectedFund;
    this.tvTotalInvestmentAmount = tvTotalInvestmentAmount;
    this.tvTotalInvestmentAmountText = tvTotalInvestmentAmountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdsContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root gets the parent's layout parameters
    // without being added to the parent. Adding it is left to the branch below, which runs only on
    // request.
    View root = inflater.inflate(R.layout.fragment_dds_contract_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after any addView. If a child is missing, the exception is thrown even though
    // the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDdsContractDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks past the return to the throw below. Because id is set before every
    // lookup, it still holds the id that was not found when the block exits. For example, if
    // linearLayout5 is absent, the first three lookups succeed and id is R.id.linearLayout5 at the
    // break.
    missingId: {
      id = R.id.btShowBreakingRules;
      AppCompatButton btShowBreakingRules = ViewBindings.findChildViewById(rootView, id);
      if (btShowBreakingRules == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvContractNumber;
      CopyTextView tvContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tvFundValueAmount;
      CopyTextView tvFundValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundValueAmount == null) {
        break missingId;
      }

      id = R.id.tvFundValueTextView;
      AmountCurrencyTextView tvFundValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvFundValueTextView == null) {
        break missingId;
      }

      // The id tvLabelItem1 is read into tvSelectedFund. The view must be a CopyTextView, or the
      // assignment fails with a ClassCastException.
      id = R.id.tvLabelItem1;
      CopyTextView tvSelectedFund = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFund == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestmentAmount;
      CopyTextView tvTotalInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestmentAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestmentAmountText;
      CopyTextView tvTotalInvestmentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestmentAmountText == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. Any other root type throws a ClassCastException here,
      // after every child has been found.
      return new FragmentDdsContractDetailBinding((FrameLayout) rootView, btShowBreakingRules,
          linearLayout, linearLayout5, linearLayout6, textView29, linearLayout7, linearLayout8,
          tvContractNumber, tvFundValueAmount, tvFundValueTextView, tvSelectedFund,
          tvTotalInvestmentAmount, tvTotalInvestmentAmountText);
    }
    // Converts the numeric id left from the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name, so the report points at the exact view
    // missing from the layout.
    throw new NullPointerException(E.a(5137).concat(missingId));
  }
}
