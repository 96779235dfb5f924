/*
 * Base of the polymorphic transaction ids. Jackson writes and reads an "@type" property holding
 * the subtype's @JsonTypeName, and the two subtypes listed below are the ones registered here. A
 * new subtype needs both an entry there and a visit overload.
 */
package sk.tb.mobapp.co2footprint.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
        @JsonSubTypes.Type(Co2FootprintAccountTransactionId.class),
        @JsonSubTypes.Type(Co2FootprintCreditTransactionId.class)
})
@EqualsAndHashCode
@Since("3.9")
public abstract class Co2FootprintTransactionId implements Serializable {

    public abstract <T> T accept(Co2FootprintTransactionIdVisitor<T> visitor);

}
