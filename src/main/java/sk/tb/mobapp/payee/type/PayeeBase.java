/*
 * Lets Jackson read a PayeeBase value as PayeeAccount, Payee or PayeeTemplate, chosen by a
 * type-name property written with the JSON.
 */
package sk.tb.mobapp.payee.type;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@JsonSubTypes({
        @JsonSubTypes.Type(value = PayeeAccount.class),
        @JsonSubTypes.Type(value = Payee.class),
        @JsonSubTypes.Type(value = PayeeTemplate.class),
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@EqualsAndHashCode
@Since("3.22")
public abstract class PayeeBase implements Serializable {
    // Each subtype returns its own id class, such as PayeeAccountId.
    public abstract PayeeBaseId getId();
}
