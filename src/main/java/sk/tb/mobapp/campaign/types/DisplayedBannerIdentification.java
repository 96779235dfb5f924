package sk.tb.mobapp.campaign.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A banner that was shown: its zone and offer code.
 */
@Getter
@Setter
@EqualsAndHashCode
public class DisplayedBannerIdentification implements Serializable {

    private String zone;
    private String offerCode;

}
