/*
 * Declares the fields of a data-binding class for one layout: an action button, two text views and
 * an optional nested binding for an included bulb view. The inflate overloads pass the layout
 * resource to ViewDataBinding.inflateInternal, and FragmentOnboardingBsuCalculatorInfoBindingImpl
 * fills these fields through the protected constructor.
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

public abstract class FragmentOnboardingBsuCalculatorInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The Impl passes null here when the view it wraps is absent from the inflated tree, so callers
   * must check it before use.
   */
  @Nullable
  public final ViewBulbBinding bulbBinding;

  protected FragmentOnboardingBsuCalculatorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstTextView, TextView secondTextView,
      AppCompatButton actionButton, ViewBulbBinding bulbBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.actionButton = actionButton;
    this.bulbBinding = bulbBinding;
  }

  @NonNull
  public static FragmentOnboardingBsuCalculatorInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingBsuCalculatorInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558805, root, attachToRoot, component);
  }
}
