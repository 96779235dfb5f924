/*
 * Holds a DdsMovementItemView and its five children (icon, amount, date, subtitle and title), so
 * callers reach them through public fields. bind looks each child up by resource ID in declaration
 * order and builds the instance only if all five are found. Otherwise it throws a
 * NullPointerException naming the first missing child.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.item.DdsMovementItemView;

import strings.E;

public final class ItemDdsMovementBinding implements ViewBinding {
  @NonNull
  private final DdsMovementItemView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemDdsMovementBinding(@NonNull DdsMovementItemView rootView,
      @NonNull ImageView iconImage, @NonNull AmountCurrencyTextView amountText,
      @NonNull TextView dateText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public DdsMovementItemView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a DdsMovementItemView whose subtree contains all five IDs. A root of
   * another type fails at the cast, after the lookups.
   */
  @NonNull
  public static ItemDdsMovementBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // Each failed lookup breaks out of this block, leaving id set to that child's ID. For example,
    // a missing dateText skips the subtitle and title lookups.
    missingId: {
      id = 2131364154;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131365588;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = 2131365590;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = 2131365591;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131365592;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Every local is non-null here, which matches the @NonNull fields the constructor fills.
      return new ItemDdsMovementBinding((DdsMovementItemView) rootView, iconImage, amountText,
          dateText, subtitleText, titleText);
    }
    // Resolves the missing ID to its resource name for the message. An ID unknown to the root's
    // resources raises Resources.NotFoundException instead.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(52020).concat(missingId$));
  }
}
