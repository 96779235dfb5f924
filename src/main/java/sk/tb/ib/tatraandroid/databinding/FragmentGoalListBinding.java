/*
 * Base class for a goal-list data binding whose only exposed member is the binding of an included
 * empty-state part. inflateList uses the default component. inflateListWith lets callers supply
 * one and delegates to ViewDataBinding.inflateInternal, which returns the concrete subclass.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGoalListBinding extends ViewDataBinding {
  public final ItemGoalListEmptyBinding emptyBinding;

  protected FragmentGoalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemGoalListEmptyBinding emptyBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included binding is fixed at construction and never reassigned.
    this.emptyBinding = emptyBinding;
  }

  public static FragmentGoalListBinding inflateList(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateListWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGoalListBinding inflateListWith(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558790, parent, attachToParent, component);
  }
}
