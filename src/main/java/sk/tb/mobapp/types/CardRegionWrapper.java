package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A card region in a list.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardRegionWrapper implements Serializable {

    private CardRegion region;

}
