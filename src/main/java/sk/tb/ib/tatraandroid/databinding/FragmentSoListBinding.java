/*
 * Wraps a view tree inflated from R.layout.fragment_so_list in typed fields. inflate builds the
 * tree unattached, adds it to the parent itself when asked, then hands the root to bind. bind
 * looks up the account selector include and the list layout by id and wraps the include in its own
 * nested binding. It throws a NullPointerException naming the first id it cannot find, and it
 * requires the root to be a LinearLayout because it casts it.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class FragmentSoListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final IncludeAccountSelectorBinding accountSelector;

  @NonNull public final LinearLayout listLayout;

  private FragmentSoListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAccountSelectorBinding accountSelector,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.listLayout = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_so_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoListBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      View accountSelector;
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.accountSelector;
      accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }
      // The found view is the include's root; the field keeps the nested binding built from it,
      // not the view.
      IncludeAccountSelectorBinding binding_accountSelector = IncludeAccountSelectorBinding.bind(accountSelector);

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      return new FragmentSoListBinding((LinearLayout) rootView, binding_accountSelector, listLayout);
    }
    // getResourceName turns the failing integer id into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(54191).concat(missingId));
  }
}
