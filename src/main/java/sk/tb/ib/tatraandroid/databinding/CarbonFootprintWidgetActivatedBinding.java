/*
 * View binding for the activated carbon-footprint card: bind looks up a button, a title and a
 * value text under the given root and wraps them with the root cast to ConstraintLayout. Lookups
 * run in a fixed order inside a labeled block, so the first missing view ends the search and its
 * id drives the error message.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class CarbonFootprintWidgetActivatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final TextView titleText;

  public final TextView valueText;

  private CarbonFootprintWidgetActivatedBinding(ConstraintLayout rootView,
      AppCompatButton button, TextView titleText, TextView valueText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarbonFootprintWidgetActivatedBinding bind(View rootView) {
    // Holds the id of the last lookup attempted, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = 2131362380;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362880;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365782;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new CarbonFootprintWidgetActivatedBinding((ConstraintLayout) rootView, button,
          titleText, valueText);
    }
    // getResourceName turns the id into its resource name; the exception message is a
    // NativeReporter prefix string followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(7801).concat(missingId));
  }
}
