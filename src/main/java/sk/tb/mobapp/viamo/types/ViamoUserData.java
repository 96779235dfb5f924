package sk.tb.mobapp.viamo.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * A Viamo registration.
 */
@Getter
@Setter
@EqualsAndHashCode
public class ViamoUserData implements Serializable {

    private String phoneNumber;
    private TBAccountId accountId;

}
