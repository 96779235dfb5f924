package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.clid.service.ClidService;
import sk.tb.mobapp.clid.types.ClidConfigurationResponse2;
import sk.tb.mobapp.clid.types.ClidGetInstructionsResponse;
import sk.tb.mobapp.clid.types.ClidProcessRawIdDataResponse;
import sk.tb.mobapp.clid.types.ClidResponse;
import sk.tb.mobapp.clid.types.ClidRfoDataRequest;
import sk.tb.mobapp.clid.types.ClidRfoDataResponse;
import sk.tb.mobapp.clid.types.ClidVerifyActiveLivenessRequest;
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoRequest;
import sk.tb.mobapp.clid.types.ClidVerifyReferencePhotoResponse;
import sk.tb.mobapp.idcard.types.IdCardScan;

/**
 * {@link ClidService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestClidService implements ClidService {

    private final RestApiWrapper wrapper;

    public RestClidService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public ClidProcessRawIdDataResponse processDocumentScan(IdCardScan request) {
        return wrapper.call(ClidService.class, "processDocumentScan", request, ClidProcessRawIdDataResponse.class);
    }

    @Override
    public ClidResponse verifyActiveLiveness(ClidVerifyActiveLivenessRequest request) {
        return wrapper.call(ClidService.class, "verifyActiveLiveness", request, ClidResponse.class);
    }

    @Override
    public ClidVerifyReferencePhotoResponse verifyReferencePhoto(ClidVerifyReferencePhotoRequest request) {
        return wrapper.call(ClidService.class, "verifyReferencePhoto", request, ClidVerifyReferencePhotoResponse.class);
    }

    @Override
    public ClidConfigurationResponse2 getDotConfiguration2() {
        return wrapper.call(ClidService.class, "getDotConfiguration2", null, ClidConfigurationResponse2.class);
    }

    @Override
    public ClidGetInstructionsResponse getInstructions() {
        return wrapper.call(ClidService.class, "getInstructions", null, ClidGetInstructionsResponse.class);
    }

    @Override
    public ClidRfoDataResponse rfoData(ClidRfoDataRequest request) {
        return wrapper.call(ClidService.class, "rfoData", request, ClidRfoDataResponse.class);
    }
}
