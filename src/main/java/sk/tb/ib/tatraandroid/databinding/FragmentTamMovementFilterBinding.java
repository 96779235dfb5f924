/*
 * Holds the views of a movement filter form: two date views, four row layouts, three copyable
 * value texts, five buttons and an included toolbar binding. The constructor stores each view from
 * its fixed positional order. Both inflate overloads inflate without a parent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import sk.tb.ib.tatraandroid.view.CopyTextView;
import sk.tb.ib.tatraandroid.view.TatraDateView;

@SuppressWarnings("unchecked")
public abstract class FragmentTamMovementFilterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final AppCompatButton searchButton;

  @NonNull
  public final TatraDateView dateFrom;

  @NonNull
  public final TatraDateView dateTo;

  @NonNull
  public final CopyTextView fromValue;

  @NonNull
  public final LinearLayout rowFrom;

  @NonNull
  public final LinearLayout rowTo;

  @NonNull
  public final LinearLayout rowStatus;

  @NonNull
  public final LinearLayout rowType;

  @NonNull
  public final CopyTextView statusValue;

  @NonNull
  public final CopyTextView toValue;

  /**
   * A nested binding whose invalidation, lifecycle owner and execution
   * FragmentTamMovementFilterBindingImpl forwards to it.
   */
  @NonNull
  public final PartToolbarActivityBinding toolbar;

  /**
   * Five AppCompatButton and three CopyTextView parameters sit close together, so a subclass must
   * pass them in exactly this order; swapping two views of the same type compiles but wires the
   * wrong one.
   */
  protected FragmentTamMovementFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbar, AppCompatButton filterButton,
      AppCompatButton resetButton, AppCompatButton saveButton, AppCompatButton clearButton,
      AppCompatButton searchButton, TatraDateView dateFrom, TatraDateView dateTo,
      LinearLayout rowFrom, LinearLayout rowTo, LinearLayout rowType, LinearLayout rowStatus,
      CopyTextView fromValue, CopyTextView toValue, CopyTextView statusValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.filterButton = filterButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.rowFrom = rowFrom;
    this.rowTo = rowTo;
    this.rowType = rowType;
    this.rowStatus = rowStatus;
    this.fromValue = fromValue;
    this.toValue = toValue;
    this.statusValue = statusValue;
  }

  /**
   * Takes no parent or attach flag and supplies DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentTamMovementFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent with attachToRoot false, so the view comes back detached and the caller
   * must add it to a container; its root layout attributes get no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentTamMovementFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentTamMovementFilterBinding)inflateInternal(inflater, 2131558837, null, false, bindingComponent);
  }
}
