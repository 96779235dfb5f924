/*
 * Holds the title and subtitle text views of a two-line row as nullable public fields, set once by
 * the protected constructor for subclasses.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBenificiaryTwolineviewBinding extends ViewDataBinding {
  @Nullable
  public final TextView titleView;

  @Nullable
  public final TextView subtitleView;

  protected ItemBenificiaryTwolineviewBinding(Object object, View view,
      int bindingLocalFieldCount, TextView titleView, TextView subtitleView) {
    super(object, view, bindingLocalFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
