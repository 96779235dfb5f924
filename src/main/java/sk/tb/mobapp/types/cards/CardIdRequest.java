/*
 * Serializable request carrying a single card id, which Jackson reads from the "cardId" property
 * through the constructor and writes back through the getter. Equality and hashing depend on that
 * id alone.
 */
package sk.tb.mobapp.types.cards;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CardIdRequest implements Serializable {

  /**
   * Card ID
   */
  private final long cardId;

  @JsonCreator
  public CardIdRequest(@JsonProperty("cardId") long cardId) {
    this.cardId = cardId;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof CardIdRequest;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof CardIdRequest)) return false;
    final CardIdRequest other = (CardIdRequest) o;
    if (!other.canEqual(this)) return false;
    if (this.getCardId() != other.getCardId()) return false;
    return true;
  }

  @JsonProperty
  public long getCardId() {
    return this.cardId;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final long $cardId = this.getCardId();
    // Folds the 64-bit id into an int by XOR of its high and low halves: cardId 5 gives 1*59+5 =
    // 64.
    result = result * PRIME + (int) ($cardId >>> 32 ^ $cardId);
    return result;
  }

}
