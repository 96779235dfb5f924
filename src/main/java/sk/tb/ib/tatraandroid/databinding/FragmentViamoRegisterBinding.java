/*
 * Holds typed references to a form layout's views and inflates that layout. The views are an
 * image, a title, two checked texts, three buttons, four LabelEditText inputs, two labels, a
 * scroll container, a constraint root and an included loading-error part. The subclass supplies
 * every view through the protected constructor, which stores each one in a public final field, so
 * the references never change for the binding's lifetime. Both static factories go through
 * ViewDataBinding.inflateInternal with the same layout resource.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.edit.TatraCheckedTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraTextView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

public abstract class FragmentViamoRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TatraCheckedTextView firstCheckedText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TatraCheckedTextView secondCheckedText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LabelEditText firstInput;

  @NonNull
  public final LabelEditText secondInput;

  @NonNull
  public final LabelEditText thirdInput;

  /**
   * An included part binding, not a view; the subclass links it as its contained binding and
   * forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorPart;

  @NonNull
  public final LabelEditText fourthInput;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TatraTextView firstLabel;

  @NonNull
  public final TatraTextView secondLabel;

  /**
   * _localFieldCount tells the parent how many observable slots to reserve, and the subclass
   * passes 1 for loadingErrorPart. Arguments are stored in the order given, so swapping two
   * parameters of the same type, such as the four inputs, would wire the wrong views with no
   * error.
   */
  protected FragmentViamoRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView titleText,
      TatraCheckedTextView firstCheckedText, AppCompatButton primaryButton,
      TatraCheckedTextView secondCheckedText, AppCompatButton secondaryButton,
      ScrollView scrollContainer, ConstraintLayout rootLayout, LabelEditText firstInput,
      LabelEditText secondInput, LabelEditText thirdInput,
      PartLoadingErrorFullscreenBinding loadingErrorPart, LabelEditText fourthInput,
      AppCompatButton submitButton, TatraTextView firstLabel, TatraTextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.firstCheckedText = firstCheckedText;
    this.primaryButton = primaryButton;
    this.secondCheckedText = secondCheckedText;
    this.secondaryButton = secondaryButton;
    this.scrollContainer = scrollContainer;
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.loadingErrorPart = loadingErrorPart;
    this.fourthInput = fourthInput;
    this.submitButton = submitButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public static FragmentViamoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default component, which is null unless one was set through DataBindingUtil.
      return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViamoRegisterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentViamoRegisterBinding)ViewDataBinding.inflateInternal(inflater, 2131558843, root, attachToRoot, component);
  }
}
