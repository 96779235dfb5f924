/*
 * Wraps a separator row whose root LinearLayout is the whole binding, with no child views to look
 * up.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import strings.NativeReporter;

public final class ItemSeparatorBinding implements ViewBinding {
  
  private final LinearLayout root;
  
  private ItemSeparatorBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemSeparatorBinding bind(View rootView) {
    // A null rootView throws NullPointerException with a message from NativeReporter.getString; a
    // root that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException(NativeReporter.getString(9585));
    }

    return new ItemSeparatorBinding((LinearLayout) rootView);
  }
}
