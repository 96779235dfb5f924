/*
 * Exposes typed handles to the MagnifyEye layout: an included toolbar, an included disclaimer
 * binding and a frame layout. The static inflate helpers load the layout resource and return the
 * concrete binding. That binding sets these final fields once through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityMagnifyEyeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PartToolbarActivityBinding partToolbar;

  @NonNull
  public final ViewMagnifeyeDisclaimerBinding disclaimerView;

  /**
   * The two child bindings come before the frame layout in the parameter list, matching
   * slot-mapping order; each is stored once and never reassigned.
   */
  protected ActivityMagnifyEyeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding partToolbar, ViewMagnifeyeDisclaimerBinding disclaimerView,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.partToolbar = partToolbar;
    this.disclaimerView = disclaimerView;
  }

  @NonNull
  public static ActivityMagnifyEyeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMagnifyEyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached, so the caller adds the root; the cast depends on
    // this layout resource mapping to this binding type.
    return (ActivityMagnifyEyeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_magnify_eye, null, false, bindingComponent);
    }}
