/*
 * Binds a layout with a FrameLayout root to fourteen child views, one of them wrapped as an
 * IncludeSelectorLayoutBinding, and exposes them as public final fields. inflate creates the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and builds the
 * binding only when every lookup succeeds. If any view is missing, bind throws a
 * NullPointerException whose message ends with that view's resource name.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.payment.LabelEditTextClickInterceptingLayout;
import sk.tb.ib.tatraandroid.view.DateFieldView;
import sk.tb.ib.tatraandroid.view.label_edit.LabelEditText;

import strings.NativeReporter;

@SuppressWarnings("ALL")
public final class FragmentAccountMovementFilterBinding implements ViewBinding {

  /**
   * getRoot returns this field, which is the view given to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LabelEditTextClickInterceptingLayout interceptLayout;

  @NonNull
  public final LabelEditText firstEditText;

  @NonNull
  public final LabelEditText secondEditText;

  @NonNull
  public final LabelEditText thirdEditText;

  @NonNull
  public final DateFieldView dateFromField;

  @NonNull
  public final DateFieldView dateToField;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final LabelEditText fourthEditText;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final LabelEditText fifthEditText;

  @NonNull
  public final LabelEditText sixthEditText;

  @NonNull
  public final LabelEditText seventhEditText;

  /**
   * A nested binding built from the child view with id 2131365490, not a view itself.
   */
  @NonNull
  public final IncludeSelectorLayoutBinding selectorBinding;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentAccountMovementFilterBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView,
      @NonNull LabelEditTextClickInterceptingLayout interceptLayout,
      @NonNull LabelEditText firstEditText, @NonNull LabelEditText secondEditText,
      @NonNull LabelEditText thirdEditText, @NonNull DateFieldView dateFromField,
      @NonNull DateFieldView dateToField, @NonNull AppCompatButton submitButton,
      @NonNull LabelEditText fourthEditText, @NonNull AppCompatButton clearButton,
      @NonNull LabelEditText fifthEditText, @NonNull LabelEditText sixthEditText,
      @NonNull LabelEditText seventhEditText, @NonNull IncludeSelectorLayoutBinding selectorBinding) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.interceptLayout = interceptLayout;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.dateFromField = dateFromField;
    this.dateToField = dateToField;
    this.submitButton = submitButton;
    this.fourthEditText = fourthEditText;
    this.clearButton = clearButton;
    this.fifthEditText = fifthEditText;
    this.sixthEditText = sixthEditText;
    this.seventhEditText = seventhEditText;
    this.selectorBinding = selectorBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentAccountMovementFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still set to the failed lookup and skips the
    // return, while getting through the whole block means every view was found.
    missingId: {
      id = 2131362646;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so later ids are never checked; for example, if
      // interceptLayout is absent, id is 2131363502 when the block is left.
      id = 2131363502;
      LabelEditTextClickInterceptingLayout interceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (interceptLayout == null) {
        break missingId;
      }

      id = 2131364202;
      LabelEditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = 2131364203;
      LabelEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = 2131364204;
      LabelEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = 2131364205;
      DateFieldView dateFromField = ViewBindings.findChildViewById(rootView, id);
      if (dateFromField == null) {
        break missingId;
      }

      id = 2131364206;
      DateFieldView dateToField = ViewBindings.findChildViewById(rootView, id);
      if (dateToField == null) {
        break missingId;
      }

      id = 2131364207;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131364208;
      LabelEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = 2131364209;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131364213;
      LabelEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fifthEditText == null) {
        break missingId;
      }

      id = 2131364214;
      LabelEditText sixthEditText = ViewBindings.findChildViewById(rootView, id);
      if (sixthEditText == null) {
        break missingId;
      }

      id = 2131364215;
      LabelEditText seventhEditText = ViewBindings.findChildViewById(rootView, id);
      if (seventhEditText == null) {
        break missingId;
      }

      id = 2131365490;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }
      // The selector is found as a plain View and then handed to
      // IncludeSelectorLayoutBinding.bind, which builds the nested binding from that view.
      IncludeSelectorLayoutBinding selectorBinding = IncludeSelectorLayoutBinding.bind(selectorView);

      // The cast assumes rootView is a FrameLayout; any other type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentAccountMovementFilterBinding((FrameLayout) rootView, composeView,
          interceptLayout, firstEditText, secondEditText, thirdEditText, dateFromField, dateToField,
          submitButton, fourthEditText, clearButton, fifthEditText, sixthEditText, seventhEditText,
          selectorBinding);
    }
    // Reached only after a break; getResourceName turns the recorded id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix from NativeReporter.getString(45322) followed by the
    // resource name.
    throw new NullPointerException(NativeReporter.getString(45322).concat(missingId));
  }

  @NonNull
  public static FragmentAccountMovementFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching, so parent only supplies layout
    // parameters here and the view is added once, below.
    View root = inflater.inflate(2131558714, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }
}
