/*
 * Abstract data-binding class for a card item with an image, an image button, a formatted text and
 * three guidelines. Callers get an instance through the static bind methods, and a concrete
 * subclass supplies the views found in the inflated layout. Every field is final and set once in
 * the constructor, so a binding refers to the same views for its whole life.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class CampaignsWidgetItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final CardView cardView;

  public final ImageButton imageButton;

  public final Guideline firstGuideline;

  public final Guideline secondGuideline;

  public final Guideline thirdGuideline;

  public final TatraFormattedTextView text;

  protected CampaignsWidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CardView cardView, ImageButton imageButton, Guideline firstGuideline,
      Guideline secondGuideline, Guideline thirdGuideline, TatraFormattedTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
    this.imageButton = imageButton;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.text = text;
  }

  /**
   * Delegates to the two-argument form with whatever default component DataBindingUtil currently
   * holds, which may be null.
   */
  public static CampaignsWidgetItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from the layout with this id; a binding of another
   * class fails the cast with ClassCastException.
   */
  public static CampaignsWidgetItemBinding bind(View view, Object component) {
    return (CampaignsWidgetItemBinding) ViewDataBinding.bind(component, view, 2131558599);
  }
}
