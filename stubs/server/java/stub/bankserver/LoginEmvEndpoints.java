package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.types.authorization.EMVChallengeAuthorizationResponse;

/**
 * The login's EMV challenge (sk.tb.mobapp LoginService verifyEmvChallenge), on top of the rest of
 * the login: the card reader's response to the data file's "emvChallenge" challenge is checked
 * against the response that the bank expects for it; a right one lets the login go on with no
 * further action (as pinLogin answers), a wrong or missing one is refused.
 */
class LoginEmvEndpoints extends LoginOffersEndpoints {

    /** The challenge that the bank's login asks, and the card reader's response to it. */
    private static class Challenge {
        String challenge;
        String response;
    }

    private static class Data {
        Challenge emvChallenge;
    }

    private final Challenge emv;

    LoginEmvEndpoints(Bank bank) throws IOException {
        super(bank);
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            emv = Json.GSON.fromJson(reader, Data.class).emvChallenge;
        }
    }

    public LoginAction verifyEmvChallenge(@RequestBody EMVChallengeAuthorizationResponse request) {
        if (request == null || !emv.response.equals(request.getResponse())) {
            throw new ServerError(403, "EMV_CHALLENGE_FAILED", "Wrong response to the challenge " + emv.challenge);
        }
        return null;
    }
}
