/*
 * Carries one page of account movements and the markers for fetching the next page, as a
 * serializable bean whose Lombok-generated accessors, equals and hashCode cover every field.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.common.movements.AccountMovement;

@Getter
@Setter
@EqualsAndHashCode
public class AccountMovementsResult implements Serializable {

    /**
     * onMethod_ puts the audit annotation on the generated getMovements method, not on the field
     * itself.
     */
    @Getter(onMethod_ = @AuditConversion(AuditConversionType.LENGTH))
    private List<AccountMovement> movements;

    private Date currentTime;

    private boolean moreMovements;

    private long lastMovementId;

    private int lastPeriod;

    private Date lastMovementDate;
}
