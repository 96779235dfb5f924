/*
 * Declares a data-binding type exposing one TextView, with static bind methods that attach it to
 * an existing view. The one-argument bind supplies DataBindingUtil's default component; the
 * two-argument form hands the view and a fixed resource id to ViewDataBinding.bind and casts the
 * result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGoalListInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemGoalListInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemGoalListInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoalListInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGoalListInfoBinding) ViewDataBinding.bind(component, view, 2131559011);
  }
}
