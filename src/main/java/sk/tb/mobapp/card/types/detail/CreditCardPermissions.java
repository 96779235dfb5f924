/*
 * Serializable set of credit-card capability flags; Lombok generates is-style getters, setters,
 * and equality over all eleven primitive booleans.
 */
package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
public class CreditCardPermissions implements Serializable {

    /**
     * Every flag here is a primitive boolean, so a freshly constructed or partly deserialized
     * instance reports false for anything never set.
     */
    private boolean cashLimitManagable;
    private boolean internetLimitManagable;
    private boolean bmailManagable;
    /**
     * Lombok still names these getters isCreatePayment and isViewPayments, despite the verb-style
     * field names.
     */
    private boolean createPayment;
    private boolean viewPayments;
    private boolean statementsVisible;
    private boolean complaintPossible;
    private boolean insuranceSettable;
    private boolean stopAlarmSettable;
    private boolean dueDateNotifSettable;

    /**
     * @since 3.13
     */
    @Since("3.13")
    private boolean payAmountOwed;
}
