/*
 * A serializable payload of four strings, two for an alert and two for a reason, with Lombok
 * accessors and value equality.
 */
package sk.tb.mobapp.login.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.annotations.Since;

@Getter
@Setter
@EqualsAndHashCode
@Since("3.16")
public class AutologoutResponse implements Serializable {
    private String alertTitle;
    private String alertMessage;
    private String reasonTitle;
    private String reasonMessage;
}
