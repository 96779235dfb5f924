/*
 * Holds public references to the views of a two-value text field layout: a label and value pair
 * and a primary and secondary pair, each in its own card, plus a guideline. The static inflate
 * methods build the layout without a parent, using the default binding component unless one is
 * given; the concrete binding class performs the view mapping.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BiValueTextFieldBinding extends ViewDataBinding {
  public final TextView label;

  public final TextView value;

  public final MaterialCardView card;

  public final Guideline guideline;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final MaterialCardView secondaryCard;

  protected BiValueTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value, MaterialCardView card, Guideline guideline,
      TextView primaryText, TextView secondaryText, MaterialCardView secondaryCard) {
    // _localFieldCount is how many observed fields the subclass tracks; the implementation passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.value = value;
    this.card = card;
    this.guideline = guideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.secondaryCard = secondaryCard;
  }

  public static BiValueTextFieldBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BiValueTextFieldBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToParent false, so the caller must add the returned root
    // to a container and may get layout params only from that container.
    return ViewDataBinding.inflateInternal(inflater, 2131558572, null, false, bindingComponent);
  }
}
