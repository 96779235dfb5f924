/*
 * Holds a ConstraintLayout row with eight typed children for a card movement entry, and it can
 * also inflate that row itself. inflate creates the layout, optionally adds it to a parent, then
 * passes the new root to bind. bind finds the children by resource ID in a fixed order and builds
 * the instance only if all of them exist. A missing child ends in a NullPointerException naming
 * it, and a root of another type fails at the ConstraintLayout cast.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.E;

public final class ItemDebitCardMovementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemDebitCardMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull TextView dateText,
      @NonNull AmountCurrencyTextView amountText, @NonNull ImageView iconImage,
      @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.dateText = dateText;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Combines inflation and binding in one call. The returned binding's getRoot is the inflated
   * view, whether or not it was attached.
   */
  @NonNull
  public static ItemDebitCardMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated layout root itself rather than the
    // parent, which is the view bind needs. The parent still supplies the layout parameters when
    // it is non-null.
    View root = inflater.inflate(2131558993, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts this root to ConstraintLayout, so the layout's top element must be one.
    return ItemDebitCardMovementBinding.bind(root);
  }

  /**
   * Works on any root that contains the eight IDs and is a ConstraintLayout, whether inflate
   * created it or the caller did.
   */
  @NonNull
  public static ItemDebitCardMovementBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // A null lookup breaks out with id still holding the failing ID. For example, if statusText is
    // missing, the subtitle and title lookups never run.
    missingId: {
      id = 2131362071;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = 2131362860;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = 2131364151;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = 2131364152;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = 2131364154;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131365572;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = 2131365721;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131365722;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Only reached after all eight lookups returned non-null views.
      return new ItemDebitCardMovementBinding((ConstraintLayout) rootView, container, divider,
          dateText, amountText, iconImage, statusText, subtitleText, titleText);
    }
    // Converts the failing ID to its resource name so the exception message can identify the
    // missing child.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(59447).concat(missingId$));
  }
}
