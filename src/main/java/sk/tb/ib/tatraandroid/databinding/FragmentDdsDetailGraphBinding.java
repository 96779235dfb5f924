/*
 * Binds the graph section layout: a line chart, amount and label text views, two separator views
 * and row containers, each held in a final field. inflate builds the tree from
 * fragment_dds_detail_graph without attaching it, adds it to the parent only on request, then
 * passes it to bind. bind finds each child in a fixed order and returns the object only when all
 * thirteen are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraLineChartView;

import strings.E;

public final class FragmentDdsDetailGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TatraLineChartView lineChart;

  /**
   * Plain View found under the id line, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llIncomeInfo;

  @NonNull
  public final LinearLayout llIprDdsAmount;

  @NonNull
  public final LinearLayout llValidUntil;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llWithdrawal;

  @NonNull
  public final AmountCurrencyTextView tvAmountItem1;

  @NonNull
  public final AmountCurrencyTextView tvAmountItem2;

  @NonNull
  public final AmountCurrencyTextView tvAmountValid;

  @NonNull
  public final TextView tvLabelItem1;

  @NonNull
  public final TextView tvLabelItem2;

  /**
   * A LinearLayout from the id llStatusBarContainer. In FragmentDdsDetailBinding, a field with
   * this same name is a ConstraintLayout from a different id.
   */
  @NonNull
  public final LinearLayout tvStatusBarContainer;

  /**
   * Private and positional. The call at the end of bind must keep this exact order, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentDdsDetailGraphBinding(@NonNull FrameLayout rootView,
      @NonNull TatraLineChartView lineChart, @NonNull View line,
      @NonNull LinearLayout llIncomeInfo, @NonNull LinearLayout llIprDdsAmount,
      @NonNull LinearLayout llValidUntil, @NonNull View line2,
      @NonNull LinearLayout llWithdrawal, @NonNull AmountCurrencyTextView tvAmountItem1,
      @NonNull AmountCurrencyTextView tvAmountItem2,
      @NonNull AmountCurrencyTextView tvAmountValid, @NonNull TextView tvLabelItem1,
      @NonNull TextView tvLabelItem2, @NonNull LinearLayout tvStatusBarContainer) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.line = line;
    this.llIncomeInfo = llIncomeInfo;
    this.llIprDdsAmount = llIprDdsAmount;
    this.llValidUntil = llValidUntil;
    this.line2 = line2;
    this.llWithdrawal = llWithdrawal;
    this.tvAmountItem1 = tvAmountItem1;
    this.tvAmountItem2 = tvAmountItem2;
    this.tvAmountValid = tvAmountValid;
    this.tvLabelItem1 = tvLabelItem1;
    this.tvLabelItem2 = tvLabelItem2;
    this.tvStatusBarContainer = tvStatusBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdsDetailGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is attached, if at all, by the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_dds_detail_graph, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws even when the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDdsDetailGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each check that fails breaks to the throw with id still set to the failed lookup. For
    // example, if llValidUntil is absent, lineChart, line, llIncomeInfo and llIprDdsAmount are
    // found first, and id is R.id.llValidUntil when the block exits.
    missingId: {
      id = R.id.lineChart;
      TatraLineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llIncomeInfo;
      LinearLayout llIncomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeInfo == null) {
        break missingId;
      }

      id = R.id.llIprDdsAmount;
      LinearLayout llIprDdsAmount = ViewBindings.findChildViewById(rootView, id);
      if (llIprDdsAmount == null) {
        break missingId;
      }

      id = R.id.llValidUntil;
      LinearLayout llValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (llValidUntil == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llWithdrawal;
      LinearLayout llWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvAmountItem1;
      AmountCurrencyTextView tvAmountItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountItem1 == null) {
        break missingId;
      }

      id = R.id.tvAmountItem2;
      AmountCurrencyTextView tvAmountItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountItem2 == null) {
        break missingId;
      }

      id = R.id.tvAmountValid;
      AmountCurrencyTextView tvAmountValid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValid == null) {
        break missingId;
      }

      id = R.id.tvLabelItem1;
      TextView tvLabelItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelItem1 == null) {
        break missingId;
      }

      id = R.id.tvLabelItem2;
      TextView tvLabelItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelItem2 == null) {
        break missingId;
      }

      // The id llStatusBarContainer fills the field tvStatusBarContainer, so the two names differ.
      id = R.id.llStatusBarContainer;
      LinearLayout tvStatusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBarContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after all children were
      // found.
      return new FragmentDdsDetailGraphBinding((FrameLayout) rootView, lineChart, line, llIncomeInfo,
          llIprDdsAmount, llValidUntil, line2, llWithdrawal, tvAmountItem1, tvAmountItem2,
          tvAmountValid, tvLabelItem1, tvLabelItem2, tvStatusBarContainer);
    }
    // Converts the numeric id of the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name.
    throw new NullPointerException(E.a(51151).concat(missingId));
  }
}
