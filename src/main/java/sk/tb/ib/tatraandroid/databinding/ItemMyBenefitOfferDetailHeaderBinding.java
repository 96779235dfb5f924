/*
 * Declares final, public references to the twenty child views of a header item on top of
 * ViewDataBinding. Among them are an AppCompatButton, several LinearLayout rows and a
 * TatraProgressView. The abstract class only stores what its constructor receives. The Impl
 * subclass finds the views by id and decides which slot feeds which field, and callers then read
 * the fields directly.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.graph.TatraProgressView;

public abstract class ItemMyBenefitOfferDetailHeaderBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * Typed as plain View, so any widget type placed at that id fits this field.
   */
  public final View divider;

  public final ImageView icon;

  public final TextView badgeText;

  public final TextView badgeLabel;

  public final LinearLayout progressRow;

  public final TextView progressLabel;

  public final TextView progressValue;

  /**
   * The Impl casts slot 16 to this custom class, so the layout must use a TatraProgressView at
   * that id or construction fails.
   */
  public final TatraProgressView progressView;

  public final LinearLayout statusRow;

  public final TextView statusLabel;

  public final TextView statusValue;

  public final LinearLayout footerRow;

  public final TextView footerLabel;

  public final TextView footerValue;

  public final TextView footerNote;

  /**
   * Parameters are matched by position, and many share the TextView or LinearLayout type.
   * Reordering them here or in the Impl call would still compile but pair views with the wrong
   * fields.
   */
  protected ItemMyBenefitOfferDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, LinearLayout headerLayout,
      TextView titleText, TextView subtitleText, TextView valueText, View divider, ImageView icon,
      TextView badgeText, TextView badgeLabel, LinearLayout progressRow, TextView progressLabel,
      TextView progressValue, TatraProgressView progressView, LinearLayout statusRow,
      TextView statusLabel, TextView statusValue, LinearLayout footerRow, TextView footerLabel,
      TextView footerValue, TextView footerNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.divider = divider;
    this.icon = icon;
    this.badgeText = badgeText;
    this.badgeLabel = badgeLabel;
    this.progressRow = progressRow;
    this.progressLabel = progressLabel;
    this.progressValue = progressValue;
    this.progressView = progressView;
    this.statusRow = statusRow;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.footerRow = footerRow;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
  }
}
