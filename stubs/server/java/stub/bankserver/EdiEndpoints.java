package stub.bankserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.types.forms.actions.ActivateEdi;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * The electronic identity app's activation (sk.tb.mobapp EdiService ediActivate): the bank issues
 * a new activation code (four groups of five characters of Base32) and keeps it; the app hands it
 * on to the EDI app as the ActivateEdi action's token.
 */
class EdiEndpoints {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final SecureRandom random = new SecureRandom();
    private final List<String> issued = new ArrayList<>();

    public synchronized Action ediActivate() {
        StringBuilder code = new StringBuilder();
        do {
            code.setLength(0);
            for (int i = 0; i < 20; i++) {
                code.append(i > 0 && i % 5 == 0 ? "-" : "").append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
            }
        } while (issued.contains(code.toString()));
        issued.add(code.toString());
        ActivateEdi activate = new ActivateEdi("edi-activation");
        activate.setToken(code.toString());
        return activate;
    }
}
