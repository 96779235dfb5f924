/*
 * Binds a layout rooted in a LinearLayout to its title text and a single-choice list. bind looks
 * up the two views in order and throws a NullPointerException naming the first missing one;
 * otherwise it wraps them together with the root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.SingleChoiceListView;

import strings.NativeReporter;

public final class FragmentExchangerateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  public final SingleChoiceListView choiceList;

  private FragmentExchangerateBinding(LinearLayout rootView,
      TextView titleText, SingleChoiceListView choiceList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.choiceList = choiceList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentExchangerateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the view is attached afterwards
    // when attachToParent is true.
    View root = inflater.inflate(2131558783, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExchangerateBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = 2131363207;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list is found by the platform id android.R.id.list rather than an app-defined one, so
      // the layout must give it that id.
      id = android.R.id.list;
      SingleChoiceListView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      return new FragmentExchangerateBinding((LinearLayout) rootView, titleText, choiceList);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(40207).concat(missingId));
  }
}
