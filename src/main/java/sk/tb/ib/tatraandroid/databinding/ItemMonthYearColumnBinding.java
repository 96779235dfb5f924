/*
 * Binds a column layout whose FrameLayout root holds one MonthYearItemView. inflate builds the
 * view tree and delegates to bind, which finds the child by id. bind then either wraps both views
 * or throws NullPointerException carrying the child's resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.MonthYearItemView;

import strings.NativeReporter;

public final class ItemMonthYearColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MonthYearItemView monthYearView;

  private ItemMonthYearColumnBinding(@NonNull FrameLayout rootView,
      @NonNull MonthYearItemView monthYearView) {
    this.rootView = rootView;
    this.monthYearView = monthYearView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthYearColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while the parent
    // still supplies layout parameters. Attaching is done by hand just below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_month_year_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthYearColumnBinding bind(@NonNull View rootView) {
    // Looks up the child view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = 2131364144;
      MonthYearItemView monthYearView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearView == null) {
        break missingId;
      }

      return new ItemMonthYearColumnBinding((FrameLayout) rootView, monthYearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.lookup(1848).concat(missingId));
  }
}
