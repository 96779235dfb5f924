/*
 * Binds a PayerTwoLineView root to the platform text1 and text2 children, exposing them as
 * primaryText and secondaryText. bind checks both ids in order and throws NullPointerException
 * naming the first one absent.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.PayerTwoLineView;

import strings.NativeReporter;

public final class ItemPayerTwolineviewBinding implements ViewBinding {
   private final PayerTwoLineView rootView;

   public final TextView primaryText;

   public final TextView secondaryText;

   private ItemPayerTwolineviewBinding(PayerTwoLineView rootView,
       TextView primaryText, TextView secondaryText) {
      this.rootView = rootView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   public PayerTwoLineView getRoot() {
      return rootView;
   }

   public static ItemPayerTwolineviewBinding bind(View rootView) {
      int id;
      missingId: {
        // These ids come from android.R rather than the app's R, so the layout's views must use
        // the framework ids text1 and text2.
        id = android.R.id.text1;
        TextView primaryText = ViewBindings.findChildViewById(rootView, android.R.id.text1);
        if (primaryText == null) {
          break missingId;
        }

        id = android.R.id.text2;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, android.R.id.text2);
        if (secondaryText == null) {
          break missingId;
        }

        return new ItemPayerTwolineviewBinding((PayerTwoLineView) rootView, primaryText,
            secondaryText);
      }
      // getResourceName gives the package-qualified name, such as android:id/text2 when only the
      // second view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeReporter.get(11709).concat(missingId));
   }
}
