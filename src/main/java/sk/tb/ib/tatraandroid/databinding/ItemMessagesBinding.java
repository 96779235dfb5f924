/*
 * Binds a message list item whose root is a MessageItemView, resolving a checkbox, a title, an
 * icon and a subtitle by view id in that order. Because the constructor is private, bind is the
 * only way to build an instance. It either returns a binding with all four views set or throws
 * NullPointerException.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.item.MessageItemView;

import strings.NativeReporter;

public final class ItemMessagesBinding implements ViewBinding {
  @NonNull
  private final MessageItemView rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  private ItemMessagesBinding(@NonNull MessageItemView rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets a failed lookup skip the constructor call while id still holds the
    // failing value. For example, a missing title leaves id at the second value assigned.
    missingId: {
      id = 2131362588;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131364096;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131364097;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131364098;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the root is a MessageItemView; any other root throws ClassCastException
      // even after all four children were found.
      return new ItemMessagesBinding((MessageItemView) rootView, checkBox, titleText, iconImage,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix from NativeReporter.lookup followed by the name from
    // getResourceName.
    throw new NullPointerException(NativeReporter.lookup(27702).concat(missingId));
  }

  @Override
  @NonNull
  public MessageItemView getRoot() {
    return rootView;
  }
}
