package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;

/**
 * The settings shown before login: the language row and the save button.
 */
public final class ActivityPublicAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValueSelectorView languageItem;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button unpairButton;

  private ActivityPublicAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull ValueSelectorView languageItem, @NonNull Button saveButton, @NonNull Button unpairButton) {
    this.rootView = rootView;
    this.languageItem = languageItem;
    this.saveButton = saveButton;
    this.unpairButton = unpairButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicAppSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.language_item;
      ValueSelectorView languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.unpair_button;
      Button unpairButton = ViewBindings.findChildViewById(rootView, id);
      if (unpairButton == null) {
        break missingId;
      }

      return new ActivityPublicAppSettingsBinding((LinearLayout) rootView, languageItem, saveButton, unpairButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
