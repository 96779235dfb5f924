/*
 * Binds one row of generic_multiple_options_dialog_item. inflate creates the row's LinearLayout
 * root, optionally adds it to a parent, and passes it to bind. bind finds the separator and the
 * title text by id and keeps them as final fields. Only the three-argument inflate is declared, so
 * callers always pass a parent argument and an attach flag; the parent may be null only when the
 * flag is false.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class GenericMultipleOptionsDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  private GenericMultipleOptionsDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull View separator, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMultipleOptionsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_multiple_options_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMultipleOptionsDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The title id is taken from androidx.core's R class, the same id the dialog binding uses
      // for its own title.
      id = androidx.core.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GenericMultipleOptionsDialogItemBinding((LinearLayout) rootView, separator,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the looked-up text followed by the resource name of the first id not found.
    throw new NullPointerException(NativeReporter.lookup(12508).concat(missingId));
  }
}
