package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * An investment fund.
 */
@Getter
@Setter
@EqualsAndHashCode
public class Fund implements Serializable {

    private String fundId;
    private String name;

}
