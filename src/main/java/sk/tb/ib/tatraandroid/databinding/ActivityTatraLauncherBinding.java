/*
 * Abstract data-binding holder for activity_tatra_launcher. It exposes only the two included part
 * bindings, toolbarBinding and loadingErrorBinding, and offers inflate methods that inflate the
 * layout detached, with no parent, through ViewDataBinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityTatraLauncherBinding extends ViewDataBinding {
  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

  @NonNull
  public final PartToolbarActivityBinding toolbarBinding;

  /**
   * The parameter order is toolbar then loading-error, the reverse of the field declarations. A
   * subclass must follow this order.
   */
  protected ActivityTatraLauncherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbarBinding,
      PartLoadingErrorFullscreenBinding loadingErrorBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.loadingErrorBinding = loadingErrorBinding;
  }

  @NonNull
  public static ActivityTatraLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTatraLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivityTatraLauncherBinding>inflateInternal(inflater, R.layout.activity_tatra_launcher, null, false, component);
  }
}
