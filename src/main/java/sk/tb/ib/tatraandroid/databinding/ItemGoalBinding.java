/*
 * Binds a GoalItemView to twelve child views: a menu button, an icon, a constraint barrier, a
 * card, a progress view, two amount views, four text views and a divider. bind resolves them by id
 * in a fixed order and builds the binding only when every lookup succeeds; the first missing view
 * stops the search and produces a NullPointerException that carries its resource name. Once built,
 * the binding holds only final references, and getRoot returns the GoalItemView it was created
 * from.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;
import sk.tb.ib.tatraandroid.view.item.GoalItemView;

import strings.NativeReporter;

public final class ItemGoalBinding implements ViewBinding {
  @NonNull
  private final GoalItemView rootView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView iconView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views; it is looked up and kept
   * like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TatraProgressView progressView;

  @NonNull
  public final AmountCurrencyTextView currentAmountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AmountCurrencyTextView targetAmountText;

  @NonNull
  public final View divider;

  private ItemGoalBinding(@NonNull GoalItemView rootView, @NonNull ImageButton menuButton,
      @NonNull ImageView iconView, @NonNull Barrier barrier, @NonNull MaterialCardView cardView,
      @NonNull TatraProgressView progressView, @NonNull AmountCurrencyTextView currentAmountText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull AmountCurrencyTextView targetAmountText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.iconView = iconView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.progressView = progressView;
    this.currentAmountText = currentAmountText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.targetAmountText = targetAmountText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public GoalItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // iconView is resolved from R.id.tatra_icon, not from an id named after the field.
      id = R.id.tatra_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TatraProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // currentAmountText and targetAmountText must be AmountCurrencyTextView instances;
      // findChildViewById returns the view under the declared type, so a plain TextView under
      // these ids fails with ClassCastException rather than taking the error path.
      id = R.id.current_amount_text;
      AmountCurrencyTextView currentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (currentAmountText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.target_amount_text;
      AmountCurrencyTextView targetAmountText = ViewBindings.findChildViewById(rootView, id);
      if (targetAmountText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if it is not a GoalItemView.
      return new ItemGoalBinding((GoalItemView) rootView, menuButton, iconView, barrier, cardView,
          progressView, currentAmountText, titleText, subtitleText, dateText, statusText,
          targetAmountText, divider);
    }
    // When several views are absent only the first in lookup order is reported; for example, if
    // both card_view and divider are missing, the message names card_view because the search stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.text(8052).concat(missingId));
  }
}
