package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

/**
 * The settings options sheet: five rows, each opening one part of the settings.
 */
public final class BottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mobileBankingLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final LinearLayout invitationLayout;

  @NonNull
  public final LinearLayout aboutLayout;

  private BottomSheetOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mobileBankingLayout, @NonNull LinearLayout settingsLayout, @NonNull LinearLayout permissionsLayout, @NonNull LinearLayout invitationLayout, @NonNull LinearLayout aboutLayout) {
    this.rootView = rootView;
    this.mobileBankingLayout = mobileBankingLayout;
    this.settingsLayout = settingsLayout;
    this.permissionsLayout = permissionsLayout;
    this.invitationLayout = invitationLayout;
    this.aboutLayout = aboutLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mobile_banking_layout;
      LinearLayout mobileBankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileBankingLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.permissions_layout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.invitation_layout;
      LinearLayout invitationLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.about_layout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      return new BottomSheetOptionsBinding((LinearLayout) rootView, mobileBankingLayout, settingsLayout, permissionsLayout, invitationLayout, aboutLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
