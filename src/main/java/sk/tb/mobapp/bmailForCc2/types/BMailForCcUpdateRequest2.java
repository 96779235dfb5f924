package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A changed notification of a card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcUpdateRequest2 implements Serializable {

    private long cardId;
    private BMailForCcCriterion2 oldCriterion;
    private BMailForCcCriterion2 newCriterion;

}
