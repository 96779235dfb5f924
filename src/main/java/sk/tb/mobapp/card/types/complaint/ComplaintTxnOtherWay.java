/*
 * Serializable detail for a transaction made another way: a cash flag, another card's number and a
 * free-text description.
 */
package sk.tb.mobapp.card.types.complaint;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class ComplaintTxnOtherWay implements Serializable {

    /**
     * 1 - hotovost, 0 - karta
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    protected Boolean isCash;
    protected Long txnOtherCard;
    protected String txnOtherDescr;

    /**
     * These hand-written accessors replace Lombok's, which are switched off for isCash; the flag
     * may be null, and equals and hashCode still include it.
     */
    public Boolean getCash() {
        return isCash;
    }

    public void setCash(Boolean isCash) {
        this.isCash = isCash;
    }
}
