package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The notification of a card to delete.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcDeleteRequest2 implements Serializable {

    private long cardId;
    private BMailForCcCriterion2 criterion;

}
