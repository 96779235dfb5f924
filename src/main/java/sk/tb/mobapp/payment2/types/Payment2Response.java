package sk.tb.mobapp.payment2.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * What a payment commit answers; the subtype tells which case it is.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    @JsonSubTypes.Type(Payment2AdditionalAuth.class),
    @JsonSubTypes.Type(Payment2Error.class),
    @JsonSubTypes.Type(Payment2OptionalOverdraft.class),
    @JsonSubTypes.Type(Payment2ReInit.class),
    @JsonSubTypes.Type(Payment2Success.class),
    @JsonSubTypes.Type(Payment2Warning.class)
})
@EqualsAndHashCode
public abstract class Payment2Response implements Serializable {
}
