/*
 * Binds a PhoneCountryCodeItemView root to its codeText and countryNameText children. bind
 * searches for them in that order, keeping the current id so the message names the first one
 * missing. When both are found, it builds the binding with the root cast to the item view type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.item.PhoneCountryCodeItemView;

import strings.NativeReporter;

public final class ItemPhoneCountryCodeBinding implements ViewBinding {
   private final PhoneCountryCodeItemView rootView;

   public final TextView codeText;

   public final TextView countryNameText;

   private ItemPhoneCountryCodeBinding(PhoneCountryCodeItemView rootView,
       TextView codeText, TextView countryNameText) {
      this.rootView = rootView;
      this.codeText = codeText;
      this.countryNameText = countryNameText;
   }

   @Override
   public PhoneCountryCodeItemView getRoot() {
      return rootView;
   }

   public static ItemPhoneCountryCodeBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.codeText;
        TextView codeText = ViewBindings.findChildViewById(rootView, R.id.codeText);
        if (codeText == null) {
          break missingId;
        }

        // id is updated before each lookup. If codeText were missing, the break would leave
        // R.id.codeText in id and countryNameText would not be searched.
        id = R.id.countryNameText;
        TextView countryNameText = ViewBindings.findChildViewById(rootView, R.id.countryNameText);
        if (countryNameText == null) {
          break missingId;
        }

        return new ItemPhoneCountryCodeBinding((PhoneCountryCodeItemView) rootView, codeText,
            countryNameText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeReporter.get(53971).concat(missingId));
   }
}
