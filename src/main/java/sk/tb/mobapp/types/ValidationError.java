package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A validation failure of one input (property) of a request.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ValidationError implements Serializable {

    private String property;
    private String message;

}
