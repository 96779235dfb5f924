package sk.tb.mobapp.payee.type;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A country, by its ISO code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Country implements Serializable {

    private String code;

    private String name;
}
