/*
 * Holds a DirectDebitMandateViewItem and its twelve children, so callers reach them through public
 * fields. The children are four RowHolderLayout rows, an icon, date, status, subtitle, amount and
 * title texts, and top and bottom separators. bind looks them up by resource ID in a fixed order,
 * which differs from the field order, and builds the instance only when every lookup succeeds. The
 * first missing child ends bind with a NullPointerException carrying that child's resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.item.DirectDebitMandateViewItem;

import strings.E;

public final class ItemDirectDebitMandateBinding implements ViewBinding {
  @NonNull
  private final DirectDebitMandateViewItem rootView;

  @NonNull
  public final RowHolderLayout rowOne;

  @NonNull
  public final RowHolderLayout rowTwo;

  @NonNull
  public final RowHolderLayout rowThree;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RowHolderLayout rowFour;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemDirectDebitMandateBinding(@NonNull DirectDebitMandateViewItem rootView,
      @NonNull RowHolderLayout rowOne, @NonNull RowHolderLayout rowTwo,
      @NonNull RowHolderLayout rowThree, @NonNull ImageView iconImage,
      @NonNull RowHolderLayout rowFour, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull TextView subtitleText, @NonNull AmountCurrencyTextView amountText,
      @NonNull TextView titleText, @NonNull View separatorTop, @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.iconImage = iconImage;
    this.rowFour = rowFour;
    this.dateText = dateText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.titleText = titleText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public DirectDebitMandateViewItem getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a DirectDebitMandateViewItem and contains all twelve IDs. The cast
   * runs after the lookups, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ItemDirectDebitMandateBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // Any null result breaks out with id set to the failing lookup. For example, if iconImage is
    // missing, id holds its ID and the eight later lookups are skipped.
    missingId: {
      id = 2131363385;
      RowHolderLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      id = 2131363403;
      RowHolderLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      id = 2131363407;
      RowHolderLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      id = 2131363531;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131364786;
      RowHolderLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }
      id = 2131365570;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = 2131365610;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = 2131365617;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131365659;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = 2131365678;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = 2131365805;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }
      id = 2131365806;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }
      // Reached only when all twelve children, including both separators, were found.
      return new ItemDirectDebitMandateBinding((DirectDebitMandateViewItem) rootView, rowOne,
          rowTwo, rowThree, iconImage, rowFour, dateText, statusText, subtitleText, amountText,
          titleText, separatorTop, separatorBottom);
    }
    // Resolves the failing ID to its resource name for the message. Resources.NotFoundException is
    // thrown instead if the ID is not known to the root's resources.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(65703).concat(missingId$));
  }
}
