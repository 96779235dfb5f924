/*
 * Declares the views of a screen built around a TatraBarcodeView with three image buttons. The
 * constructor stores each once, in its positional order, and the inflate overloads build an
 * instance from a fixed layout.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import sk.tb.ib.tatraandroid.scanner.TatraBarcodeView;

@SuppressWarnings("unchecked")
public abstract class FragmentTatraScannerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TatraBarcodeView barcodeView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageButton torchButton;

  /**
   * The three ImageButton parameters share one type, so passing them out of order compiles yet
   * swaps the flash, torch and close buttons.
   */
  protected FragmentTatraScannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TatraBarcodeView barcodeView, ImageButton flashButton,
      ImageButton torchButton, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.flashButton = flashButton;
    this.torchButton = torchButton;
    this.closeButton = closeButton;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentTatraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTatraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentTatraScannerBinding)inflateInternal(inflater, 2131558839, root, attachToRoot, bindingComponent);
  }
}
