/*
 * View binding for the deactivated carbon-footprint card: bind looks up a button, a title, an
 * image and a subtitle under the root, in that order, and wraps them with the root cast to
 * ConstraintLayout. The button and title use the same ids as in the activated card, so both
 * layouts expose matching views; each is searched only inside its own root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import strings.NativeReporter;

public final class CarbonFootprintWidgetDeactivatedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final TextView titleText;

  public final ImageView imageView;

  public final TextView subtitleText;

  private CarbonFootprintWidgetDeactivatedBinding(ConstraintLayout rootView,
      AppCompatButton button, TextView titleText, ImageView imageView,
      TextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CarbonFootprintWidgetDeactivatedBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362380;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362880;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The image id comes from the library R class imported above, not from the app's own numeric
      // ids.
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The subtitle is found by the title id from androidx.core.R, while titleText uses a
      // different numeric id.
      id = androidx.core.R.id.title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CarbonFootprintWidgetDeactivatedBinding((ConstraintLayout) rootView, button,
          titleText, imageView, subtitleText);
    }
    // Only the first missing view is reported; once the block breaks, later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(2089).concat(missingId));
  }
}
