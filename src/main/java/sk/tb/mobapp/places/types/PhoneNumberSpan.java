/*
 * Pairs a phone entry's display text with an optional number string; Lombok supplies the accessors
 * and value equality on both fields.
 */
package sk.tb.mobapp.places.types;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class PhoneNumberSpan {
    private String text;

    /**
     * The no-argument and one-argument constructors leave this null, and Jackson then omits it
     * from JSON output.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String number;

    public PhoneNumberSpan() {}

    public PhoneNumberSpan(String text) {
        this.text = text;
    }

    public PhoneNumberSpan(String text, String number) {
        this.text = text;
        this.number = number;
    }
}
