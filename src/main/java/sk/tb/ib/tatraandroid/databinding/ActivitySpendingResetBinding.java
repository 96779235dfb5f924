/*
 * Declares typed access to a form layout with a toolbar, a formatted text view, three checkboxes
 * each paired with a FrameLayout, a submit button and an included full-screen loading-error part.
 * Static inflate methods create the concrete binding for the layout, and its constructor stores
 * every found view or nested binding once in these final fields. The toolbar and loading-error
 * fields are bindings of included layouts; the rest are plain views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySpendingResetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton submitButton;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar;

  @NonNull
  public final sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError;

  @NonNull
  public final sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText;

  @NonNull
  public final android.widget.FrameLayout firstFrame;

  @NonNull
  public final android.widget.CheckBox firstCheckBox;

  @NonNull
  public final android.widget.FrameLayout secondFrame;

  @NonNull
  public final android.widget.FrameLayout thirdFrame;

  @NonNull
  public final android.widget.CheckBox secondCheckBox;

  @NonNull
  public final android.widget.CheckBox thirdCheckBox;

  /**
   * The constructor takes the frames and checkboxes in a mixed order: first frame, first checkbox,
   * second frame, third frame, second checkbox, third checkbox. The subclass must pass its slots
   * in exactly this order, or the fields will hold the wrong views.
   */
  protected ActivitySpendingResetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatButton submitButton,
      sk.tb.ib.tatraandroid.databinding.PartToolbarActivityBinding toolbar,
      sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding loadingError,
      sk.tb.ib.tatraandroid.view.TatraFormattedTextView formattedText, FrameLayout firstFrame,
      android.widget.CheckBox firstCheckBox, FrameLayout secondFrame, FrameLayout thirdFrame,
      android.widget.CheckBox secondCheckBox, android.widget.CheckBox thirdCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.loadingError = loadingError;
    this.formattedText = formattedText;
    this.firstFrame = firstFrame;
    this.firstCheckBox = firstCheckBox;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
  }

  @NonNull
  public static ActivitySpendingResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpendingResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached; the cast holds because the library
    // creates the binding registered for this layout id.
    return (ActivitySpendingResetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558521, null, false, component);
  }
}
