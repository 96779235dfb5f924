/*
 * Gives typed access to a ConstraintLayout item holding two ImageViews, three TextViews and a
 * divider. inflate creates the view from its layout resource, attaches it to parent only on
 * request, and passes it to bind. bind resolves the six children by id in a fixed order. The first
 * absent child stops the lookup and causes a NullPointerException naming its resource; otherwise
 * all six references are stored once in the private constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

import strings.NativeReporter;

public final class ItemMyBenefitOfferDetailShopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Typed as plain View, so any widget at that id satisfies the lookup.
   */
  public final View divider;

  public final ImageView pin;

  public final TextView title;

  private ItemMyBenefitOfferDetailShopBinding(ConstraintLayout root,
      ImageView icon, TextView primaryText, TextView secondaryText,
      View divider, ImageView pin, TextView title) {
    this.rootView = root;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.pin = pin;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMyBenefitOfferDetailShopBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated view is returned as root. Any attaching happens in
    // the next step.
    View root = inflater.inflate(2131559051, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: icon, primaryText, secondaryText, divider, pin, title. The first
   * null result decides which id the exception names.
   */
  public static ItemMyBenefitOfferDetailShopBinding bind(View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = 2131362099;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362880;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362931;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131362935;
      // The local variable is a plain View, so the lookup accepts any view type here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // pin and title take their ids from library R classes, while the others use numeric ids. The
      // lookup and the error reporting treat both kinds the same.
      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = androidx.core.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ItemMyBenefitOfferDetailShopBinding((ConstraintLayout) rootView, icon, primaryText,
          secondaryText, divider, pin, title);
    }
    // id still holds the value of the failing lookup, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.decode(62700).concat(missingId));
  }
}
