/*
 * Keeps direct references to the views of the knowledge layout. These include two radio groups
 * with two option buttons each, a submit button, a second action button, five divider views, and
 * the bindings of the included toolbar and loading error layouts. inflate passes the data binding
 * library's default component to inflateWithComponent, which has ViewDataBinding.inflateInternal
 * build both the view tree and the binding. A concrete subclass sets every field once through the
 * protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivityTamKnowledgeBinding extends ViewDataBinding {
   public final PartToolbarActivityBinding toolbar;

   public final PartLoadingErrorFullscreenBinding loadingError;

   public final ConstraintLayout topLayout;

   public final ScrollView scrollView;

   public final ConstraintLayout bottomLayout;

   public final RadioButton optionOne;

   public final RadioButton optionTwo;

   public final TextView questionText;

   public final RadioGroup answerGroup;

   public final TextView descriptionText;

   public final TatraFormattedTextView formattedText;

   public final ErrorableButton submitButton;

   public final ConstraintLayout secondLayout;

   public final RadioButton optionThree;

   public final RadioButton optionFour;

   public final TextView labelText;

   public final RadioGroup secondGroup;

   public final TextView headerText;

   public final AppCompatButton actionButton;

   public final View dividerOne;

   public final View dividerTwo;

   public final View dividerThree;

   public final View dividerFour;

   public final View dividerFive;

   /**
    * The parameters follow the field declaration order. Many share a type: four RadioButton, five
    * View, three ConstraintLayout, two RadioGroup and four TextView. A positional mix-up among
    * them still compiles but wires the wrong view to the field.
    */
   protected ActivityTamKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
       PartToolbarActivityBinding toolbar, PartLoadingErrorFullscreenBinding loadingError,
       ConstraintLayout topLayout, ScrollView scrollView, ConstraintLayout bottomLayout,
       RadioButton optionOne, RadioButton optionTwo, TextView questionText, RadioGroup answerGroup,
       TextView descriptionText, TatraFormattedTextView formattedText,
       ErrorableButton submitButton, ConstraintLayout secondLayout, RadioButton optionThree,
       RadioButton optionFour, TextView labelText, RadioGroup secondGroup, TextView headerText,
       AppCompatButton actionButton, View dividerOne, View dividerTwo, View dividerThree,
       View dividerFour, View dividerFive) {
      super(_bindingComponent, _root, _localFieldCount);
      this.toolbar = toolbar;
      this.loadingError = loadingError;
      this.topLayout = topLayout;
      this.scrollView = scrollView;
      this.bottomLayout = bottomLayout;
      this.optionOne = optionOne;
      this.optionTwo = optionTwo;
      this.questionText = questionText;
      this.answerGroup = answerGroup;
      this.descriptionText = descriptionText;
      this.formattedText = formattedText;
      this.submitButton = submitButton;
      this.secondLayout = secondLayout;
      this.optionThree = optionThree;
      this.optionFour = optionFour;
      this.labelText = labelText;
      this.secondGroup = secondGroup;
      this.headerText = headerText;
      this.actionButton = actionButton;
      this.dividerOne = dividerOne;
      this.dividerTwo = dividerTwo;
      this.dividerThree = dividerThree;
      this.dividerFour = dividerFour;
      this.dividerFive = dividerFive;
   }

   @NonNull
   public static ActivityTamKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the library's default component, so callers that have no custom DataBindingComponent
      // can use this overload.
      return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityTamKnowledgeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // The layout is inflated with a null parent and attachToParent false, so the root comes back
      // detached and the caller must attach it. The cast holds only if the binding built for this
      // layout is this class or a subclass.
      return (ActivityTamKnowledgeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_knowledge, null, false, component);
   }
}
