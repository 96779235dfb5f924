package sk.tb.mobapp.login.types;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Parameters of a building savings loan that the client chose.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ClidBsuParams implements Serializable {

    private BigDecimal amount;
    private Integer duration;

}
