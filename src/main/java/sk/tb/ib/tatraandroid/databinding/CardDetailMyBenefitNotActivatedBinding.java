/*
 * View binding for the card detail benefit section when the benefit is not activated. bind finds a
 * button, title, subtitle and image under a ConstraintLayout root and also exposes that root as
 * contentLayout. Lookups run in order, and the first missing one ends the search, with its
 * resource name appended to the error message.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class CardDetailMyBenefitNotActivatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView imageView;

  /**
   * Refers to the root view itself, not a child; it is the same object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  private CardDetailMyBenefitNotActivatedBinding(ConstraintLayout rootView,
      AppCompatButton button, TextView titleText, TextView subtitleText,
      ImageView imageView, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardDetailMyBenefitNotActivatedBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131364241;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131364246;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364247;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131364250;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Unlike the activated variant, the root is cast only after every child was found, so a
      // missing child is reported before a wrong root type is detected.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new CardDetailMyBenefitNotActivatedBinding((ConstraintLayout) rootView, button,
          titleText, subtitleText, imageView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the resource name of the first absent view after a NativeReporter prefix string.
    throw new NullPointerException(NativeReporter.getString(13705).concat(missingId));
  }
}
