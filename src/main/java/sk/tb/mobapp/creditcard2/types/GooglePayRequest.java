package sk.tb.mobapp.creditcard2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Asks for the data that adds a card to Google Pay.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GooglePayRequest implements Serializable {

    private long cardId;
    private String walletId;
    private String deviceId;

}
