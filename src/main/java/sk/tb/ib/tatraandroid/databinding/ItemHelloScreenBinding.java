/*
 * Binds a HelloScreenItemView to an icon, a nested ConstraintLayout and a title text view found by
 * id. bind checks icon_view, layout and hello_title_text in that order, returning the binding only
 * when all three are present and otherwise throwing a NullPointerException with the first missing
 * id's resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.hello.HelloScreenItemView;

import strings.NativeReporter;

public final class ItemHelloScreenBinding implements ViewBinding {
  @NonNull
  private final HelloScreenItemView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  private ItemHelloScreenBinding(@NonNull HelloScreenItemView rootView,
      @NonNull ImageView iconView, @NonNull ConstraintLayout layout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public HelloScreenItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelloScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout;
      // layout must be a ConstraintLayout below the root; findChildViewById does not match the
      // root itself, so the root cannot fill this field.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.hello_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a HelloScreenItemView.
      return new ItemHelloScreenBinding((HelloScreenItemView) rootView, iconView, layout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.text(34391).concat(missingId));
  }
}
