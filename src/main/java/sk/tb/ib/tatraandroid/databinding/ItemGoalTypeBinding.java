/*
 * Binds a GoalTypeItemView to an icon and two text views found under goal_type_icon,
 * goal_type_title and goal_type_subtitle. bind looks them up in that order and builds the binding
 * only if all three exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.item.GoalTypeItemView;

import strings.NativeReporter;

public final class ItemGoalTypeBinding implements ViewBinding {
  @NonNull
  private final GoalTypeItemView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ItemGoalTypeBinding(@NonNull GoalTypeItemView rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public GoalTypeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failed id here.
    int id;
    missingId: {
      id = R.id.goal_type_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.goal_type_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.goal_type_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a GoalTypeItemView.
      return new ItemGoalTypeBinding((GoalTypeItemView) rootView, iconView, titleText, subtitleText);
    }
    // Example: if goal_type_title is missing, iconView is found, the search breaks, and the
    // message ends with the resource name of goal_type_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.text(60203).concat(missingId));
  }
}
