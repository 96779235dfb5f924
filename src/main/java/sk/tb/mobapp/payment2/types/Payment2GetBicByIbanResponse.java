/*
 * Serializable value object with two boolean flags, sepa and instant, and two strings for a SWIFT
 * code and a country code; Lombok generates all accessors, equals and hashCode.
 */
package sk.tb.mobapp.payment2.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;

/**
 * Value object with reference data for SWIFT.
 * 
 * @since 3.20
 */
@Since("3.20")
@Getter
@Setter
@EqualsAndHashCode
public class Payment2GetBicByIbanResponse implements Serializable  {
    
    /**
     * Primitive booleans read as false when never set, while the string fields stay null.
     */
    private boolean sepa;
    
    private boolean instant;
    
    private String swift;
    
    private String countryCode;
}
