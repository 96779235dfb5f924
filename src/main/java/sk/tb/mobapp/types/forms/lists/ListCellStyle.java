/*
 * Visual styles for a list cell; ListCell starts with DEFAULT.
 */
package sk.tb.mobapp.types.forms.lists;

import sk.tb.mobapp.annotations.Since;

@Since("3.13")
public enum ListCellStyle {
  DEFAULT,
  CARD
}
