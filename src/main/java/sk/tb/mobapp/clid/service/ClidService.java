package sk.tb.mobapp.clid.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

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
 * Onboarding of a new client (CLID): id card scan, face photo and liveness.
 */
public interface ClidService {
    @RequestMapping
    @ResponseBody
    ClidProcessRawIdDataResponse processDocumentScan(@RequestBody IdCardScan request);

    @RequestMapping
    @ResponseBody
    ClidResponse verifyActiveLiveness(@RequestBody ClidVerifyActiveLivenessRequest request);

    @RequestMapping
    @ResponseBody
    ClidVerifyReferencePhotoResponse verifyReferencePhoto(@RequestBody ClidVerifyReferencePhotoRequest request);

    @RequestMapping
    @ResponseBody
    ClidConfigurationResponse2 getDotConfiguration2();

    /**
     * The texts of the identity flow's instruction screens (document, face and MagnifEye).
     */
    @RequestMapping
    @ResponseBody
    ClidGetInstructionsResponse getInstructions();

    /**
     * The client's data from the register (RFO): loaded again, or confirmed with the zip code.
     */
    @RequestMapping
    @ResponseBody
    ClidRfoDataResponse rfoData(@RequestBody ClidRfoDataRequest request);
}
