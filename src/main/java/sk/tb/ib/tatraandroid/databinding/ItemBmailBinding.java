/*
 * Binds a BMailItemView row by finding nine child views (three row holders, an icon, a divider and
 * four text views) and keeping them as final public fields. The constructor is private, so bind
 * builds every instance: it looks the views up one by one and either returns a complete binding or
 * throws.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.settings.bmail.BMailItemView;

import strings.NativeReporter;

public final class ItemBmailBinding implements ViewBinding {
  @NonNull
  private final BMailItemView rootView;

  @NonNull
  public final RowHolderLayout firstRow;

  @NonNull
  public final RowHolderLayout secondRow;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RowHolderLayout thirdRow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView valueView;

  private ItemBmailBinding(@NonNull BMailItemView rootView, @NonNull RowHolderLayout firstRow,
      @NonNull RowHolderLayout secondRow, @NonNull ImageView iconView,
      @NonNull RowHolderLayout thirdRow, @NonNull View divider, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.iconView = iconView;
    this.thirdRow = thirdRow;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public BMailItemView getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so when a view is missing and the block is left, id
   * names exactly that view. Example: if firstRow and secondRow are found but iconView is not, the
   * search stops at the third id and later views are never looked up. getResourceName turns that
   * id into the name appended to NativeReporter's string in the NullPointerException.
   */
  @NonNull
  public static ItemBmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363381;
      RowHolderLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363382;
      RowHolderLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363534;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131364789;
      RowHolderLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131365460;
      // Looked up as a plain View, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131365543;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131365544;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131365545;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131365546;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // A root that is not a BMailItemView fails this cast with ClassCastException.
      return new ItemBmailBinding((BMailItemView) rootView, firstRow, secondRow, iconView, thirdRow,
          divider, titleView, subtitleView, dateView, valueView);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(2853).concat(missingId2));
  }

}
