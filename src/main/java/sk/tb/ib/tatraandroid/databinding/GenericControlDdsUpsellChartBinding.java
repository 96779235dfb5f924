/*
 * Looks up a LinearLayout root's four child views by id and wraps them in a holder with public
 * final fields. bind checks the children one at a time and stores each id before looking it up, so
 * on a miss the labeled block exits with id naming the missing view. That id is turned into a
 * resource name and thrown inside a NullPointerException. The root itself is cast, not checked, so
 * a root of another type fails with ClassCastException.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.graph.DdsUpsellChartView;

import strings.NativeReporter;

public final class GenericControlDdsUpsellChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DdsUpsellChartView chartView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Private, so bind is the only way to build one, and every field it sets is non-null.
   */
  private GenericControlDdsUpsellChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull DdsUpsellChartView chartView,
      @NonNull TextView titleView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.layout = layout;
    this.chartView = chartView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericControlDdsUpsellChartBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131362824;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362825;
      DdsUpsellChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131365532;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131365728;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new GenericControlDdsUpsellChartBinding((LinearLayout) rootView, layout, chartView,
          titleView, valueView);
    }
    // Reached only through break, with id still holding the id of the failed lookup, for example
    // 2131362825 when chartView was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(9671).concat(missingId));
  }
}
