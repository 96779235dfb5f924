/*
 * Gives callers the ErrorableButton of a document row, inflated from item_tam_document. The
 * four-argument inflate passes an optional DataBindingComponent to inflateInternal, and the
 * three-argument form fills in the default.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;

public abstract class ItemTamDocumentBinding extends ViewDataBinding {

  protected ItemTamDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorableButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public final ErrorableButton button;

  @NonNull
  public static ItemTamDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the overload below with the default component, so both paths use the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTamDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type parameter only sets the return type; the concrete class comes from the binding
    // registered for this layout.
    return ViewDataBinding.<ItemTamDocumentBinding>inflateInternal(inflater, R.layout.item_tam_document, root, attachToRoot, component);
  }
}
