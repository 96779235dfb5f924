/*
 * Binds the movement detail layout: a transaction data container, copyable text rows, title text
 * views and two amount views. inflate builds the tree from fragment_dds_movement_detail, adds it
 * to the parent only when asked, then calls bind. bind looks up eight children in a fixed order
 * and creates the object only when all are present. The first missing one ends the search with a
 * NullPointerException naming its id. The root must be a FrameLayout, and getRoot returns it.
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
import sk.tb.ib.tatraandroid.view.CopyTextView;

import strings.E;

public final class FragmentDdsMovementDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lTransactiondata;

  @NonNull
  public final CopyTextView tvLCcvDate;

  @NonNull
  public final CopyTextView tvLCvCircs;

  @NonNull
  public final TextView tvLMHeaderDetailTitle;

  @NonNull
  public final CopyTextView tvLabelOwnValueAmountUnitCourse;

  @NonNull
  public final TextView tvLabelOwnValueAmountUnitCourseTitle;

  /**
   * Typed as AmountCurrencyTextView even though the name ends in Title, so the view in the layout
   * must be of that class.
   */
  @NonNull
  public final AmountCurrencyTextView tvPurchasedAmountGoldInvestmentTitle;

  /**
   * Also an AmountCurrencyTextView despite the Title suffix. The view under this id must match
   * that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final AmountCurrencyTextView tvPurchasedAmountInTheGoldInvestmentTitle;

  /**
   * Private, so instances only come from bind. The argument order here must match the call at the
   * end of bind.
   */
  private FragmentDdsMovementDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout lTransactiondata, @NonNull CopyTextView tvLCcvDate,
      @NonNull CopyTextView tvLCvCircs, @NonNull TextView tvLMHeaderDetailTitle,
      @NonNull CopyTextView tvLabelOwnValueAmountUnitCourse,
      @NonNull TextView tvLabelOwnValueAmountUnitCourseTitle,
      @NonNull AmountCurrencyTextView tvPurchasedAmountGoldInvestmentTitle,
      @NonNull AmountCurrencyTextView tvPurchasedAmountInTheGoldInvestmentTitle) {
    this.rootView = rootView;
    this.lTransactiondata = lTransactiondata;
    this.tvLCcvDate = tvLCcvDate;
    this.tvLCvCircs = tvLCvCircs;
    this.tvLMHeaderDetailTitle = tvLMHeaderDetailTitle;
    this.tvLabelOwnValueAmountUnitCourse = tvLabelOwnValueAmountUnitCourse;
    this.tvLabelOwnValueAmountUnitCourseTitle = tvLabelOwnValueAmountUnitCourseTitle;
    this.tvPurchasedAmountGoldInvestmentTitle = tvPurchasedAmountGoldInvestmentTitle;
    this.tvPurchasedAmountInTheGoldInvestmentTitle = tvPurchasedAmountInTheGoldInvestmentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDdsMovementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to the parent at most once, by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_dds_movement_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDdsMovementDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed check jumps past the return to the throw, and id then holds the id that was not
    // found. For example, if tvLCvCircs is missing, lTransactiondata and tvLCcvDate are found
    // first, and id is R.id.tvLCvCircs at the break.
    missingId: {
      id = R.id.lTransactiondata;
      LinearLayout lTransactiondata = ViewBindings.findChildViewById(rootView, id);
      if (lTransactiondata == null) {
        break missingId;
      }

      // Every id looked up in this method has the same name as the field it fills.
      id = R.id.tvLCcvDate;
      CopyTextView tvLCcvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLCcvDate == null) {
        break missingId;
      }

      id = R.id.tvLCvCircs;
      CopyTextView tvLCvCircs = ViewBindings.findChildViewById(rootView, id);
      if (tvLCvCircs == null) {
        break missingId;
      }

      id = R.id.tvLMHeaderDetailTitle;
      TextView tvLMHeaderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLMHeaderDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelOwnValueAmountUnitCourse;
      CopyTextView tvLabelOwnValueAmountUnitCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOwnValueAmountUnitCourse == null) {
        break missingId;
      }

      id = R.id.tvLabelOwnValueAmountUnitCourseTitle;
      TextView tvLabelOwnValueAmountUnitCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOwnValueAmountUnitCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchasedAmountGoldInvestmentTitle;
      AmountCurrencyTextView tvPurchasedAmountGoldInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedAmountGoldInvestmentTitle == null) {
        break missingId;
      }

      id = R.id.tvPurchasedAmountInTheGoldInvestmentTitle;
      AmountCurrencyTextView tvPurchasedAmountInTheGoldInvestmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedAmountInTheGoldInvestmentTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the final check. Any other root type throws a ClassCastException
      // here, after all children were found.
      return new FragmentDdsMovementDetailBinding((FrameLayout) rootView, lTransactiondata,
          tvLCcvDate, tvLCvCircs, tvLMHeaderDetailTitle, tvLabelOwnValueAmountUnitCourse,
          tvLabelOwnValueAmountUnitCourseTitle, tvPurchasedAmountGoldInvestmentTitle,
          tvPurchasedAmountInTheGoldInvestmentTitle);
    }
    // Resolves the id left from the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the missing view's resource name.
    throw new NullPointerException(E.a(60697).concat(missingId));
  }
}
