package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import sk.tb.mobapp.ras.types.CreateTokenResponse;
import sk.tb.mobapp.ras.types.GetRasInitParametersResponse;

/**
 * The remote assistance's access (sk.tb.mobapp RasService getRasInitParameters and createToken):
 * the assistance server's address, key and area from the data file's "ras", with a fresh jwt for
 * the session; each visitor token asked is a new one.
 */
class RasEndpoints {

    private static class Data {
        GetRasInitParametersResponse ras;
    }

    private final GetRasInitParametersResponse ras;

    RasEndpoints() throws IOException {
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            ras = Json.GSON.fromJson(reader, Data.class).ras;
        }
    }

    public GetRasInitParametersResponse getRasInitParameters() {
        GetRasInitParametersResponse answer = new GetRasInitParametersResponse();
        answer.setUrl(ras.getUrl());
        answer.setApiKey(ras.getApiKey());
        answer.setNamedArea(ras.getNamedArea());
        answer.setJwt(UUID.randomUUID().toString());
        return answer;
    }

    public CreateTokenResponse createToken() {
        CreateTokenResponse answer = new CreateTokenResponse();
        answer.setToken(UUID.randomUUID().toString());
        return answer;
    }
}
