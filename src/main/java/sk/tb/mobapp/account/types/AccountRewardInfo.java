/*
 * Describes one account reward as a serializable Lombok bean; the widget and detail responses both
 * embed it.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;

@EqualsAndHashCode
@Since("3.9")
public class AccountRewardInfo implements Serializable {

    /**
     * As a primitive int, an unset level reads as 0, while the object fields stay null.
     */
    @Getter
    @Setter
    private int rewardLevel;

    @Getter
    @Setter
    private BigDecimal rewardAmount;

    @Getter
    @Setter
    private Action howItWorks;

    @Getter
    @Setter
    private Action rewardDetail;

    @Getter
    @Setter
    private Date rewardValidFrom;

    @Getter
    @Setter
    private Date rewardValidUntil;

    @Getter
    @Setter
    private FormattedText discountText;

}
