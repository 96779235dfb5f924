/*
 * Holds the bank details of a payee, serializable and compared field by field through Lombok
 * equality.
 */
package sk.tb.mobapp.payee.type;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * The payee's bank address
 */
@Getter
@Setter
@EqualsAndHashCode
@Since("3.22")
public class BankAddress implements Serializable {
    /**
     * The country is a Country object, while the other three parts are free strings.
     */
    private Country bankCountry;
    private String bankCity;
    private String bankStreet;
    private String bankName;
}
