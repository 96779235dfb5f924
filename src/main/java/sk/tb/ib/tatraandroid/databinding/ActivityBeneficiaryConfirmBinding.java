/*
 * Declares final handles for a confirmation layout: an included toolbar binding, two text views, a
 * copyable text view and a button, each stored once by the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class ActivityBeneficiaryConfirmBinding extends ViewDataBinding {
  @NonNull
  public final PartToolbarActivityBinding toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CopyTextView copyValueView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * A subclass passes the views positionally in this order, so a new field needs a matching
   * parameter in the same place there.
   */
  protected ActivityBeneficiaryConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PartToolbarActivityBinding toolbar, TextView labelText,
      CopyTextView copyValueView, TextView descriptionText, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.copyValueView = copyValueView;
    this.descriptionText = descriptionText;
    this.confirmButton = confirmButton;
  }
}
