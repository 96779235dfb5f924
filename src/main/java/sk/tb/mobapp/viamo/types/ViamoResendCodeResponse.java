/*
 * Serializable Lombok bean holding one FailedSmsInitialization value, with generated getters,
 * setters, equals and hashCode.
 */
package sk.tb.mobapp.viamo.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.login.types.FailedSmsInitialization;

@Getter
@Setter
@EqualsAndHashCode
public class ViamoResendCodeResponse implements Serializable {

	private FailedSmsInitialization failedSmsInitialization;
}
