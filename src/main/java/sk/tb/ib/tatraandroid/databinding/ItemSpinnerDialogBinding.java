/*
 * Wraps the spinner dialog item layout, whose root is a single TextView, behind the ViewBinding
 * interface; inflate creates the view and bind wraps an existing one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;

public final class ItemSpinnerDialogBinding implements ViewBinding {
  private TextView rootView;

  private ItemSpinnerDialogBinding(TextView rootView) {
    this.rootView = rootView;
  }
  @Override
  public TextView getRoot() {
    return this.rootView;
  }

  public static ItemSpinnerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies the parent's layout parameters without
    // adding the view. The next line adds it only when asked, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // The layout's views carry no ids that the binding looks up: it holds the root alone.
  public static ItemSpinnerDialogBinding bind(View rootView) {
    // A null root fails fast with a NullPointerException naming rootView; a root that is not a
    // TextView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSpinnerDialogBinding((TextView) rootView);
  }
}
