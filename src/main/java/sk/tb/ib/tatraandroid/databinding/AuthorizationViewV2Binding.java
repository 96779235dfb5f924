/*
 * Abstract data-binding holder for authorization_view_v2. It exposes its text inputs (etUsername,
 * etHwCode), the LabelEditPin edPin, the pin image button with its divider and layouts, and two
 * TextViews. Unlike the activity bindings, the inflate methods take a parent and an attachToRoot
 * flag, so this layout can be inflated into an existing container.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.edit.LabelEditPin;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class AuthorizationViewV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LabelEditPin edPin;

  @NonNull
  public final LabelEditText etHwCode;

  @NonNull
  public final LabelEditText etUsername;

  @NonNull
  public final LinearLayout hwCodeLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageButton pinIb;

  @NonNull
  public final View pinIbDivider;

  @NonNull
  public final LinearLayout pinIbLayout;

  @NonNull
  public final TextView tvForgetPin;

  @NonNull
  public final TextView tvInfo;

  /**
   * Parameters come in a different order from the fields, and there are several LinearLayout and
   * LabelEditText arguments in a row. A subclass must keep this exact order, or views will be
   * silently swapped.
   */
  protected AuthorizationViewV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LabelEditText etHwCode, LabelEditText etUsername,
      LabelEditPin edPin, View pinIbDivider, LinearLayout pinIbLayout,
      LinearLayout linearLayout1, ImageButton pinIb, TextView tvForgetPin,
      LinearLayout hwCodeLayout, TextView tvInfo, LinearLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.etHwCode = etHwCode;
    this.etUsername = etUsername;
    this.edPin = edPin;
    this.pinIbDivider = pinIbDivider;
    this.pinIbLayout = pinIbLayout;
    this.linearLayout1 = linearLayout1;
    this.pinIb = pinIb;
    this.tvForgetPin = tvForgetPin;
    this.hwCodeLayout = hwCodeLayout;
    this.tvInfo = tvInfo;
    this.linearLayout2 = linearLayout2;
  }

  @NonNull
  public static AuthorizationViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthorizationViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    // Otherwise root is used only for layout params, or not at all if it is null.
    return ViewDataBinding.<AuthorizationViewV2Binding>inflateInternal(inflater, R.layout.authorization_view_v2, root, attachToRoot, component);
  }
}
