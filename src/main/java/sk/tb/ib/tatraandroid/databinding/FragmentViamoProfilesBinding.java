/*
 * Abstract binding for a layout that contains one nested part binding, exposed as registerPart,
 * which the concrete subclass supplies. Both static factories inflate the same layout resource
 * through ViewDataBinding.inflateInternal. The plain factory uses DataBindingUtil's default
 * component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentViamoProfilesBinding extends ViewDataBinding {
  @NonNull
  public final PartViamoProfilesRegisterBinding registerPart;

  protected FragmentViamoProfilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartViamoProfilesRegisterBinding registerPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerPart = registerPart;
  }

  @NonNull
  public static FragmentViamoProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Reads the default component at call time, so a component set later through
      // DataBindingUtil.setDefaultComponent still applies.
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViamoProfilesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentViamoProfilesBinding)ViewDataBinding.inflateInternal(inflater, 2131558842, root, attachToRoot, component);
  }
}
