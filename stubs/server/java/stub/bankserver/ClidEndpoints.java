package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.clid.types.ClidGetInstructionsResponse;
import sk.tb.mobapp.clid.types.ClidNavigationCommand;
import sk.tb.mobapp.clid.types.ClidRfoDataRequest;
import sk.tb.mobapp.clid.types.ClidRfoDataResponse;

/**
 * The onboarding of a new client before login (sk.tb.mobapp ClidService):
 * <ul>
 * <li>getInstructions, the texts of the identity flow's instruction screens, from the data file's
 * "clidInstructions";</li>
 * <li>rfoData, the applicant's data from the register (the data file's "rfoData"): asked without
 * confirmation it is given again (STAY); confirmed, the zip code sent becomes the data's (one that
 * the register marks as not editable can't be changed) and the flow goes on (CONTINUE).</li>
 * </ul>
 */
class ClidEndpoints {

    private static class Data {
        ClidGetInstructionsResponse clidInstructions;
        ClidRfoDataResponse rfoData;
    }

    private final Data data;

    ClidEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = Json.GSON.fromJson(reader, Data.class);
        }
    }

    public ClidGetInstructionsResponse getInstructions() {
        return data.clidInstructions;
    }

    public synchronized ClidRfoDataResponse rfoData(@RequestBody ClidRfoDataRequest request) {
        ClidRfoDataResponse rfo = data.rfoData;
        if (request == null || !request.isConfirmation()) {
            return withCommand(rfo, ClidNavigationCommand.STAY);
        }
        String zipCode = request.getZipCode();
        if (zipCode == null || zipCode.isBlank()) {
            throw ServerError.invalid("zipCode", "The zip code is missing");
        }
        if (!zipCode.equals(rfo.getZipCode()) && !rfo.isZipCodeEditable()) {
            throw ServerError.invalid("zipCode", "The register's zip code can't be changed");
        }
        rfo.setZipCode(zipCode);
        return withCommand(rfo, ClidNavigationCommand.CONTINUE);
    }

    /** The data as an answer that carries the command (ClidResponse's command is fixed when made). */
    private static ClidRfoDataResponse withCommand(ClidRfoDataResponse rfo, ClidNavigationCommand command) {
        JsonObject json = Json.GSON.toJsonTree(rfo).getAsJsonObject();
        json.addProperty("command", command.name());
        return Json.GSON.fromJson(json, ClidRfoDataResponse.class);
    }
}
