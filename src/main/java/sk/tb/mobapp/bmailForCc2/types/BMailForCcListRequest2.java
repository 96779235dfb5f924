package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which card's notifications to list.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcListRequest2 implements Serializable {

    private long cardId;

}
