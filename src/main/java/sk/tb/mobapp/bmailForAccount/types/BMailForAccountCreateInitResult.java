package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;

/**
 * The new account notification to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BMailForAccountCreateInitResult extends InitResult {

    private DataToConfirm dataToConfirm;

    /**
     * The notification as the server will save it.
     */
    @Getter
    @Setter
    @EqualsAndHashCode
    public static class DataToConfirm implements Serializable {

        private BMailForAccountCriterion bmail;
    }

}
