package sk.tb.mobapp.bmailForAccount.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One notification setting (BMail) of an account: what is notified, where and how.
 */
@Getter
@Setter
@EqualsAndHashCode
public class BMailForAccountCriterion implements Serializable {

    private Long bmailId;
    private BMailForAccountDeliveryType deliveryType;
    private String destination;
    private BMailForAccountLanguage language;
    private boolean enabled;
    private boolean modifiable;
    private boolean dailyBalance;
    private boolean failedTransfer;
    private boolean nightMsgDelayed;
    private BigDecimal minCredit;
    private BigDecimal minDebit;

}
