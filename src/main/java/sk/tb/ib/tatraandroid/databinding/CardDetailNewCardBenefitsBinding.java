/*
 * Abstract data-binding parent for the new-card benefits section, exposing one content view
 * assigned once in the constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailNewCardBenefitsBinding extends ViewDataBinding {
  public final View contentView;

  protected CardDetailNewCardBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
