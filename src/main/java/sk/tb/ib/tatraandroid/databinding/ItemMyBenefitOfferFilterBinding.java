/*
 * Abstract data binding for a filter item made of a CheckBox and a TextView label. The two static
 * inflate overloads are the entry point. The shorter one supplies DataBindingUtil's default
 * component, and both hand the layout resource to ViewDataBinding.inflateInternal, which inflates
 * the layout and returns its binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyBenefitOfferFilterBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final TextView label;

  /**
   * Stores the views it is given. The concrete subclass decides which inflated child becomes
   * checkBox and which becomes label.
   */
  protected ItemMyBenefitOfferFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.label = label;
  }

  public static ItemMyBenefitOfferFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMyBenefitOfferFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is passed on directly, so attaching happens inside inflateInternal rather
    // than in this class.
    return ViewDataBinding.inflateInternal(inflater, 2131559052, parent, attachToParent, component);
  }
}
