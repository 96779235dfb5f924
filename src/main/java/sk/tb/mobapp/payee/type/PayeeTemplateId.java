/*
 * Template identifier whose string form is 'T' followed by the id. The prefix is removed on
 * construction and restored in toString.
 */
package sk.tb.mobapp.payee.type;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;

@Since("3.22")
public class PayeeTemplateId extends PayeeBaseId {

    private String id; // ID sablony

    public PayeeTemplateId(String id) {
        id = Objects.requireNonNull(id);
        // Accepts the id with or without the leading 'T', so "T17" and "17" both store "17".
        if (id.startsWith(String.valueOf(TEMPLATE_PREFIX))) {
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
     * Parses the id as a Long, giving null instead of throwing for a non-numeric id such as "x1".
     */
    public Long getTemplateId() {
        try {
            return Long.valueOf(this.id);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Sets the id exactly as given, without removing a 'T'.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString () {
        StringBuilder builder = new StringBuilder();
        builder.append(TEMPLATE_PREFIX);
        builder.append(this.getId());
        return builder.toString();
    }
}
