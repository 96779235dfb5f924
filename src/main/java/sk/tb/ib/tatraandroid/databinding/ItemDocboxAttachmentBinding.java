/*
 * Exposes a DocboxAttachmentItemView as the ViewBinding root, and getRoot returns whatever the
 * rootView field currently holds.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.item.DocboxAttachmentItemView;

public final class ItemDocboxAttachmentBinding implements ViewBinding {
  private DocboxAttachmentItemView rootView;

  @Override
  public DocboxAttachmentItemView getRoot() {
    return rootView;
  }
}
