/*
 * Holds a DialogLiveItem with a CheckBox and a FrameLayout container. bind looks up the two
 * children and wraps them, or throws a NullPointerException that names the first one it cannot
 * find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.DialogLiveItem;

import strings.E;

public final class ItemDialogliveCheckboxBinding implements ViewBinding {
  @NonNull
  private final DialogLiveItem rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  private ItemDialogliveCheckboxBinding(@NonNull DialogLiveItem rootView,
      @NonNull CheckBox checkBox, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
  }

  @Override
  @NonNull
  public DialogLiveItem getRoot() {
    return rootView;
  }

  /**
   * rootView must be a DialogLiveItem containing both children. The cast happens only after both
   * lookups succeed.
   */
  @NonNull
  public static ItemDialogliveCheckboxBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    missingId: {
      // The checkbox is found by the platform ID android.R.id.checkbox rather than an app ID, so
      // the layout must give it that framework ID.
      id = android.R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = 2131362903;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Both lookups succeeded, so checkBox and container are non-null.
      return new ItemDialogliveCheckboxBinding((DialogLiveItem) rootView, checkBox, container);
    }
    String missingId$ = rootView.getResources().getResourceName(id);
    // The resource name of the missing child is appended to the fixed E.a prefix.
    throw new NullPointerException(E.a(69839).concat(missingId$));
  }
}
