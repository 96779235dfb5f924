/*
 * Holds an EntranceAccountBalanceItemView with its layout, progress bar and five texts: balance,
 * currency, date, subtitle and title. bind finds all seven children by resource ID in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException whose message ends with the first missing child's resource name. Callers
 * then reach the children through the public fields and the root through getRoot.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.EntranceAccountBalanceItemView;

import strings.E;

public final class ItemEntranceAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final EntranceAccountBalanceItemView rootView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Kept alongside the balance texts so a caller can show or hide loading progress from the same
   * binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemEntranceAccountBalanceBinding(@NonNull EntranceAccountBalanceItemView rootView,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar,
      @NonNull TextView balanceText, @NonNull TextView currencyText, @NonNull TextView dateText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.balanceText = balanceText;
    this.currencyText = currencyText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public EntranceAccountBalanceItemView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is an EntranceAccountBalanceItemView that contains all seven IDs. A
   * root of another type fails with a ClassCastException, but only after all seven lookups
   * succeed.
   */
  @NonNull
  public static ItemEntranceAccountBalanceBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // A null result breaks out of this block with id left on the failing lookup. For example, if
    // currencyText is missing, id holds its ID and the date, subtitle and title lookups never run.
    missingId: {
      id = 2131363825;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = 2131364656;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = 2131365524;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }
      id = 2131365525;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }
      id = 2131365528;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = 2131365618;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131365729;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Every one of the seven locals is non-null here, so the @NonNull fields hold real views.
      return new ItemEntranceAccountBalanceBinding((EntranceAccountBalanceItemView) rootView,
          layout, progressBar, balanceText, currencyText, dateText, subtitleText, titleText);
    }
    // Resolves the failing ID to its package:type/entry name for the message. If the root's
    // resources do not know the ID, Resources.NotFoundException is thrown instead.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(62426).concat(missingId$));
  }
}
