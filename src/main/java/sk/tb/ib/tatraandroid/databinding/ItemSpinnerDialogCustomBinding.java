/*
 * Binds a SpinnerDialogCustomItemView root and its two child TextViews, which carry the platform
 * ids text1 and text2. bind looks the children up in order and returns a binding only if both
 * exist; otherwise it throws an exception naming the first id that is missing.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.SpinnerDialogCustomItemView;

import strings.NativeReporter;

public final class ItemSpinnerDialogCustomBinding implements ViewBinding {
  private final SpinnerDialogCustomItemView rootView;
  // views
  public final TextView primaryText;

  public final TextView secondaryText;

  private ItemSpinnerDialogCustomBinding(SpinnerDialogCustomItemView rootView,
      TextView primaryText, TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
  // methods
  @Override
  public SpinnerDialogCustomItemView getRoot() {
    return this.rootView;
  }
  // static methods
  public static ItemSpinnerDialogCustomBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Breaking out of this labelled block skips the return and lands on the error path below.
    missingId: {
      id = android.R.id.text1;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = android.R.id.text2;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a
      // SpinnerDialogCustomItemView.
      return new ItemSpinnerDialogCustomBinding((SpinnerDialogCustomItemView) rootView, primaryText,
          secondaryText);
    }
    // getResourceName gives the id's full resource name; for example, when text2 is missing the
    // message ends with android:id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(5677).concat(missingId));
  }
}
