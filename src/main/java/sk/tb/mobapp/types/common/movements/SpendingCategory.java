package sk.tb.mobapp.types.common.movements;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A spending category of a movement.
 */
@Getter
@Setter
@EqualsAndHashCode
public class SpendingCategory implements Serializable {

    private String id;
    private String name;

}
