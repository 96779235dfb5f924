package sk.tb.mobapp.campaign.service;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification;
import sk.tb.mobapp.campaign.types.GetBannerListResponse;
import sk.tb.mobapp.campaign.types.GetBannerResponse;
import sk.tb.mobapp.campaign.types.GetContactFormResponse;

/**
 * Campaigns: banners and the contact form.
 */
public interface CampaignService {
    @RequestMapping
    @ResponseBody
    GetBannerResponse getBsuCampaign();

    @RequestMapping
    @ResponseBody
    GetContactFormResponse getContactForm();

    /**
     * The banners of a zone of the app.
     */
    @RequestMapping
    @ResponseBody
    GetBannerListResponse bannerList(@PathVariable String zone);

    /**
     * Records the banners that the app showed, each by its zone and offer code.
     */
    @RequestMapping
    @ResponseStatus
    void saveDisplayedBanners(@RequestBody List<DisplayedBannerIdentification> banners);
}
