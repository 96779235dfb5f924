/*
 * View binding for the activated benefit section of the card detail screen. bind resolves ten
 * views under a ConstraintLayout root: icons and titles for two rows, an amount field with its own
 * icons, and two inner layouts. It then passes them to the private constructor. The root is also
 * exposed as contentLayout, so both fields point at the same object, and lookups stop at the first
 * missing id, which is reported by name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;

import strings.NativeReporter;

public final class CardDetailMyBenefitActivatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView icon1;

  public final TextView title1;

  public final ImageView icon2;

  public final TextView title2;

  public final ConstraintLayout layout1;

  public final ImageView icon3;

  /**
   * The view at this id must be an AmountCurrencyTextView, or the assignment in bind fails with
   * ClassCastException.
   */
  public final AmountCurrencyTextView amountText;

  public final ImageView icon4;

  public final TextView title3;

  public final ConstraintLayout layout2;

  private CardDetailMyBenefitActivatedBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView icon1, TextView title1,
      ImageView icon2, TextView title2, ConstraintLayout layout1,
      ImageView icon3, AmountCurrencyTextView amountText,
      ImageView icon4, TextView title3, ConstraintLayout layout2) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon1 = icon1;
    this.title1 = title1;
    this.icon2 = icon2;
    this.title2 = title2;
    this.layout1 = layout1;
    this.icon3 = icon3;
    this.amountText = amountText;
    this.icon4 = icon4;
    this.title3 = title3;
    this.layout2 = layout2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardDetailMyBenefitActivatedBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once instead of reporting a missing id.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Ids are checked in the order below; when several views are absent, only the first of them
      // is reported.
      id = 2131364339;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131364341;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = 2131364343;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131364345;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = 2131364346;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131364892;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131364894;
      AmountCurrencyTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131364897;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = 2131364901;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = 2131364902;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same instance already held in contentLayout.
      return new CardDetailMyBenefitActivatedBinding((ConstraintLayout) rootView, contentLayout,
          icon1, title1, icon2, title2, layout1, icon3, amountText, icon4, title3, layout2);
    }
    // id holds whichever lookup broke the block; for example, it is 2131364346 if both icons and
    // titles were found but the first inner layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(12387).concat(missingId));
  }
}
