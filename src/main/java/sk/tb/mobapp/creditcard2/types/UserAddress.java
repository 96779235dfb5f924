package sk.tb.mobapp.creditcard2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * The card holder's address as Google Pay takes it.
 */
@Getter
@Setter
@EqualsAndHashCode
public class UserAddress implements Serializable {

    private String name;
    private String address1;
    private String address2;
    private String locality;
    private String administrativeArea;
    private String countryCode;
    private String postalCode;
    private String phoneNumber;

}
