package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A new notification of a card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcCreateRequest2 implements Serializable {

    private long cardId;
    private BMailForCcCriterion2 criterion;

}
