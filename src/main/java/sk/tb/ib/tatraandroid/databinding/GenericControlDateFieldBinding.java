/*
 * Implements ViewBinding; getRoot hands back the rootView field, typed as DateFieldView.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.DateFieldView;

public final class GenericControlDateFieldBinding implements ViewBinding {
  private DateFieldView rootView;

  @Override
  public DateFieldView getRoot() {
    return rootView;
  }
}
