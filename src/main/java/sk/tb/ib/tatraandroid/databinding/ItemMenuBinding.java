/*
 * Implements ViewBinding by returning whatever view the rootView field holds, with no lookup.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemMenuBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
