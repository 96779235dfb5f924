/*
 * Binds an ExchangeRateDashboardRowView to six child views looked up by id and keeps them, with
 * the root, in final fields. bind performs the lookups in a fixed order and builds the binding
 * only when every view is found; otherwise it throws with the name of the first id that was
 * missing. getRoot hands back the root under its concrete type.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.dashboard.exchangerates.ExchangeRateDashboardRowView;

import strings.NativeReporter;

public final class ItemExchangeDashboardRowBinding implements ViewBinding {
  @NonNull
  private final ExchangeRateDashboardRowView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView valueText;

  private ItemExchangeDashboardRowBinding(@NonNull ExchangeRateDashboardRowView rootView,
      @NonNull Guideline guideline, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ExchangeRateDashboardRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDashboardRowBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the children of rootView, so rootView itself never matches.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an ExchangeRateDashboardRowView.
      return new ItemExchangeDashboardRowBinding((ExchangeRateDashboardRowView) rootView, guideline,
          primaryText, secondaryText, primaryIcon, secondaryIcon, valueText);
    }
    // Example: if guideline is found but primary_text is not, id still holds R.id.primary_text,
    // and getResourceName turns it into a package:type/entry name appended to the NativeReporter
    // text in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.text(31496).concat(missingId));
  }
}
