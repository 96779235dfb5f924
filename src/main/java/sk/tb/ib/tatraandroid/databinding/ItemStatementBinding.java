/*
 * Declares the views of the statement item layout: header, amount and date RowHolderLayout rows
 * with their texts, an icon, a description text, and top and bottom dividers. A subclass
 * constructor supplies each view once, and the fields are final and public so callers use them
 * directly. inflate and inflateWithComponent pass layout 2131559113 to
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

public abstract class ItemStatementBinding extends ViewDataBinding {
  protected ItemStatementBinding(Object component, View root, int localFieldCount,
      final RowHolderLayout headerRow, TextView headerText, final RowHolderLayout amountRow,
      TextView amountText, final ImageView iconView, final RowHolderLayout dateRow,
      final TextView dateText, final TextView descriptionText, final View topDivider,
      final View bottomDivider) {
    // localFieldCount sizes the base class's table of observed fields; the views themselves are
    // only stored.
    super(component, root, localFieldCount);
    this.headerRow = headerRow;
    this.headerText = headerText;
    this.amountRow = amountRow;
    this.amountText = amountText;
    this.iconView = iconView;
    this.dateRow = dateRow;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
  // fields
  public final RowHolderLayout headerRow;

  public final TextView headerText;

  public final RowHolderLayout amountRow;

  public final TextView amountText;

  public final ImageView iconView;

  public final RowHolderLayout dateRow;

  public final TextView dateText;

  public final TextView descriptionText;

  public final View topDivider;

  public final View bottomDivider;
  // static methods
  public static ItemStatementBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to inflateWithComponent with DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemStatementBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return (ItemStatementBinding) ViewDataBinding.inflateInternal(inflater, 2131559113, root, attachToRoot, component);
  }
}
