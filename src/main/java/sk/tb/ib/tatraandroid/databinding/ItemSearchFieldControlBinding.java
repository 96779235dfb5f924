/*
 * Looks up the three child views of a search field control row by id and wraps them, together with
 * the root, in an immutable holder. bind is the only way to build one. It either returns a
 * complete binding or throws, so every public field is non-null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.SearchFieldControlItemView;

import strings.NativeReporter;

public final class ItemSearchFieldControlBinding implements ViewBinding {
  
  private final SearchFieldControlItemView root;
  
  public final LinearLayout container;
  
  public final TextView titleText;
  
  public final View separator;
  
  private ItemSearchFieldControlBinding(SearchFieldControlItemView root,
      LinearLayout container, TextView titleText, View separator) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.separator = separator;
  }

  @Override
  public SearchFieldControlItemView getRoot() {
    return root;
  }

  public static ItemSearchFieldControlBinding bind(View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id on
    // the first view that was not found. For example, if the container resolves but the title does
    // not, id holds the second value.
    missingId: {
      id = 2131362681;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131365719;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131365816;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SearchFieldControlItemView.
      return new ItemSearchFieldControlBinding((SearchFieldControlItemView) rootView, container,
          titleText, separator);
    }
    // Reached only after a failed lookup; the exception message is the string from
    // NativeReporter.getString followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(33219).concat(missingId));
  }
}
