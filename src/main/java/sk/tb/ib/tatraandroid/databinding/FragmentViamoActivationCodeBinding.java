/*
 * Holds two views, a CopyTextView and an AppCompatButton, each set once by the constructor, plus
 * inflate overloads that build an instance from a fixed layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import sk.tb.ib.tatraandroid.view.CopyTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentViamoActivationCodeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CopyTextView codeText;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Both views have different types, so a subclass passing them in the wrong order would fail its
   * casts rather than silently swap them.
   */
  protected FragmentViamoActivationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CopyTextView codeText, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeText = codeText;
    this.submitButton = submitButton;
  }

  /**
   * With attachToRoot true the view joins root; otherwise root, when given, only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentViamoActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViamoActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentViamoActivationCodeBinding)inflateInternal(inflater, 2131558840, root, attachToRoot, bindingComponent);
  }
}
