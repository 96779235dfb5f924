/*
 * Declares the abstract data-binding type for a layout with one button and five TextViews,
 * extending ViewDataBinding. Its inflate overloads delegate to the library's inflateInternal with
 * a fixed layout id. The concrete binding that fills the final view fields is a subclass created
 * by the library.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWithdrawalCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Receives views already located by a subclass; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DialogWithdrawalCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionText, TextView codeText, AppCompatButton submitButton,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.descriptionText = descriptionText;
    this.codeText = codeText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Uses the process-wide default component held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static DialogWithdrawalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the ViewBinding classes, this passes attachToRoot straight through to the library
   * rather than attaching by hand.
   */
  @NonNull
  public static DialogWithdrawalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawalCodeBinding>inflateInternal(inflater, 2131558664, root, attachToRoot, component);
  }
}
