/*
 * Immutable request body that names the operation to authorize. Jackson builds it through the
 * annotated constructor from the "operationId" JSON property and writes it back through the
 * getter. The id passes through requireNonNull before it is stored, and equality compares that id
 * alone.
 */
package sk.tb.mobapp.onlineauthorization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.Objects;
import sk.tb.mobapp.types.OperationId;

import strings.NativeReporter;

@EqualsAndHashCode
@Since("3.17")
public class OnlineAuthRequest implements Serializable {

    private final OperationId operationId;

    @JsonCreator
    public OnlineAuthRequest(@JsonProperty("operationId") OperationId operationId) {
        this.operationId = Objects.requireNonNull(operationId, NativeReporter.decode(9732));
    }

    @JsonProperty
    public OperationId getOperationId() {
        return operationId;
    }
}
