/*
 * Carries one process id, which bean validation rejects when null; Lombok generates accessors and
 * equality.
 */
package sk.tb.mobapp.process.types;

import jakarta.validation.constraints.NotNull;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class GetProcessActionRequest {
	@NotNull
	private String processId;
}
