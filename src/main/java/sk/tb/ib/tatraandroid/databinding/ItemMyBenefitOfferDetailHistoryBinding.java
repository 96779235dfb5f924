/*
 * Gives typed access to a LinearLayout item and its five TextView children. inflate builds the
 * view from a layout resource without attaching it, adds it to parent only when asked, then hands
 * it to bind. bind looks up the five children by id in order, and either returns a filled binding
 * or throws naming the first missing id. All references are final and fixed at construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class ItemMyBenefitOfferDetailHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  private ItemMyBenefitOfferDetailHistoryBinding(LinearLayout root,
      TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText) {
    this.rootView = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMyBenefitOfferDetailHistoryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated view itself rather
    // than parent. Attaching is done by hand below.
    View root = inflater.inflate(2131559050, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind checks the new view for every required child, so a layout lacking one fails here.
    return bind(root);
  }

  public static ItemMyBenefitOfferDetailHistoryBinding bind(View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Each lookup runs only after the previous one succeeded. If several children are absent,
      // only the first in this order is reported.
      id = 2131363092;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363093;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131363094;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363095;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131363096;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A different root type throws ClassCastException even
      // after all five children were found.
      return new ItemMyBenefitOfferDetailHistoryBinding((LinearLayout) rootView, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    // id still holds the value set just before the failing lookup. getResourceName throws
    // Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from NativeReporter.decode followed by the missing resource name.
    throw new NullPointerException(NativeReporter.decode(682).concat(missingId));
  }
}
