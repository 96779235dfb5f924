/*
 * Holds public references to the four views of an empty-state layout: a button, a title, an icon
 * and a message. The constructor only forwards the binding bookkeeping to ViewDataBinding and
 * stores the views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BankLiteEmptyBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final TextView titleText;

  public final ImageView icon;

  public final TextView messageText;

  protected BankLiteEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView titleText, ImageView icon, TextView messageText) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }
}
