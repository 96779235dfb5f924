/*
 * Wraps a banner layout rooted in a LinearLayout and exposes its icon, card, description and title
 * views. The static bind method looks each view up by id, in a fixed order, under the given root
 * and either returns a fully populated binding or throws if any view is absent. getRoot returns
 * the root the binding was built from.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class BenefitsBannerViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final CardView card;

  public final TextView description;

  public final TextView title;

  /**
   * Private, so instances come only from bind, which checks that every view was found first.
   */
  private BenefitsBannerViewBinding(LinearLayout rootView, ImageView icon,
      CardView card, TextView description, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.card = card;
    this.description = description;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BenefitsBannerViewBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it names the missing view.
    int id;
    // Each failed lookup leaves the labeled block with id still set; only when all four are found
    // does the method return normally.
    missingId: {
      id = 2131362099;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362242;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131362880;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The title id is taken from the library R class, unlike the numeric ids above.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing any other view type fails here with a
      // ClassCastException.
      return new BenefitsBannerViewBinding((LinearLayout) rootView, icon, card, description,
          title);
    }
    // Turns the missing id into its resource name, so the message names the view; for example, a
    // missing card reports the card id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(19751).concat(missingId));
  }
}
