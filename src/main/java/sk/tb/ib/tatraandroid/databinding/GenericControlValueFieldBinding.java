/*
 * Binds a row made of a RowHolderLayout root with a label TextView and a value TextView. bind
 * finds both children by id in that order and builds the binding. If a child is missing, it throws
 * a NullPointerException naming the first id not found.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class GenericControlValueFieldBinding implements ViewBinding {
  @NonNull
  private final RowHolderLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private GenericControlValueFieldBinding(@NonNull RowHolderLayout rootView,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RowHolderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericControlValueFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The label is checked first, so when both children are missing the exception names label
      // rather than value.
      id = R.id.label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Casting the root to RowHolderLayout makes any other root type fail with
      // ClassCastException, even after both lookups succeed.
      return new GenericControlValueFieldBinding((RowHolderLayout) rootView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.lookup(27578).concat(missingId));
  }
}
