package sk.tb.mobapp.campaign.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Banners of a zone.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetBannerListResponse implements Serializable {

    private List<Banner> banners;

}
