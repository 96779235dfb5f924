/*
 * Abstract data-binding base for a layout with no public child views or variables. Both inflate
 * methods end in ViewDataBinding.inflateInternal, and they differ only in whether the caller
 * supplies the binding component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmptySpace10Binding extends ViewDataBinding {
  protected ItemEmptySpace10Binding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEmptySpace10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component configured through DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEmptySpace10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding mapped to it, cast to
    // this type. It attaches the new view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, 2131559000, root, attachToRoot, component);
  }

}
