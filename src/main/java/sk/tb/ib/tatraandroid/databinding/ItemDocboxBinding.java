/*
 * Holds a DocboxItemView with date, icon, subtitle and title children. bind looks up all four by
 * resource ID and returns the binding, or throws a NullPointerException naming the first one that
 * is missing.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.DocboxItemView;

import strings.E;

public final class ItemDocboxBinding implements ViewBinding {
  @NonNull
  private final DocboxItemView rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ItemDocboxBinding(@NonNull DocboxItemView rootView, @NonNull TextView dateText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public DocboxItemView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a DocboxItemView containing the four IDs. A wrong root type fails only at the
   * cast, after the lookups succeed.
   */
  @NonNull
  public static ItemDocboxBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // A null lookup breaks out with id still holding that child's ID. For example, a missing
    // iconImage means subtitleText and titleText are never looked up.
    missingId: {
      id = 2131362945;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = 2131362947;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = 2131362948;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = 2131362949;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // All four locals are non-null at this point, matching the @NonNull fields.
      return new ItemDocboxBinding((DocboxItemView) rootView, dateText, iconImage, subtitleText,
          titleText);
    }
    // The missing child's resource name completes the exception message after the fixed E.a
    // prefix.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(47645).concat(missingId$));
  }
}
