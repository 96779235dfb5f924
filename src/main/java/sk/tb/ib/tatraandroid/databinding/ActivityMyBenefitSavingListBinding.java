/*
 * Base type for a layout with toolbar and empty sub-bindings and a RecyclerListViewVB list. It
 * exposes them as public final fields set by the subclass and offers inflate factories.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityMyBenefitSavingListBinding extends ViewDataBinding {
  public final PartEmptyNewBinding emptyPart;

  public final RecyclerListViewVB listView;

  public final PartToolbarActivityBinding toolbarPart;

  protected ActivityMyBenefitSavingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbarPart, PartEmptyNewBinding emptyPart,
      RecyclerListViewVB listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPart = toolbarPart;
    this.emptyPart = emptyPart;
    this.listView = listView;
  }

  public static ActivityMyBenefitSavingListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBenefitSavingListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root.
    return (ActivityMyBenefitSavingListBinding) ViewDataBinding.inflateInternal(inflater, 2131558477, null, false, component);
  }
}
