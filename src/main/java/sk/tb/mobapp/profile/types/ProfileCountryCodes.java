/*
 * Wraps the country list that getCountryCodes returns; the list is final and starts empty, so
 * callers fill it through the getter.
 */
package sk.tb.mobapp.profile.types;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;

@EqualsAndHashCode
public class ProfileCountryCodes implements Serializable {
    /**
     * The getter is also tagged for LENGTH audit conversion.
     */
    @Getter(onMethod_ = {@JsonProperty, @AuditConversion(AuditConversionType.LENGTH)})
    private final List<ProfileCountryCode> items = new ArrayList<>();
}
