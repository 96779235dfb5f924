/*
 * Holds a data-binding view tree whose one referenced view is a TextView, and offers static
 * inflate methods that build it through ViewDataBinding. The three-argument inflate fills in
 * DataBindingUtil's default component and defers to the four-argument one, which inflates the
 * fixed resource id and returns the binding for it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEnvironmentSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemEnvironmentSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static ItemEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal has a generic return type, so the result is cast to this class at this call;
    // a resource that yields another binding type fails here with ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, 2131559002, root, attachToRoot, component);
  }
}
