/*
 * Binds a GoalDetailProductItemView to two icons, an amount view, four text views and a divider,
 * all found by id under the root. bind walks the ids in order and returns a binding only if each
 * view exists; the first absent one ends the search and its resource name goes into a
 * NullPointerException. The fields are final and set once by the private constructor, so bind is
 * the only way to obtain an instance.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.item.GoalDetailProductItemView;

import strings.NativeReporter;

public final class ItemGoalDetailProductBinding implements ViewBinding {
  @NonNull
  private final GoalDetailProductItemView rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View divider;

  private ItemGoalDetailProductBinding(@NonNull GoalDetailProductItemView rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull AmountCurrencyTextView amountText, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.amountText = amountText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public GoalDetailProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalDetailProductBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the failure branch can report it.
    int id;
    missingId: {
      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // amountText must be an AmountCurrencyTextView; another view type under this id raises
      // ClassCastException at this assignment.
      id = R.id.amount_text;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The text views and the divider use product_-prefixed ids, while the icons and the amount
      // view use unprefixed ones.
      id = R.id.product_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.product_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.product_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.product_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.product_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast to GoalDetailProductItemView, which throws ClassCastException for any
      // other root type.
      return new ItemGoalDetailProductBinding((GoalDetailProductItemView) rootView, firstIcon,
          secondIcon, amountText, firstText, secondText, thirdText, fourthText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with product_third_text absent, firstIcon through secondText are found, the search
    // breaks at the third text, and that id's resource name is appended to the NativeReporter
    // text.
    throw new NullPointerException(NativeReporter.text(10959).concat(missingId));
  }
}
