/*
 * Implements ViewBinding; getRoot returns its rootView field, typed as a SwitchCompat widget.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class GenericControlCheckboxFieldSwitchStyleBinding implements ViewBinding {
  private SwitchCompat rootView;

  @Override
  public SwitchCompat getRoot() {
    return rootView;
  }
}
