/*
 * Binds a CampaignView tile by finding its image and title views, returning a binding that holds
 * them or throwing when one is missing.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.CampaignView;

import strings.NativeReporter;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final CampaignView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  private ItemCampaignBinding(@NonNull CampaignView rootView, @NonNull ImageView imageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CampaignView getRoot() {
    return rootView;
  }

  /**
   * Searches for the image view first, then the title. The first missing id is the one named in
   * the NullPointerException, through its resource name appended to NativeReporter's string.
   */
  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363535;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131365638;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a CampaignView.
      return new ItemCampaignBinding((CampaignView) rootView, imageView, titleView);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(23725).concat(missingId2));
  }

}
