/*
 * Binds an already inflated tree with a RelativeLayout root to seven typed descendants. Only bind
 * is offered, so the caller inflates the layout itself. bind looks up each id in field order and
 * stops at the first one absent, throwing a NullPointerException that names it. Once construction
 * succeeds, every field is non-null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public final class FragmentSpendingMovementSplitBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the RelativeLayout type rather than
   * plain View.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout topLayout;

  @NonNull public final AppCompatButton actionButton;

  @NonNull public final LinearLayout middleLayout;

  @NonNull public final ScrollView scrollView;

  @NonNull public final LinearLayout bottomLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView valueText;

  private FragmentSpendingMovementSplitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull AppCompatButton actionButton,
      @NonNull LinearLayout middleLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.actionButton = actionButton;
    this.middleLayout = middleLayout;
    this.scrollView = scrollView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpendingMovementSplitBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches each child's subtree but not rootView itself, so a
      // match may sit at any depth below the root.
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, R.id.topLayout);
      if (topLayout == null) {
        id = R.id.topLayout;
        break missingId;
      }
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
      if (actionButton == null) {
        id = R.id.actionButton;
        break missingId;
      }
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, R.id.middleLayout);
      if (middleLayout == null) {
        id = R.id.middleLayout;
        break missingId;
      }
      // For example, if topLayout, actionButton and middleLayout exist but scrollView does not, id
      // holds R.id.scrollView at the break, and the remaining views are never looked up.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
      if (bottomLayout == null) {
        id = R.id.bottomLayout;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
      if (valueText == null) {
        id = R.id.valueText;
        break missingId;
      }
      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException, even after all lookups succeed.
      return new FragmentSpendingMovementSplitBinding((RelativeLayout) rootView, topLayout,
          actionButton, middleLayout, scrollView, bottomLayout, titleText, valueText);
    }
    // The message joins the string from NativeReporter.get with the package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.get(41666).concat(missingId));
  }
}
