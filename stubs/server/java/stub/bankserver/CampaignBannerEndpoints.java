package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.campaign.types.Banner;
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification;
import sk.tb.mobapp.campaign.types.GetBannerListResponse;

/**
 * The campaign banners (sk.tb.mobapp CampaignService bannerList and saveDisplayedBanners), on top
 * of the contact form: a zone's banners are those of the data file's "banners" that stand in that
 * zone (a zone is the name that the app sends; here the app's zone names are hidden strings, which
 * answer their id, so the data file's zones are those ids); each banner that the app shows is
 * recorded as "zone offerCode" ({@link BankServer#displayedBanners}).
 */
class CampaignBannerEndpoints extends CampaignEndpoints {

    private static class Data {
        List<Banner> banners = new ArrayList<>();
    }

    private final List<Banner> banners;
    private final List<String> displayed;

    CampaignBannerEndpoints(Bank bank, List<String> displayed) throws IOException {
        super(bank);
        this.displayed = displayed;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            banners = Json.GSON.fromJson(reader, Data.class).banners;
        }
    }

    public GetBannerListResponse bannerList(String zone) {
        GetBannerListResponse response = new GetBannerListResponse();
        response.setBanners(banners.stream().filter(b -> b.getZone().equals(zone)).toList());
        return response;
    }

    public synchronized void saveDisplayedBanners(@RequestBody List<DisplayedBannerIdentification> shown) {
        if (shown == null) {
            throw ServerError.invalid("banners", "No banners");
        }
        shown.forEach(banner -> displayed.add(banner.getZone() + " " + banner.getOfferCode()));
    }
}
