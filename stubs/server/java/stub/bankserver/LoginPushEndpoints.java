package stub.bankserver;

import java.io.IOException;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.SaveNextLrsRequest;
import sk.tb.mobapp.login.types.SaveNextLrsResponse;

/**
 * The device's push id (sk.tb.mobapp LoginService saveNextLrs), on top of the rest of the login:
 * the bank keeps the push token that the request carries (the app's public key for encrypted push,
 * when it carries one, is answered and dropped: the stand-in sends no push) and answers whether it
 * holds a valid push id for the device.
 */
class LoginPushEndpoints extends LoginAuthorizationEndpoints {

    private String pushId;

    LoginPushEndpoints(Bank bank) throws IOException {
        super(bank);
    }

    public synchronized SaveNextLrsResponse saveNextLrs(@RequestBody SaveNextLrsRequest request) {
        if (request != null && request.getPushId() != null && !request.getPushId().isBlank()) {
            pushId = request.getPushId();
        }
        SaveNextLrsResponse response = new SaveNextLrsResponse();
        response.setValidPushId(pushId != null);
        return response;
    }
}
