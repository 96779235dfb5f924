/*
 * Declares the view handles for the card movement picker screen and its static inflate entry
 * points. Two fields are child bindings, one for the empty state and one for loading. The other
 * five are views, including the list, search field and confirm button. The toolbar include has no
 * field in this class.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class ActivityCardMovementPickerBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final ConstraintLayout rootLayout;

  public final PartEmptyNewBinding emptyPart;

  public final PartLoadingErrorFullscreenBinding loadingPart;

  public final RecyclerListViewVB itemList;

  public final SearchView searchView;

  public final AppCompatButton confirmButton;

  /**
   * The subclass passes 2 as _localFieldCount, one for each observed child.
   */
  protected ActivityCardMovementPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, ConstraintLayout rootLayout,
      PartEmptyNewBinding emptyPart, PartLoadingErrorFullscreenBinding loadingPart,
      RecyclerListViewVB itemList, SearchView searchView, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.rootLayout = rootLayout;
    this.emptyPart = emptyPart;
    this.loadingPart = loadingPart;
    this.itemList = itemList;
    this.searchView = searchView;
    this.confirmButton = confirmButton;
  }

  /**
   * Delegates with the default binding component.
   */
  public static ActivityCardMovementPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardMovementPickerBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Returns a root with no parent, so the caller must attach it.
    return (ActivityCardMovementPickerBinding)inflateInternal(inflater, R.layout.activity_card_movement_picker, null, false, bindingComponent);
  }
}
