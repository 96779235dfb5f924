package sk.tb.mobapp.campaign.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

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
}
