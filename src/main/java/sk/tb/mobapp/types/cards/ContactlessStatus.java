/*
 * Six contactless status values, including UNKNOWN and NOT_SUPPORTED.
 */
package sk.tb.mobapp.types.cards;

public enum ContactlessStatus {

  NOT_SUPPORTED,

  ENABLED,

  DISABLED,

  ENABLING,

  DISABLING,

  UNKNOWN

}
