package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.InitResult;

/**
 * The changed account notification to confirm.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class BMailForAccountUpdateInitResult extends InitResult {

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
