/*
 * Holds typed references to the views of one layout: four ErrorableButtons, four check boxes, four
 * ConstraintLayouts and three formatted text views, plus a documentation button, a TextView, a
 * LinearLayout and a dynamic content view. Its only factory is bind, so the caller inflates the
 * layout itself and passes in the root. bind looks up nineteen child views by id in a fixed order.
 * It stops at the first missing one and throws a NullPointerException carrying that view's
 * resource name; otherwise it builds the binding through the private constructor with every field
 * non-null.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.tbds.composables.TatraDynamicContentView;
import sk.tb.ib.tatraandroid.view.ErrorableButton;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

import strings.NativeReporter;

public final class FragmentOnboardingDocumentationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout only after every lookup has passed, and
   * returned by getRoot. A root of another type fails that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the second, third and fourth action buttons, this is an ErrorableButton, while
   * actionButtonDocumentation is a plain AppCompatButton. Code that needs the subclass must go
   * through these four fields.
   */
  @NonNull
  public final ErrorableButton actionButton;

  @NonNull
  public final AppCompatButton actionButtonDocumentation;

  @NonNull
  public final ErrorableButton secondActionButton;

  @NonNull
  public final ErrorableButton thirdActionButton;

  @NonNull
  public final ErrorableButton fourthActionButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final AppCompatCheckBox fourthCheckBox;

  @NonNull
  public final TextView documentationTextView;

  @NonNull
  public final TatraDynamicContentView dynamicContent;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final TatraFormattedTextView firstFormattedText;

  @NonNull
  public final TatraFormattedTextView secondFormattedText;

  @NonNull
  public final TatraFormattedTextView thirdFormattedText;

  private FragmentOnboardingDocumentationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorableButton actionButton,
      @NonNull AppCompatButton actionButtonDocumentation,
      @NonNull ErrorableButton secondActionButton,
      @NonNull ErrorableButton thirdActionButton,
      @NonNull ErrorableButton fourthActionButton,
      @NonNull LinearLayout linearLayout,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull AppCompatCheckBox thirdCheckBox, @NonNull AppCompatCheckBox fourthCheckBox,
      @NonNull TextView documentationTextView,
      @NonNull TatraDynamicContentView dynamicContent,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
      @NonNull TatraFormattedTextView firstFormattedText,
      @NonNull TatraFormattedTextView secondFormattedText,
      @NonNull TatraFormattedTextView thirdFormattedText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonDocumentation = actionButtonDocumentation;
    this.secondActionButton = secondActionButton;
    this.thirdActionButton = thirdActionButton;
    this.fourthActionButton = fourthActionButton;
    this.linearLayout = linearLayout;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.documentationTextView = documentationTextView;
    this.dynamicContent = dynamicContent;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstFormattedText = firstFormattedText;
    this.secondFormattedText = secondFormattedText;
    this.thirdFormattedText = thirdFormattedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDocumentationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Each null check breaks out of this block, and the block is left normally only by the return
    // at its end. The code after the block therefore runs just when a view is missing.
    missingId: {
      // id is set before every lookup and lookups run in this order, so when several views are
      // missing only the first in the sequence is reported. For example, if the views with ids
      // 2131362587 and 2131362976 are both absent, the break happens at 2131362587 and the later
      // lookups never run.
      id = 2131362281;
      // findChildViewById is generic, so the result is cast to the local's type on assignment. A
      // view of another class under this id throws ClassCastException rather than giving null.
      ErrorableButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362286;
      AppCompatButton actionButtonDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonDocumentation == null) {
        break missingId;
      }

      id = 2131362292;
      ErrorableButton secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = 2131362297;
      ErrorableButton thirdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionButton == null) {
        break missingId;
      }

      id = 2131362310;
      ErrorableButton fourthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionButton == null) {
        break missingId;
      }

      id = 2131362398;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362587;
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131362590;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362593;
      AppCompatCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = 2131362594;
      AppCompatCheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = 2131362654;
      TextView documentationTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentationTextView == null) {
        break missingId;
      }

      id = 2131362976;
      TatraDynamicContentView dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = 2131363379;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131363405;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131363415;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131363422;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131365534;
      TatraFormattedTextView firstFormattedText = ViewBindings.findChildViewById(rootView, id);
      if (firstFormattedText == null) {
        break missingId;
      }

      id = 2131365637;
      TatraFormattedTextView secondFormattedText = ViewBindings.findChildViewById(rootView, id);
      if (secondFormattedText == null) {
        break missingId;
      }

      id = 2131365651;
      TatraFormattedTextView thirdFormattedText = ViewBindings.findChildViewById(rootView, id);
      if (thirdFormattedText == null) {
        break missingId;
      }

      // Argument order must match the private constructor. Several parameters share a type (four
      // ErrorableButtons, four check boxes, four ConstraintLayouts, three formatted text views),
      // so a swap would compile and silently bind the wrong view.
      return new FragmentOnboardingDocumentationBinding((ConstraintLayout) rootView, actionButton,
          actionButtonDocumentation, secondActionButton, thirdActionButton, fourthActionButton,
          linearLayout, firstCheckBox, secondCheckBox, thirdCheckBox, fourthCheckBox,
          documentationTextView, dynamicContent, firstLayout, secondLayout, thirdLayout,
          fourthLayout, firstFormattedText, secondFormattedText, thirdFormattedText);
    }
    // Reached only after a break. The numeric id is turned into its resource name so the error
    // names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the string from NativeReporter.get(22948) with that name.
    throw new NullPointerException(NativeReporter.get(22948).concat(missingId));
  }
}
