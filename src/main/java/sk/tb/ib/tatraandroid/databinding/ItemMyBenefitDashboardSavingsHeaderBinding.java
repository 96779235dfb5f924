/*
 * Binds the savings header of a benefit dashboard: a ConstraintLayout root with a divider, a
 * guideline, two amount and title pairs, and a summary group made of a nested ConstraintLayout, an
 * amount and an icon. inflate builds the tree from item_my_benefit_dashboard_savings_header and
 * passes it to bind. bind resolves all nine children by id, in field order, before constructing
 * the binding. Any missing child ends the lookups and throws NullPointerException naming that
 * child's resource, so a binding never holds null view fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.NativeReporter;

public final class ItemMyBenefitDashboardSavingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AmountCurrencyTextView firstAmountText;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final AmountCurrencyTextView secondAmountText;

  @NonNull
  public final TextView secondTitleText;

  /**
   * A nested ConstraintLayout found by id, distinct from rootLayout. summaryAmountText and
   * summaryIconImage are searched for from the root as well, not from within this group.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final AmountCurrencyTextView summaryAmountText;

  @NonNull
  public final ImageView summaryIconImage;

  private ItemMyBenefitDashboardSavingsHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull Guideline guideline,
      @NonNull AmountCurrencyTextView firstAmountText, @NonNull TextView firstTitleText,
      @NonNull AmountCurrencyTextView secondAmountText, @NonNull TextView secondTitleText,
      @NonNull ConstraintLayout summaryLayout,
      @NonNull AmountCurrencyTextView summaryAmountText, @NonNull ImageView summaryIconImage) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.guideline = guideline;
    this.firstAmountText = firstAmountText;
    this.firstTitleText = firstTitleText;
    this.secondAmountText = secondAmountText;
    this.secondTitleText = secondTitleText;
    this.summaryLayout = summaryLayout;
    this.summaryAmountText = summaryAmountText;
    this.summaryIconImage = summaryIconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyBenefitDashboardSavingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind, while parent still
    // supplies layout parameters. When attachToParent is true the view is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_my_benefit_dashboard_savings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBenefitDashboardSavingsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // With nine lookups, the first null one decides the report. For example, if both the guideline
    // and the summary icon are missing, only the guideline's name appears, because lookups stop at
    // the second step.
    missingId: {
      id = 2131362935;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131364116;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131364423;
      AmountCurrencyTextView firstAmountText = ViewBindings.findChildViewById(rootView, id);
      if (firstAmountText == null) {
        break missingId;
      }

      id = 2131364424;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = 2131364817;
      AmountCurrencyTextView secondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountText == null) {
        break missingId;
      }

      id = 2131364818;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = 2131365875;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131365876;
      AmountCurrencyTextView summaryAmountText = ViewBindings.findChildViewById(rootView, id);
      if (summaryAmountText == null) {
        break missingId;
      }

      id = 2131365877;
      ImageView summaryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryIconImage == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a different root type throws
      // ClassCastException even after all nine children were found.
      return new ItemMyBenefitDashboardSavingsHeaderBinding((ConstraintLayout) rootView, divider,
          guideline, firstAmountText, firstTitleText, secondAmountText, secondTitleText,
          summaryLayout, summaryAmountText, summaryIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the NativeReporter.lookup prefix followed by the missing view's resource
    // name.
    throw new NullPointerException(NativeReporter.lookup(56832).concat(missingId));
  }
}
