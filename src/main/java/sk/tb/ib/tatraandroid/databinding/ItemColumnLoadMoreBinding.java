/*
 * Declares the data-binding holder for a load-more column item, exposing its ConstraintLayout root
 * and a progress view typed as plain View. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with one fixed layout id; the three-argument form uses
 * DataBindingUtil's default component, and a generated subclass supplies the views.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemColumnLoadMoreBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final View progressView;

  protected ItemColumnLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.progressView = progressView;
  }

  public static ItemColumnLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemColumnLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add
    // getRoot() to it itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558963, root, attachToRoot, component);
  }
}
