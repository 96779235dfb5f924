package sk.tb.mobapp.card.types.detail;

/**
 * Way of card delivery to customer
 */
public enum DeliveryWayType {
  /**
   * Declaration order fixes ordinal(); append new constants so existing ordinals stay the same.
   */
  BY_MAIL,

  PERSONALLY
}
