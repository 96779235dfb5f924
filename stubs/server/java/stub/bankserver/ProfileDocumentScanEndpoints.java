package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.clid.types.ClidConfigurationResponse2;
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2;
import sk.tb.mobapp.idcard.types.IdCardParams;
import sk.tb.mobapp.idcard.types.IdCardScan;
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse;

/**
 * The scan of the client's new identity document in its profile (sk.tb.mobapp ProfileService
 * processDocumentScan and getDocumentScanConfig2): the scan's settings are the document part of the
 * data file's "dotConfiguration"; both sides must be images, and the data read from them is the
 * document that the client holds (the data file's "idDocument"), under the profile's names, to be
 * confirmed with confirmIdData.
 */
class ProfileDocumentScanEndpoints extends ProfileContactEndpoints {

    private static class Data {
        ClidConfigurationResponse2 dotConfiguration;
        IdCardParams idDocument;
    }

    private final Bank bank;
    private final Data data;

    ProfileDocumentScanEndpoints(Bank bank, LoginEndpoints sms) throws IOException {
        super(bank, sms);
        this.bank = bank;
        data = BankData.read(Data.class);
    }

    public DotDocumentConfiguration2 getDocumentScanConfig2() {
        return data.dotConfiguration.getDocumentConfiguration();
    }

    public ProfileProcessRawIdDataResponse processDocumentScan(@RequestBody IdCardScan request) {
        if (request == null || !ClidCaptureEndpoints.image(request.getFrontImg()) || !ClidCaptureEndpoints.image(request.getBackImg())) {
            throw ServerError.invalid("frontImg", "The document could not be read; scan both sides again");
        }
        IdCardParams params = Json.GSON.fromJson(Json.GSON.toJson(data.idDocument), IdCardParams.class);
        synchronized (bank) {
            params.setFirstName(bank.client.profile.getFirstName());
            params.setLastName(bank.client.profile.getSurname());
        }
        ProfileProcessRawIdDataResponse response = new ProfileProcessRawIdDataResponse();
        response.setIdCardParams(params);
        return response;
    }
}
