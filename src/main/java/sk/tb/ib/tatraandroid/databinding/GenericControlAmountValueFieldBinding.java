/*
 * Implements ViewBinding; getRoot returns the private rootView field, typed as RowHolderLayout.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

public final class GenericControlAmountValueFieldBinding implements ViewBinding {
  private RowHolderLayout rootView;

  @Override
  public RowHolderLayout getRoot() {
    return rootView;
  }
}
