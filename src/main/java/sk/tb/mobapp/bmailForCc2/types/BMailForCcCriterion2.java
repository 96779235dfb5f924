package sk.tb.mobapp.bmailForCc2.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One notification setting (BMail) of a credit card: what is notified, where and how.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForCcCriterion2 implements Serializable {

    private Long bmailId;
    private BMailForCcDeliveryType2 deliveryType;
    private String destination;
    private BMailForCcLanguage2 language;
    private boolean enabled;
    private boolean modifiable;
    private boolean balance;
    private BigDecimal autNotifFromAmt;
    private boolean executedPayment;
    private boolean nearDueDateNotificiation;
    private boolean statement;
    private boolean stopAlarm;
    private BigDecimal stopAlarmValue;

}
