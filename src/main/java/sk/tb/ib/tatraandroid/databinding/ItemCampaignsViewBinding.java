/*
 * Declares the data-binding holder for a layout that contains one CampaignsView, exposed as a
 * nullable public field. The static inflate methods build it through
 * ViewDataBinding.inflateInternal.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.home.widget.CampaignsView;

public abstract class ItemCampaignsViewBinding extends ViewDataBinding {
  @Nullable
  public final CampaignsView campaignsView;

  protected ItemCampaignsViewBinding(Object object, View view, int bindingLocalFieldCount,
      CampaignsView campaignsView) {
    super(object, view, bindingLocalFieldCount);
    this.campaignsView = campaignsView;
  }

  @NonNull
  public static ItemCampaignsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCampaignsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the new root is added to parent; the result is cast to this type.
    return (ItemCampaignsViewBinding)ViewDataBinding.inflateInternal(inflater, 2131558953, parent, attachToParent, component);
  }
}
