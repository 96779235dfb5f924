/*
 * Keeps direct references to a ConstraintLayout row and its four TextView children, so callers can
 * fill the row without repeated view lookups. The static bind method is the only way to build an
 * instance. It looks up each child by resource id in a fixed order, and either returns a complete
 * binding or throws. Every field is final and set once in the private constructor, so a binding
 * never switches to another view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class ItemMyBenefitMapShopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  private ItemMyBenefitMapShopBinding(ConstraintLayout root, TextView firstText,
      TextView secondText, TextView thirdText, TextView fourthText) {
    this.rootView = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all four children are found, so
   * a wrong root type fails with ClassCastException rather than the missing-view exception.
   */
  public static ItemMyBenefitMapShopBinding bind(View rootView) {
    // The first child view that cannot be found ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = 2131362039;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131362931;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131364262;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131364266;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so no field of the binding is
      // ever null.
      return new ItemMyBenefitMapShopBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, fourthText);
    }
    // id still holds the value assigned just before the lookup that returned null. getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by NativeReporter.decode with the missing resource name
    // appended.
    throw new NullPointerException(NativeReporter.decode(36133).concat(missingId));
  }
}
