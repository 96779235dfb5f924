/*
 * Binds an activated benefit card whose CardView root holds two images, a divider and two text
 * views. Only bind is provided: it resolves the five children by id in field order and then casts
 * the root to CardView. Because the constructor is private, every instance comes from a bind call
 * that found all five children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class ItemMyBenefitDashboardActivatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView secondaryIconImage;

  private ItemMyBenefitDashboardActivatedBinding(@NonNull CardView rootView,
      @NonNull ImageView iconImage, @NonNull View divider, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull ImageView secondaryIconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
    this.secondaryIconImage = secondaryIconImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBenefitDashboardActivatedBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131362050;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362196;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362547;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362720;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The fifth lookup uses the id from androidx.core's R class; if that view is missing, the
      // thrown message names its resource.
      id = R.id.icon;
      ImageView secondaryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconImage == null) {
        break missingId;
      }

      // Every local is non-null at this point, as the NonNull fields require. The cast assumes the
      // root is a CardView.
      return new ItemMyBenefitDashboardActivatedBinding((CardView) rootView, iconImage, divider,
          titleText, valueText, secondaryIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException whose message joins the looked-up prefix to the missing view's
    // resource name, for example the divider's name when only that view is absent.
    throw new NullPointerException(NativeReporter.lookup(1541).concat(missingId));
  }
}
