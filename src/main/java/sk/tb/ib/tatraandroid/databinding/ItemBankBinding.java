/*
 * Binds a BankItem row by looking up its two child TextViews under the platform ids
 * android.R.id.text1 and text2 and keeping them as title and subtitle.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.BankItem;

import strings.NativeReporter;

public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final BankItem rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private ItemBankBinding(@NonNull BankItem rootView, @NonNull TextView title,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public BankItem getRoot() {
    return rootView;
  }

  /**
   * Checks each id in turn and leaves the labelled block at the first missing view, with id still
   * holding that view's id. Its resource name is appended to NativeReporter's string in the thrown
   * NullPointerException. A root that is not a BankItem fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.text1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemBankBinding((BankItem) rootView, title, subtitle);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(2934).concat(missingId2));
  }

}
