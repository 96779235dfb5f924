/*
 * Serializable request holding a single long card identifier, with Lombok accessors, equals and
 * hashCode.
 */
package sk.tb.mobapp.card.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.9")
public class ReplacementCardRequest implements Serializable {

    private long cardId;
}
