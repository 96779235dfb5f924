package sk.tb.mobapp.types;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A range of dates.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DateInterval implements Serializable {

    private Date dateFrom;
    private Date dateTo;

}
