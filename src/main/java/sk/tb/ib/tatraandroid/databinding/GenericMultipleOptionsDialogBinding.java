/*
 * Binds the generic_multiple_options_dialog layout. inflate creates its LinearLayout root and
 * hands it to bind, which looks up a separator, message text, options container and title text by
 * id, in that order. Each id is recorded before its lookup, so a missing child raises a
 * NullPointerException naming that id. Otherwise all four views become final fields beside the
 * root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class GenericMultipleOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView titleText;

  private GenericMultipleOptionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View separator, @NonNull TextView messageText,
      @NonNull LinearLayout optionsContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.separator = separator;
    this.messageText = messageText;
    this.optionsContainer = optionsContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMultipleOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMultipleOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_multiple_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMultipleOptionsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The message and title ids come from the R classes of the lottie and androidx.core
      // libraries rather than the app's own R, so the layout's views must carry those shared ids
      // for the lookups to succeed.
      id = com.airbnb.lottie.R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = androidx.core.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GenericMultipleOptionsDialogBinding((LinearLayout) rootView, separator,
          messageText, optionsContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the missing id's resource name to the looked-up text. For example, a missing options
    // container gives a message ending in the full resource name that contains optionsContainer.
    throw new NullPointerException(NativeReporter.lookup(46400).concat(missingId));
  }
}
