/*
 * Binds a SoViewItem root to its icon, amount and three text children, which are looked up by
 * resource id. bind checks the five children in a fixed order: icon, amount, then the first,
 * second and third texts. The first missing child stops the search, and a NullPointerException is
 * thrown with that child's resource name appended to a NativeReporter message. The binding is
 * built only when all five exist.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.item.SoViewItem;

import strings.NativeReporter;

public final class ItemStandingOrderBinding implements ViewBinding {
  private final SoViewItem rootView;
  // views
  public final ImageView iconView;

  public final AmountCurrencyTextView amountText;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private ItemStandingOrderBinding(SoViewItem rootView, ImageView iconView,
      AmountCurrencyTextView amountText, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.amountText = amountText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
  // methods
  @Override
  public SoViewItem getRoot() {
    return this.rootView;
  }
  // static methods
  public static ItemStandingOrderBinding bind(View rootView) {
    // id is reassigned before each lookup, so the error path can report whichever view was not
    // found.
    int id;
    missingId: {
      id = 2131364294;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      // A missing child breaks out at once and later children are not checked, so only the first
      // gap is reported.
      if (iconView == null) {
        break missingId;
      }
      id = 2131365088;
      AmountCurrencyTextView amountText = (AmountCurrencyTextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = 2131365146;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = 2131365149;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = 2131365153;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another type then fails with
      // ClassCastException.
      return new ItemStandingOrderBinding((SoViewItem) rootView, iconView, amountText, firstText, secondText,
          thirdText);
    }
    // Example: if the icon and amount exist but view 2131365146 does not, id still holds
    // 2131365146 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(51107).concat(missingId));
  }
}
