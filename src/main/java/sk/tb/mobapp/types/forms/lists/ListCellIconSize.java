/*
 * Icon sizes for a list cell's side content, from smallest to largest.
 */
package sk.tb.mobapp.types.forms.lists;

import sk.tb.mobapp.annotations.Since;

@Since("3.16")
public enum ListCellIconSize {
  XS,
  S,
  M,
  L,
  @Since("3.21")
  XL,
}
