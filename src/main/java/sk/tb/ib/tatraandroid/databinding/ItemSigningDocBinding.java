/*
 * Finds the five child views of a signing document row (title, description, icon, date and status)
 * and holds them with the root. bind looks them up by id in that fixed order. It either returns a
 * binding with every field non-null or throws on the first view it cannot find.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.item.SigningDocItemView;

import strings.NativeReporter;

public final class ItemSigningDocBinding implements ViewBinding {
  
  private final SigningDocItemView root;
  
  public final TextView title;
  
  public final TatraFormattedTextView description;
  
  public final ImageView icon;
  
  public final TextView date;
  
  public final TextView status;
  
  private ItemSigningDocBinding(SigningDocItemView root, TextView title,
      TatraFormattedTextView description, ImageView icon, TextView date,
      TextView status) {
    this.root = root;
    this.title = title;
    this.description = description;
    this.icon = icon;
    this.date = date;
    this.status = status;
  }

  @Override
  public SigningDocItemView getRoot() {
    return root;
  }

  public static ItemSigningDocBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so the break leaves id naming the view that failed, and the
    // later lookups are skipped. For example, if title, description and icon resolve but date does
    // not, id holds the fourth value.
    missingId: {
      id = 2131362945;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362946;
      TatraFormattedTextView description = (TatraFormattedTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362947;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362948;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131362949;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must be a SigningDocItemView; otherwise this cast throws ClassCastException.
      return new ItemSigningDocBinding((SigningDocItemView) rootView, title, description, icon, date,
          status);
    }
    // getResourceName turns the failing id into its resource name, which is appended to the
    // NativeReporter.getString message to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(32270).concat(missingId));
  }
}
