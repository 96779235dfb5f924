/*
 * Implements ViewBinding, with getRoot returning the private rootView field typed as
 * CheckboxLinkFieldView.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.CheckboxLinkFieldView;

public final class GenericControlCheckboxLinkFieldBinding implements ViewBinding {
  private CheckboxLinkFieldView rootView;

  @Override
  public CheckboxLinkFieldView getRoot() {
    return rootView;
  }
}
