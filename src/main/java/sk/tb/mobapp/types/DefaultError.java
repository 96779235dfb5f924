package sk.tb.mobapp.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An error that the server names by an id.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DefaultError implements Serializable {

    private String errorId;
    private String message;

}
