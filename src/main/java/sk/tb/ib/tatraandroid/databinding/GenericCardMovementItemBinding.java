/*
 * Abstract data binding for a layout with an amount view, a checkbox, a title, a container layout
 * and a divider part, inflated through ViewDataBinding.inflateInternal. The subclass hands in each
 * view, and the constructor stores it in a public final field. dividerPart is the one nullable
 * field, because the subclass binds it only when its view was found.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class GenericCardMovementItemBinding extends ViewDataBinding {
  @NonNull
  public final AmountCurrencyTextView amountView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * May be null, so callers must check it before use.
   */
  @Nullable
  public final DividerOffsetLeftWithGreyBackgroundBinding dividerPart;

  @NonNull
  public final TextView titleView;

  protected GenericCardMovementItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AmountCurrencyTextView amountView, CheckBox checkBox,
      LinearLayout containerLayout, DividerOffsetLeftWithGreyBackgroundBinding dividerPart,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.dividerPart = dividerPart;
    this.titleView = titleView;
  }

  @NonNull
  public static GenericCardMovementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenericCardMovementItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Both factories use the same layout resource; only the component differs.
      return (GenericCardMovementItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558847, root, attachToRoot, component);
  }
}
