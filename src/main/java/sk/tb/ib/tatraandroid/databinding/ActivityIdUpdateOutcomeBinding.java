/*
 * Declares typed handles to the ID-update outcome layout: an included toolbar, success and error
 * sub-bindings, message and detail texts, a button and a linear layout. The static inflate helpers
 * load the layout resource and return the concrete binding, which assigns these final fields once
 * in the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;

public abstract class ActivityIdUpdateOutcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ViewErrorBinding errorView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewSuccessBinding successView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final PartToolbarActivityBinding partToolbar;

  /**
   * Parameters arrive in slot-mapping order rather than in field order; each one is stored once
   * and never reassigned.
   */
  protected ActivityIdUpdateOutcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding partToolbar, AppCompatButton button, TextView messageText,
      ViewErrorBinding errorView, LinearLayout layout, ViewSuccessBinding successView, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partToolbar = partToolbar;
    this.button = button;
    this.messageText = messageText;
    this.errorView = errorView;
    this.layout = layout;
    this.successView = successView;
    this.detailText = detailText;
  }

  @NonNull
  public static ActivityIdUpdateOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default binding component when the caller supplies none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIdUpdateOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // itself. The cast holds only because this layout resource maps to this binding type.
    return (ActivityIdUpdateOutcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_id_update_outcome, null, false, bindingComponent);
    }}
