/*
 * Wraps a FrameLayout root in a ViewBinding that holds no child references. inflate builds the
 * view unattached so that it gets the layout's own root, then adds it to parent by hand when
 * attachToParent is true, so parent must be non-null in that case. Finally it hands the view to
 * bind.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.R;

public final class ItemMultichoiceDialogBinding implements ViewBinding {
  private FrameLayout rootView;

  private ItemMultichoiceDialogBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemMultichoiceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multichoice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // The layout's views carry no ids that the binding looks up: it holds the root alone.
  public static ItemMultichoiceDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    return new ItemMultichoiceDialogBinding((FrameLayout) rootView);
  }
}
