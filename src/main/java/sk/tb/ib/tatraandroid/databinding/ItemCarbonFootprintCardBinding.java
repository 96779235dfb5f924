/*
 * Holds typed references to the eleven child views of a card layout, so callers reach them without
 * repeated lookups. inflate adds the layout's views straight into a required parent and then hands
 * that parent to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first absent id. None of the
 * eleven public view fields of a returned binding is null, and no field changes after
 * construction.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import strings.NativeReporter;

public final class ItemCarbonFootprintCardBinding implements ViewBinding {
  /**
   * The view the lookups started from; for bindings made by inflate this is the caller's parent,
   * not a view created by the inflation.
   */
  private final View rootView;

  public final MaterialCardView cardView;

  public final AppCompatImageView iconView;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final LinearLayout firstRow;

  public final TextView firstValueView;

  public final LinearLayout secondRow;

  public final TextView secondValueView;

  public final AppCompatImageView arrowIconView;

  public final ProgressBar progressBar;

  public final TextView footerTextView;

  /**
   * Private, so every instance comes through bind, which only calls this after all eleven views
   * were found.
   */
  private ItemCarbonFootprintCardBinding(View rootView, MaterialCardView cardView,
      AppCompatImageView iconView, ConstraintLayout contentLayout,
      TextView titleView, LinearLayout firstRow,
      TextView firstValueView, LinearLayout secondRow,
      TextView secondValueView, AppCompatImageView arrowIconView,
      ProgressBar progressBar, TextView footerTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.firstRow = firstRow;
    this.firstValueView = firstValueView;
    this.secondRow = secondRow;
    this.secondValueView = secondValueView;
    this.arrowIconView = arrowIconView;
    this.progressBar = progressBar;
    this.footerTextView = footerTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCarbonFootprintCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory because the inflated views are attached directly to it and then
    // searched within it; the check throws before any inflation happens.
    if (parent == null) {
      throw new NullPointerException(NativeReporter.getString(69405));
    }
    // The two-argument LayoutInflater.inflate attaches the result to parent, so the layout's views
    // become children of parent and parent is what bind searches.
    inflater.inflate(2131558954, parent);
    return ItemCarbonFootprintCardBinding.bind(parent);
  }

  /**
   * Lookups run in field order and stop at the first miss, so later views are never searched and
   * the error names only one id even if several are absent.
   */
  public static ItemCarbonFootprintCardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    missingId: {
      id = 2131362431;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362432;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131362433;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362434;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131362435;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131362436;
      TextView firstValueView = ViewBindings.findChildViewById(rootView, id);
      if (firstValueView == null) {
        break missingId;
      }

      id = 2131362437;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131362438;
      TextView secondValueView = ViewBindings.findChildViewById(rootView, id);
      if (secondValueView == null) {
        break missingId;
      }

      id = 2131362439;
      AppCompatImageView arrowIconView = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconView == null) {
        break missingId;
      }

      id = 2131362440;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362441;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      return new ItemCarbonFootprintCardBinding(rootView, cardView, iconView, contentLayout,
          titleView, firstRow, firstValueView, secondRow, secondValueView, arrowIconView,
          progressBar, footerTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(NativeReporter.getString(69404).concat(missingId));
  }
}
