/*
 * Declares the data-binding holder for a movement row with nine views, including an
 * AmountCurrencyTextView and a constraint Barrier. Instances come from the two inflate overloads,
 * which delegate to ViewDataBinding.inflateInternal with a fixed layout id and either a given or
 * the default binding component; a generated subclass fills the fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class ItemCarbonFootprintMovementBinding extends ViewDataBinding {
  public final AmountCurrencyTextView amountView;

  public final Barrier barrier;

  public final TextView dateView;

  public final View divider;

  public final ImageView iconView;

  public final TextView nameView;

  public final TextView statusView;

  public final TextView timeView;

  /**
   * The subclass fills this from slot 0, the root of the mapped hierarchy, rather than from a
   * child id.
   */
  public final ConstraintLayout contentLayout;

  /**
   * Argument order (amountView, barrier, dateView, contentLayout, nameView, statusView, divider,
   * iconView, timeView) differs from field order, so positional callers must follow this list.
   */
  protected ItemCarbonFootprintMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountCurrencyTextView amountView, Barrier barrier, TextView dateView, ConstraintLayout contentLayout,
      TextView nameView, TextView statusView, View divider, ImageView iconView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.barrier = barrier;
    this.dateView = dateView;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.statusView = statusView;
    this.divider = divider;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  public static ItemCarbonFootprintMovementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCarbonFootprintMovementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558956, root, attachToRoot, component);
  }
}
