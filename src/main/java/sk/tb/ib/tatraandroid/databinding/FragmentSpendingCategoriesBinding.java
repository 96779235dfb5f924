/*
 * Binds the R.layout.fragment_spending_categories tree: a FrameLayout root holding one
 * SingleChoiceListView. inflate builds the tree unattached, adds it to the parent when asked, then
 * calls bind. bind throws a NullPointerException naming the id when the list is absent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.SingleChoiceListView;

import strings.NativeReporter;

public final class FragmentSpendingCategoriesBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final SingleChoiceListView list;

  private FragmentSpendingCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull SingleChoiceListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spending_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpendingCategoriesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // The lookup uses the framework id android.R.id.list rather than an app id, so the layout
      // must declare the list with the android: id prefix.
      SingleChoiceListView list = ViewBindings.findChildViewById(rootView, android.R.id.list);
      if (list == null) {
        id = android.R.id.list;
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentSpendingCategoriesBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from NativeReporter.get followed by the full resource name of the
    // missing id.
    throw new NullPointerException(NativeReporter.get(59320).concat(missingId));
  }
}
