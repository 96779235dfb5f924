/*
 * Text styles that a GenericListCellValue can use; its default is TEXT.
 */
package sk.tb.mobapp.types.forms.lists;

import sk.tb.mobapp.annotations.Since;

@Since("3.13")
public enum GenericListCellValueStyle {
  SUBTITLE, TEXT, CAPTION, LABEL
}
