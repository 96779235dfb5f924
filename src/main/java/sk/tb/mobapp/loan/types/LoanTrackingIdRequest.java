package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Which tracked loan request to show.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanTrackingIdRequest implements Serializable {

    private String consultationId;

}
