package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Notifications of an account and the client's main phone.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountListResponse implements Serializable {

    private List<BMailForAccountCriterion> list;
    private String mainPhone;

}
