package stub.bankserver;

import java.io.IOException;
import java.util.List;

import sk.tb.mobapp.campaign.types.Banner;
import sk.tb.mobapp.campaign.types.GetBannerResponse;

/**
 * The building savings campaign that the loans list shows (sk.tb.mobapp CampaignService
 * getBsuCampaign): the data file's "bsuCampaign" banner; without one the bank has no campaign.
 * The contact form and the zones' banners are CampaignBannerEndpoints'.
 */
class CampaignBsuEndpoints extends CampaignBannerEndpoints {

    private static class Data {
        Banner bsuCampaign;
    }

    private final Banner bsuCampaign;

    CampaignBsuEndpoints(Bank bank, List<String> displayed) throws IOException {
        super(bank, displayed);
        bsuCampaign = BankData.read(Data.class).bsuCampaign;
    }

    public GetBannerResponse getBsuCampaign() {
        if (bsuCampaign == null) {
            throw new ServerError(404, "NOT_FOUND", "The bank has no building savings campaign");
        }
        GetBannerResponse response = new GetBannerResponse();
        response.setBanner(bsuCampaign);
        return response;
    }
}
