/*
 * Declares the data-binding holder for a category row with six child views, leaving variable
 * handling and rebinding to a generated subclass. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with one fixed layout id; the three-argument form supplies
 * DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCarbonFootprintCategoryBinding extends ViewDataBinding {
  public final ImageView arrowView;

  public final View divider;

  public final ImageView iconView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Parameter order differs from field order: subclasses must pass views positionally as
   * arrowView, valueView, divider, iconView, subtitleView, titleView.
   */
  protected ItemCarbonFootprintCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowView, TextView valueView, View divider, ImageView iconView,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.valueView = valueView;
    this.divider = divider;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static ItemCarbonFootprintCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCarbonFootprintCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is passed through unchanged, so with false the caller must add getRoot() to
    // root itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558955, root, attachToRoot, component);
  }
}
