package stub.bankserver;

import sk.tb.mobapp.campaign.types.GetContactFormResponse;

/**
 * The bank's campaigns (sk.tb.mobapp CampaignService): its contact form, the action by which the
 * client reaches the bank, as the data file gives it; its banners are CampaignBannerEndpoints'.
 */
class CampaignEndpoints {

    private final Bank bank;

    CampaignEndpoints(Bank bank) {
        this.bank = bank;
    }

    public GetContactFormResponse getContactForm() {
        if (bank.contactAction == null) {
            throw new ServerError(404, "NOT_FOUND", "The bank has no contact form");
        }
        GetContactFormResponse response = new GetContactFormResponse();
        response.setAction(bank.contactAction);
        return response;
    }
}
