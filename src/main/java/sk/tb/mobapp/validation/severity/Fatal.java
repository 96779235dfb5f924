package sk.tb.mobapp.validation.severity;

import jakarta.validation.Payload;

/**
 * Constraint payload: a violation stops the operation.
 */
public interface Fatal extends Payload {
}
