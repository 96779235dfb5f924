/*
 * Holds typed references to a layout with an amount view, an icon, three texts and three
 * containers, filled in by the data-binding runtime. The abstract class only stores what its
 * protected constructor receives. LiteSkinPaymentAuthorizationBindingImpl supplies every argument
 * from its nine-slot array and declares no observed fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

public abstract class LiteSkinPaymentAuthorizationBinding extends ViewDataBinding {
  /**
   * Root view of the layout, taken from slot 0 in the Impl.
   */
  public final LinearLayout topLayout;

  public final AmountCurrencyTextView amountText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Found by binding tag (slot 1) rather than by id.
   */
  public final LinearLayout contentLayout;

  public final TextView footerText;

  /**
   * Despite its name, this is not the root view: it is found by id and placed in slot 3.
   */
  public final ConstraintLayout rootContainer;

  protected LiteSkinPaymentAuthorizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout topLayout, AmountCurrencyTextView amountText,
      ImageView iconImage, TextView titleText, TextView subtitleText, LinearLayout contentLayout,
      TextView footerText, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.rootContainer = rootContainer;
  }
}
