package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Notifications of a card and the client's main phone.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcListResponse2 implements Serializable {

    private List<BMailForCcCriterion2> bmailCriteria;
    private String mainPhone;

}
