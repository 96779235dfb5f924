package stub.bankserver;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonObject;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.clid.types.ClidConfigurationResponse2;
import sk.tb.mobapp.clid.types.ClidNavigationCommand;
import sk.tb.mobapp.clid.types.ClidProcessRawIdDataResponse;
import sk.tb.mobapp.clid.types.ClidResponse;
import sk.tb.mobapp.clid.types.ClidVerifyActiveLivenessRequest;
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoRequest;
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoResponse;
import sk.tb.mobapp.idcard.types.IdCardScan;
import sk.tb.mobapp.types.forms.controls.PickerItem;

/**
 * The identity capture of a new client's onboarding (sk.tb.mobapp ClidService processDocumentScan,
 * verifyReferencePhoto, verifyActiveLiveness and getDotConfiguration2), before login as the rest of
 * it: the capture's settings are the data file's "dotConfiguration"; the ID card's two sides must
 * be images, and then the flow goes on with the academic degrees to pick from ("clidDegrees"); the
 * face photo must be an image and comes after the card, and the liveness record (asked for when
 * "dotConfiguration" requires it) after the photo. A step out of turn or a side that is no image
 * stays on its step with an alert that says why.
 */
class ClidCaptureEndpoints extends ClidEndpoints {

    private static class Data {
        ClidConfigurationResponse2 dotConfiguration;
        boolean activeLivenessRequired;
        List<PickerItem> clidDegrees = new ArrayList<>();
    }

    private final Data data;
    private boolean documentScanned;
    private boolean photoVerified;

    ClidCaptureEndpoints() throws IOException {
        data = BankData.read(Data.class);
    }

    public ClidConfigurationResponse2 getDotConfiguration2() {
        return data.dotConfiguration;
    }

    public synchronized ClidProcessRawIdDataResponse processDocumentScan(@RequestBody IdCardScan request) {
        if (request == null || !image(request.getFrontImg()) || !image(request.getBackImg())) {
            return withAlert(new ClidProcessRawIdDataResponse(ClidNavigationCommand.STAY), "The ID card could not be read; scan both sides again");
        }
        documentScanned = true;
        photoVerified = false;
        ClidProcessRawIdDataResponse response = new ClidProcessRawIdDataResponse(ClidNavigationCommand.CONTINUE);
        response.setDegrees(new ArrayList<>(data.clidDegrees));
        return response;
    }

    public synchronized ClidVerifyReferencePhotoResponse verifyReferencePhoto(@RequestBody ClidVerifyReferencePhotoRequest request) {
        if (!documentScanned) {
            return withAlert(new ClidVerifyReferencePhotoResponse(ClidNavigationCommand.STAY), "Scan your ID card first");
        }
        if (request == null || !image(request.getFaceImg())) {
            return withAlert(new ClidVerifyReferencePhotoResponse(ClidNavigationCommand.STAY), "No face could be read; take the photo again");
        }
        photoVerified = true;
        ClidVerifyReferencePhotoResponse response = new ClidVerifyReferencePhotoResponse(ClidNavigationCommand.CONTINUE);
        response.setActiveLivenessRequired(data.activeLivenessRequired);
        return response;
    }

    public synchronized ClidResponse verifyActiveLiveness(@RequestBody ClidVerifyActiveLivenessRequest request) {
        if (!photoVerified) {
            return withAlert(new ClidResponse(ClidNavigationCommand.STAY), "Take the photo of your face first");
        }
        if (request == null || request.getMagnifeyeRecord() == null || request.getMagnifeyeRecord().length == 0) {
            return withAlert(new ClidResponse(ClidNavigationCommand.STAY), "The record is empty; look at the camera again");
        }
        return new ClidResponse(ClidNavigationCommand.CONTINUE);
    }

    /** Whether the bytes are an image that the JDK reads (JPEG, PNG, ...). */
    static boolean image(byte[] bytes) {
        try {
            return bytes != null && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (IOException e) {
            return false;
        }
    }


    /** The answer with an alert (ClidResponse's alert is fixed when made). */
    @SuppressWarnings("unchecked")
    private static <T extends ClidResponse> T withAlert(T response, String message) {
        JsonObject json = Json.GSON.toJsonTree(response).getAsJsonObject();
        JsonObject alert = new JsonObject();
        alert.addProperty("message", message);
        json.add("alert", alert);
        return (T) Json.GSON.fromJson(json, response.getClass());
    }
}
