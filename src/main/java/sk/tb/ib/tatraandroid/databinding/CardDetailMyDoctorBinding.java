/*
 * Abstract data-binding parent for the card detail doctor section. It holds six row bindings of
 * the same row type, an included error part, a title, a label, a divider, the row container and
 * the root layout. A concrete subclass supplies these views, and every field is final and assigned
 * once.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailMyDoctorBinding extends ViewDataBinding {
  public final ItemMyDoctorRowBinding firstRow;

  public final ItemMyDoctorRowBinding fifthRow;

  public final ItemMyDoctorRowBinding fourthRow;

  public final ItemMyDoctorRowBinding secondRow;

  public final ItemMyDoctorRowBinding sixthRow;

  public final ItemMyDoctorRowBinding thirdRow;

  public final TextView titleText;

  public final PartLoadingErrorPartialBinding errorBinding;

  public final View divider;

  public final LinearLayout container;

  public final TextView label;

  public final ConstraintLayout contentLayout;

  /**
   * Parameters list the first through fifth rows, then the other views, with sixthRow last. The
   * body assigns by name, so field order does not matter, but subclasses must pass arguments in
   * this parameter order.
   */
  protected CardDetailMyDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMyDoctorRowBinding firstRow, ItemMyDoctorRowBinding secondRow,
      ItemMyDoctorRowBinding thirdRow, ItemMyDoctorRowBinding fourthRow,
      ItemMyDoctorRowBinding fifthRow, TextView titleText, PartLoadingErrorPartialBinding errorBinding,
      View divider, LinearLayout container, TextView label, ConstraintLayout contentLayout,
      ItemMyDoctorRowBinding sixthRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRow = firstRow;
    this.fifthRow = fifthRow;
    this.fourthRow = fourthRow;
    this.secondRow = secondRow;
    this.sixthRow = sixthRow;
    this.thirdRow = thirdRow;
    this.titleText = titleText;
    this.errorBinding = errorBinding;
    this.divider = divider;
    this.container = container;
    this.label = label;
    this.contentLayout = contentLayout;
  }
}
