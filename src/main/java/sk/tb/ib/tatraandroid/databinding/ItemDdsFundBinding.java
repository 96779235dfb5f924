/*
 * Holds a DdsFundItemView together with twelve typed child views, so callers reach each child
 * through a public field instead of looking it up again. The static bind method finds each child
 * by resource ID in a fixed order, casts the root and hands everything to the private constructor.
 * Once an instance exists, callers use only the public fields and getRoot. If any child is absent,
 * bind stops at the first missing one and throws a NullPointerException whose message ends with
 * that view's resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.item.DdsFundItemView;

import strings.E;

public final class ItemDdsFundBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot with its concrete item-view type.
   */
  @NonNull
  private final DdsFundItemView rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final CopyTextView isinText;

  @NonNull
  public final CopyTextView nameText;

  @NonNull
  public final AmountCurrencyTextView changeAmountText;

  @NonNull
  public final AmountCurrencyTextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AmountCurrencyTextView profitAmountText;

  @NonNull
  public final AmountCurrencyTextView quantityAmountText;

  @NonNull
  public final AmountCurrencyTextView valueAmountText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private ItemDdsFundBinding(@NonNull DdsFundItemView rootView, @NonNull AppCompatButton button,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowTwo,
      @NonNull CopyTextView isinText, @NonNull CopyTextView nameText,
      @NonNull AmountCurrencyTextView changeAmountText, @NonNull AmountCurrencyTextView priceText,
      @NonNull TextView subtitleText, @NonNull AmountCurrencyTextView profitAmountText,
      @NonNull AmountCurrencyTextView quantityAmountText,
      @NonNull AmountCurrencyTextView valueAmountText) {
    this.rootView = rootView;
    this.button = button;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.isinText = isinText;
    this.nameText = nameText;
    this.changeAmountText = changeAmountText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.profitAmountText = profitAmountText;
    this.quantityAmountText = quantityAmountText;
    this.valueAmountText = valueAmountText;
  }

  @Override
  @NonNull
  public DdsFundItemView getRoot() {
    return rootView;
  }

  /**
   * rootView must contain all twelve children and must be a DdsFundItemView. A root of another
   * type fails with a ClassCastException at the final cast, and only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ItemDdsFundBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the lookup that failed. For example, if rowThree is missing, id holds the rowThree ID,
    // and rowTwo and the later children are never looked up.
    missingId: {
      id = 2131362381;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = 2131363388;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      id = 2131363389;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      id = 2131363391;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      id = 2131365583;
      CopyTextView isinText = ViewBindings.findChildViewById(rootView, id);
      if (isinText == null) {
        break missingId;
      }
      id = 2131365586;
      CopyTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131365587;
      AmountCurrencyTextView changeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (changeAmountText == null) {
        break missingId;
      }
      id = 2131365589;
      AmountCurrencyTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = 2131365591;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131365615;
      AmountCurrencyTextView profitAmountText = ViewBindings.findChildViewById(rootView, id);
      if (profitAmountText == null) {
        break missingId;
      }
      id = 2131365688;
      AmountCurrencyTextView quantityAmountText = ViewBindings.findChildViewById(rootView, id);
      if (quantityAmountText == null) {
        break missingId;
      }
      id = 2131365730;
      AmountCurrencyTextView valueAmountText = ViewBindings.findChildViewById(rootView, id);
      if (valueAmountText == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null, so each stored field is non-null
      // as its annotation states.
      return new ItemDdsFundBinding((DdsFundItemView) rootView, button, rowOne, rowThree, rowTwo,
          isinText, nameText, changeAmountText, priceText, subtitleText, profitAmountText,
          quantityAmountText, valueAmountText);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the root's resources do not know the ID.
    String missingId$ = rootView.getResources().getResourceName(id);
    // The fixed prefix from E.a is joined with the resource name, so the message names the exact
    // child the layout lacks.
    throw new NullPointerException(E.a(19750).concat(missingId$));
  }
}
