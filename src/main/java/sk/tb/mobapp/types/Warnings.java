package sk.tb.mobapp.types;

import java.util.List;

/**
 * A result that carries warnings, which the user confirms before the operation goes on.
 */
public interface Warnings {
    List<ValidationError> getWarnings();
}
