/*
 * Implements ViewBinding, with getRoot returning its rootView field typed as the app's ContextMenu
 * view.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.ContextMenu;

public final class GenericControlActionListBinding implements ViewBinding {
  private ContextMenu rootView;

  @Override
  public ContextMenu getRoot() {
    return rootView;
  }
}
