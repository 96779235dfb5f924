/*
 * Holds a typed reference to the progress bar of the ID-scan processing layout, which a subclass
 * fills in from the mapped view tree through the protected constructor.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdScanProcessingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ActivityIdScanProcessingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
