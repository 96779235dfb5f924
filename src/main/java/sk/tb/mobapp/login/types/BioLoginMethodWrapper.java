/*
 * An immutable, serializable wrapper around a BioLoginMethod, read and written by Jackson as a
 * value property.
 */
package sk.tb.mobapp.login.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

/**
 * The class carries the TO_STRING audit marking, and its toString override supplies the text form.
 */
@EqualsAndHashCode
@AuditConversion(AuditConversionType.TO_STRING)
public class BioLoginMethodWrapper implements Serializable {
    @Getter(onMethod_ = @JsonProperty)
    private final BioLoginMethod value;

    @JsonCreator
    public BioLoginMethodWrapper(@JsonProperty("value") BioLoginMethod value) {
        // A null method is stored as is, with no check.
        this.value = value;
    }

    @Override
    public String toString() {
        // String.valueOf renders FACE as "FACE" and a null value as "null".
        return String.valueOf(value);
    }
    
}
