/*
 * Declares the fields of a data-binding class for one layout: a code entry field, a formatted text
 * view, a ScrollView, a LinearLayout and two buttons. A subclass supplies these views through the
 * protected constructor. The inflate overloads hand the layout resource to
 * ViewDataBinding.inflateInternal with either the given or the default binding component. There
 * are no nested binding fields, so every field here is a plain view marked NonNull.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;
import sk.tb.ib.tatraandroid.view.edit.TatraEditText;

public abstract class FragmentOnboardingSmsCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TatraEditText codeEditText;

  @NonNull
  public final TatraFormattedTextView formattedText;

  protected FragmentOnboardingSmsCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull LinearLayout buttonContainer,
      @NonNull ScrollView scrollView, @NonNull TatraEditText codeEditText,
      @NonNull TatraFormattedTextView formattedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonContainer = buttonContainer;
    this.scrollView = scrollView;
    this.codeEditText = codeEditText;
    this.formattedText = formattedText;
  }

  @NonNull
  public static FragmentOnboardingSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558809, root, attachToRoot, component);
  }
}
