package sk.tb.mobapp.creditcard2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Data that adds a card to Google Pay: the opaque payment card and the holder's address.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GooglePayData implements Serializable {

    private String opc;
    private UserAddress userAddress;

}
