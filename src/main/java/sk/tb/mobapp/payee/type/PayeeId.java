/*
 * Payee identifier whose string form is 'P' followed by the id. The prefix is stripped on
 * construction and added back in toString.
 */
package sk.tb.mobapp.payee.type;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

@Since("3.22")
public class PayeeId extends PayeeBaseId {

    private String id;

    public PayeeId(String id) {
        id = Objects.requireNonNull(id);
        // Accepts the id with or without the leading 'P', so "P42" and "42" both store "42".
        if (id.startsWith(String.valueOf(PAYEE_PREFIX))) {
            this.id = id.substring(1);
        } else
            this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the id as a number, or null when it does not parse, as with "abc" or an empty id.
     */
    public Long getPayeeId() {
        try {
            return Long.valueOf(this.id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Stores the value exactly as given, without stripping a prefix.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString () {
        StringBuilder builder = new StringBuilder();
        builder.append(PAYEE_PREFIX);
        builder.append(this.getId());
        return builder.toString();
    }
}
