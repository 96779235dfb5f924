/*
 * Common base for the three payee identifier kinds. Each kind renders as a one-letter prefix
 * followed by an id string, and valueOf parses that form back. Equality and hashing live here and
 * branch on the concrete subclass, so subclasses only supply getId and toString.
 */
package sk.tb.mobapp.payee.type;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import java.io.Serializable;
import java.util.Objects;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Id;

import strings.NativeReporter;

/**
 * Registers the three concrete subclasses as Jackson subtypes of this abstract type.
 */
@JsonSubTypes({ @JsonSubTypes.Type(value = PayeeAccountId.class), @JsonSubTypes.Type(value = PayeeId.class), @JsonSubTypes.Type(value = PayeeTemplateId.class) })
@Since("3.22")
public abstract class PayeeBaseId implements Id, Serializable {
    //@formatter:off
    static final char PAYEE_PREFIX              = 'P';
    static final char TBACCOUNT_PREFIX          = 'A';
    static final char TEMPLATE_PREFIX           = 'T';
    //@formatter:on

    static {
        NativeReporter.init(PayeeBaseId.class, 626);
    }

    // Picks the subclass from the first character and passes the rest on as the id. For example,
    // "T17" gives a PayeeTemplateId with id "17", whose toString yields "T17" again. An unknown
    // first character returns null, and an empty string makes charAt throw.
    public static PayeeBaseId valueOf(String string) {
        switch (string.charAt(0)) {
            case PAYEE_PREFIX:
                return new PayeeId(string.substring(1));
            case TBACCOUNT_PREFIX:
                return new PayeeAccountId(string.substring(1));
            case TEMPLATE_PREFIX:
                return new PayeeTemplateId(string.substring(1));
        }
        return null;
    }

    @Override
    public boolean equals (Object obj) {
        if (obj == null) {
            return false;
        }
        if ( this == obj ) {
            return true;
        }
        // Two ids are equal only when both are the same subclass and their id strings match, so
        // PayeeId("5") never equals PayeeTemplateId("5").
        if ( obj instanceof PayeeId && this instanceof PayeeId ) {
            return ((PayeeId)obj).getId().equals(((PayeeId)this).getId());
        } else if ( obj instanceof PayeeTemplateId && this instanceof PayeeTemplateId ) {
            return ((PayeeTemplateId)obj).getId().equals(((PayeeTemplateId)this).getId());
        } else if ( obj instanceof PayeeAccountId && this instanceof PayeeAccountId ) {
            return ((PayeeAccountId)obj).getId().equals(((PayeeAccountId)this).getId());
        }
        return false;
    }

    @Override
    public int hashCode () {
        if ( this instanceof PayeeId ) {
            // The prefix character is mixed in, so ids of different kinds with the same string
            // usually hash apart. 'P' is 80, so PayeeId("") hashes to 31 * 80 + 0 = 2480.
            return 31 * PAYEE_PREFIX + Objects.hashCode(((PayeeId)this).getId());
        } else if ( this instanceof PayeeTemplateId ) {
            return 31 * TEMPLATE_PREFIX + Objects.hashCode(((PayeeTemplateId)this).getId());
        } else if ( this instanceof PayeeAccountId ) {
            return 31 * TBACCOUNT_PREFIX + Objects.hashCode(((PayeeAccountId)this).getId());
        }
        // Any other subclass falls back to identity hashing, which matches equals returning true
        // only for the same object.
        return super.hashCode();
    }

    @Override
    public abstract String toString ();
}
