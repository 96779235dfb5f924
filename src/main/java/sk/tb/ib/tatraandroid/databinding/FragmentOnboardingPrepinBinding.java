/*
 * Declares the fields of a data-binding class for one layout: a button, a formatted text view, a
 * TextView, an optional ViewWarningBinding and a nested PartLoadingErrorFullscreenBinding for an
 * included layout. The inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, and FragmentOnboardingPrepinBindingImpl sets the fields through
 * the protected constructor.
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

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class FragmentOnboardingPrepinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  /**
   * The Impl builds this only when the view in its slot exists and passes null otherwise, so
   * callers must check it.
   */
  @Nullable
  public final ViewWarningBinding warningBinding;

  /**
   * Unlike warningBinding, this is a ViewDataBinding of its own that the Impl registers as a
   * contained binding. Invalidation, pending checks, execution and the lifecycle owner are
   * forwarded to it.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

  @NonNull
  public final TatraFormattedTextView formattedText;

  @NonNull
  public final TextView textView;

  protected FragmentOnboardingPrepinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull AppCompatButton button, ViewWarningBinding warningBinding,
      PartLoadingErrorFullscreenBinding loadingErrorBinding,
      @NonNull TatraFormattedTextView formattedText, @NonNull TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.warningBinding = warningBinding;
    this.loadingErrorBinding = loadingErrorBinding;
    this.formattedText = formattedText;
    this.textView = textView;
  }

  @NonNull
  public static FragmentOnboardingPrepinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingPrepinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558807, root, attachToRoot, component);
  }
}
