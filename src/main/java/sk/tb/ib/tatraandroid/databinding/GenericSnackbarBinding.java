/*
 * Binds the generic_snackbar layout. inflate creates a LinearLayout root and passes it to bind,
 * which requires a MaterialCardView card, an ImageView icon and a title TextView, found by id in
 * that order. On success the three children and the root become final fields. If one is absent,
 * bind stops there and throws a NullPointerException carrying its resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class GenericSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private GenericSnackbarBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericSnackbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card;
      // findChildViewById is generic and its result is cast to the declared local type. A child of
      // the wrong type therefore throws ClassCastException at the lookup, not the
      // NullPointerException below.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The icon is found under the image id from lottie's R class and the title under
      // androidx.core's title id, so the layout's views must use those ids.
      id = com.airbnb.lottie.R.id.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = androidx.core.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new GenericSnackbarBinding((LinearLayout) rootView, card, icon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.lookup(22812).concat(missingId));
  }
}
