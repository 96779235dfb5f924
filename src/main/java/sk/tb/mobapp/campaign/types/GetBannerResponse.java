package sk.tb.mobapp.campaign.types;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One campaign banner.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetBannerResponse implements Serializable {

    private Banner banner;

}
