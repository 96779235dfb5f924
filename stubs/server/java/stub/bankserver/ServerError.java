package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.types.ValidationError;

/**
 * An error answer of the server stand-in: its HTTP status and the body that the app's REST
 * clients read as their RestException ({"errorId", "message", "validationErrors"}).
 */
class ServerError extends RuntimeException {

    final int status;
    final String errorId;
    final List<ValidationError> validationErrors = new ArrayList<>();
    /** A typed object that the answer carries (the app reads it by its "@type"), or null. */
    Object payload;

    ServerError(int status, String errorId, String message) {
        super(message);
        this.status = status;
        this.errorId = errorId;
    }

    static ServerError notFound(String what, Object id) {
        return new ServerError(404, "NOT_FOUND", "Unknown " + what + " " + id);
    }

    /** A 400 answer naming the request's property that is wrong. */
    static ServerError invalid(String property, String message) {
        ServerError error = new ServerError(400, "VALIDATION", message);
        ValidationError validation = new ValidationError();
        validation.setProperty(property);
        validation.setMessage(message);
        error.validationErrors.add(validation);
        return error;
    }
}
