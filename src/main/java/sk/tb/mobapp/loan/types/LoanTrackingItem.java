package sk.tb.mobapp.loan.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A loan request whose progress the client tracks.
 */
@Getter
@Setter
@EqualsAndHashCode
public class LoanTrackingItem implements Serializable {

    private String consultationId;
    private String typeName;
    private String statusName;
    private LoanTrackingStateEnum state;

}
