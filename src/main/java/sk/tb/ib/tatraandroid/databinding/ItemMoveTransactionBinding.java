/*
 * Declares the abstract data-binding base for a transaction row, holding amount, checkbox, date,
 * description, note and divider references that a subclass supplies through the protected
 * constructor. Both inflate overloads end in ViewDataBinding.inflateInternal for
 * item_move_transaction. The three-argument form passes DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemMoveTransactionBinding extends ViewDataBinding {
  @NonNull
  public final AmountCurrencyTextView amountText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Unlike the other fields, this one is not marked NonNull. It holds the binding of a nested
   * divider layout, and ItemMoveTransactionBindingImpl leaves it null when that view is not found.
   */
  public final DividerOffsetLeftWithGreyBackgroundBinding dividerBinding;

  @NonNull
  public final TextView noteText;

  protected ItemMoveTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountCurrencyTextView amountText, CheckBox checkBox, TextView dateText,
      TextView descriptionText, DividerOffsetLeftWithGreyBackgroundBinding dividerBinding,
      TextView noteText) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemMoveTransactionBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.checkBox = checkBox;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.dividerBinding = dividerBinding;
    this.noteText = noteText;
  }

  @NonNull
  public static ItemMoveTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMoveTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_move_transaction, root, attachToRoot, component);
  }
}
