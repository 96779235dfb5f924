package sk.tb.mobapp.idcard.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Images of both sides of a scanned id card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class IdCardScan implements Serializable {

    private byte[] frontImg;
    private byte[] backImg;

}
