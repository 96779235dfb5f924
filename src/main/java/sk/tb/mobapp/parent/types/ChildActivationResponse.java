/*
 * Wraps one Action as the reply of getActivationAction, with Lombok accessors; equality compares
 * only activation.
 */
package sk.tb.mobapp.parent.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.forms.actions.Action;

@Getter
@Setter
@EqualsAndHashCode
@Since(value = "3.16")
public class ChildActivationResponse implements Serializable {
    private Action activation;
}
