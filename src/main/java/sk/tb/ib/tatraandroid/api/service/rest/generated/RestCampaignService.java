package sk.tb.ib.tatraandroid.api.service.rest.generated;

import java.util.List;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.campaign.service.CampaignService;
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification;
import sk.tb.mobapp.campaign.types.GetBannerListResponse;
import sk.tb.mobapp.campaign.types.GetBannerResponse;
import sk.tb.mobapp.campaign.types.GetContactFormResponse;

/**
 * {@link CampaignService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestCampaignService implements CampaignService {

    private final RestApiWrapper wrapper;

    public RestCampaignService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public GetBannerResponse getBsuCampaign() {
        return wrapper.call(CampaignService.class, "getBsuCampaign", null, GetBannerResponse.class);
    }

    @Override
    public GetContactFormResponse getContactForm() {
        return wrapper.call(CampaignService.class, "getContactForm", null, GetContactFormResponse.class);
    }

    @Override
    public GetBannerListResponse bannerList(String zone) {
        return wrapper.call(CampaignService.class, "bannerList", null, GetBannerListResponse.class, zone);
    }

    @Override
    public void saveDisplayedBanners(List<DisplayedBannerIdentification> banners) {
        wrapper.call(CampaignService.class, "saveDisplayedBanners", banners, Void.class);
    }
}
