/*
 * Typed holder for the views of the skin swap layout. inflate builds the layout detached from any
 * parent and returns a subclass instance, whose protected constructor receives every view
 * reference and stores it unchanged in a public final field. Three of the fields are bindings of
 * included layouts rather than plain views, so their inner views are reached through them. Callers
 * read the fields after inflation instead of looking views up by id.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivitySkinSwapBinding extends ViewDataBinding {
  /**
   * Binding of an included toolbar layout; its views are accessed through it, not directly from
   * this class.
   */
  public final PartToolbarActivityBinding toolbarPart;

  public final ConstraintLayout rootLayout;

  /**
   * Guideline views only serve as anchors for constraints and draw nothing, so they are exposed
   * mainly for position changes.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final ImageView iconImage;

  /**
   * Custom text view type from the app's view package, held with its own type so its extra methods
   * can be called without a cast.
   */
  public final TatraFormattedTextView messageText;

  /**
   * Binding of the included loading-error layout, handled like the other included parts.
   */
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  public final ImageView secondIconImage;

  public final TatraFormattedTextView detailText;

  public final ConstraintLayout bottomLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final AppCompatButton confirmButton;

  /**
   * A second included toolbar binding, distinct from toolbarPart; both are stored as separate
   * objects.
   */
  public final ToolbarSkinSwapBinding toolbarSwapPart;

  public final LinearLayout optionsLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final LinearLayout leftOptionLayout;

  public final LinearLayout rightOptionLayout;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final AppCompatButton cancelButton;

  /**
   * Each argument is stored unchanged and nothing is checked, so a null passed in stays null in
   * the public field.
   */
  protected ActivitySkinSwapBinding(Object bindingComponent, View root, int localFieldCount, PartToolbarActivityBinding toolbarPart, ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline, ImageView iconImage, TatraFormattedTextView messageText, PartLoadingErrorFullscreenBinding loadingErrorPart, ImageView secondIconImage, TatraFormattedTextView detailText, ConstraintLayout bottomLayout, TextView titleText, TextView subtitleText, AppCompatButton confirmButton, ToolbarSkinSwapBinding toolbarSwapPart, LinearLayout optionsLayout, ImageView firstImage, ImageView secondImage, LinearLayout leftOptionLayout, LinearLayout rightOptionLayout, CheckBox firstCheckBox, CheckBox secondCheckBox, AppCompatButton cancelButton) {
    super(bindingComponent, root, localFieldCount);
    this.toolbarPart = toolbarPart;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.loadingErrorPart = loadingErrorPart;
    this.secondIconImage = secondIconImage;
    this.detailText = detailText;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.toolbarSwapPart = toolbarSwapPart;
    this.optionsLayout = optionsLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.leftOptionLayout = leftOptionLayout;
    this.rightOptionLayout = rightOptionLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ActivitySkinSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null when none was
    // configured.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySkinSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must attach it, for example with setContentView(binding.getRoot()).
    return inflateInternal(inflater, 2131558513, null, false, bindingComponent);
  }
}
