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

/**
 * The document scan screen (layout activity_id_scan): the scan state's label and the skip hint.
 */
public final class ActivityIdScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanState;

  @NonNull
  public final ViewBinding skipHint;

  private ActivityIdScanBinding(@NonNull LinearLayout rootView, @NonNull TextView scanState,
      @NonNull View skipHint) {
    this.rootView = rootView;
    this.scanState = scanState;
    this.skipHint = () -> skipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_id_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scan_state;
      TextView scanState = ViewBindings.findChildViewById(rootView, id);
      if (scanState == null) {
        break missingId;
      }

      id = R.id.skip_hint;
      View skipHint = ViewBindings.findChildViewById(rootView, id);
      if (skipHint == null) {
        break missingId;
      }

      return new ActivityIdScanBinding((LinearLayout) rootView, scanState, skipHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
