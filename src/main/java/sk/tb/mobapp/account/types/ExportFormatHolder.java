/*
 * Wraps one ExportFormat so it is sent and read as an object with a type property.
 */
package sk.tb.mobapp.account.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

/**
 * Holder Class for ExportFormat
 */
@Since("3.21")
@EqualsAndHashCode
public class ExportFormatHolder implements Serializable {
    private final ExportFormat type;
    @JsonCreator
    public ExportFormatHolder(@JsonProperty("type") ExportFormat type) {
        // Fails with NullPointerException when the type is missing or null, so JSON {} cannot be
        // read.
        Objects.requireNonNull(type);
        this.type = type;
    }

    @JsonProperty
    public ExportFormat getType() {
        return type;
    }
}
