/*
 * Provides typed references to a layout with a progress bar, an error text, a message text and two
 * linear containers, plus static factories that bind an existing view to it. bind uses the
 * library's default component and defers to bindWithComponent. bindWithComponent asks
 * ViewDataBinding to bind the view against one fixed layout id and casts the result.
 * LiteAccountWidgetBindingImpl lists that same layout id for three of its includes.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingErrorWrapperBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView errorText;

  /**
   * Root of the layout, taken from slot 0 in the Impl.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  /**
   * Found by id into slot 5.
   */
  public final LinearLayout buttonLayout;

  public final TextView messageText;

  protected LoadingErrorWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView errorText, ConstraintLayout contentLayout,
      ProgressBar progressBar, LinearLayout buttonLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.buttonLayout = buttonLayout;
    this.messageText = messageText;
  }

  /**
   * Delegates with the component from DataBindingUtil.getDefaultComponent().
   */
  public static LoadingErrorWrapperBinding bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the layout id resolves to this binding type; any other binding type would
   * throw ClassCastException here.
   */
  public static LoadingErrorWrapperBinding bindWithComponent(View view,
      Object bindingComponent) {
    return (LoadingErrorWrapperBinding) ViewDataBinding.bind(bindingComponent, view, 2131559150);
  }
}
