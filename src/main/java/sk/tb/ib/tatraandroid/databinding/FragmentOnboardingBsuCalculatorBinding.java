/*
 * Holds typed references to the views of one layout, so callers can reach them without repeated
 * lookups. Callers either use inflate, which builds the view tree from a layout resource and then
 * binds it, or call bind directly on a tree they already have. bind looks up nineteen child views
 * by id in a fixed order and hands them, with the root, to the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming its resource. A
 * binding that is returned therefore has every field set.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ValueSelectorView;
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView;

import strings.NativeReporter;

public final class FragmentOnboardingBsuCalculatorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot. A tree whose root
   * is another type makes bind fail with a ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ValueSelectorView valueSelector;

  @NonNull
  public final SliderFieldView sliderFieldPrimary;

  @NonNull
  public final SliderFieldView sliderFieldSecondary;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AmountCurrencyTextView firstAmount;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final AmountCurrencyTextView secondAmount;

  @NonNull
  public final AmountCurrencyTextView thirdAmount;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final AmountCurrencyTextView fourthAmount;

  private FragmentOnboardingBsuCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull Guideline guideline,
      @NonNull ValueSelectorView valueSelector, @NonNull SliderFieldView sliderFieldPrimary,
      @NonNull SliderFieldView sliderFieldSecondary, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull AmountCurrencyTextView firstAmount,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull AmountCurrencyTextView secondAmount,
      @NonNull AmountCurrencyTextView thirdAmount, @NonNull TextView seventhText,
      @NonNull TextView eighthText, @NonNull TextView ninthText, @NonNull TextView tenthText,
      @NonNull AmountCurrencyTextView fourthAmount) {
    this.rootView = rootView;
    this.button = button;
    this.guideline = guideline;
    this.valueSelector = valueSelector;
    this.sliderFieldPrimary = sliderFieldPrimary;
    this.sliderFieldSecondary = sliderFieldSecondary;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstAmount = firstAmount;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.secondAmount = secondAmount;
    this.thirdAmount = thirdAmount;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.fourthAmount = fourthAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBsuCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, whatever attachToParent says, because LayoutInflater returns the
    // parent instead of the new view when it attaches. Inflating detached keeps root pointing at
    // the layout's own top view, which bind needs, while parent still supplies its layout
    // parameters.
    View root = inflater.inflate(2131558804, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBsuCalculatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // view that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so on a miss it still holds the failing id. For example, if
      // the first four views exist but the one with id 2131365079 is absent, the break leaves id
      // at 2131365079 and the exception names that resource.
      id = 2131362287;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view of another class under this id throws ClassCastException instead of giving null.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131363439;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131364994;
      ValueSelectorView valueSelector = ViewBindings.findChildViewById(rootView, id);
      if (valueSelector == null) {
        break missingId;
      }

      id = 2131365077;
      SliderFieldView sliderFieldPrimary = ViewBindings.findChildViewById(rootView, id);
      if (sliderFieldPrimary == null) {
        break missingId;
      }

      id = 2131365079;
      SliderFieldView sliderFieldSecondary = ViewBindings.findChildViewById(rootView, id);
      if (sliderFieldSecondary == null) {
        break missingId;
      }

      id = 2131365539;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131365542;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131365643;
      AmountCurrencyTextView firstAmount = ViewBindings.findChildViewById(rootView, id);
      if (firstAmount == null) {
        break missingId;
      }

      id = 2131365644;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131365645;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131365646;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131365647;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131365656;
      AmountCurrencyTextView secondAmount = ViewBindings.findChildViewById(rootView, id);
      if (secondAmount == null) {
        break missingId;
      }

      id = 2131365667;
      AmountCurrencyTextView thirdAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmount == null) {
        break missingId;
      }

      id = 2131365668;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131365669;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131365670;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131365683;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131365720;
      AmountCurrencyTextView fourthAmount = ViewBindings.findChildViewById(rootView, id);
      if (fourthAmount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (ten TextViews,
      // four AmountCurrencyTextViews), so a swap would compile and bind the wrong view.
      return new FragmentOnboardingBsuCalculatorBinding((ConstraintLayout) rootView,
          button, guideline, valueSelector, sliderFieldPrimary, sliderFieldSecondary,
          firstText, secondText, firstAmount, thirdText, fourthText,
          fifthText, sixthText, secondAmount, thirdAmount, seventhText,
          eighthText, ninthText, tenthText, fourthAmount);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from NativeReporter.get(19824) followed by that name, so the error
    // points at the layout entry that lacks a view.
    throw new NullPointerException(NativeReporter.get(19824).concat(missingId));
  }
}
