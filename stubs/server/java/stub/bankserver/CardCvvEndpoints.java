package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.show.CardShowCvvResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.cards.CardIdRequest;

/**
 * The card's details behind an authorization (sk.tb.mobapp CardService showCvvInit / showCvvCommit):
 * the init checks that the card is active and starts an operation, whose commit answers the card's
 * full number, expiry and CVV from the data file's "cardSecrets" (by card id). The rest of
 * CardService is CardEndpoints'.
 */
class CardCvvEndpoints extends CardEndpoints {

    /** A card's full number and CVV, as the data file holds them. */
    static class Secret {
        String cardNumber;
        String cvvNum;
    }

    private static class Secrets {
        Map<String, Secret> cardSecrets = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, Secret> secrets;
    private final Map<OperationId, Long> pending = new HashMap<>();

    CardCvvEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            secrets = Json.GSON.fromJson(reader, Secrets.class).cardSecrets;
        }
    }

    public synchronized GenericInitResult showCvvInit(@RequestBody CardIdRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        if (!ACTIVE.equals(card.getState()) || !secrets.containsKey(String.valueOf(card.getCardId()))) {
            throw ServerError.invalid("cardId", "The details of a card that is " + card.getState() + " are not shown");
        }
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(new OperationId(UUID.randomUUID().toString()));
        pending.put(result.getOperationId(), card.getCardId());
        return result;
    }

    public synchronized CardShowCvvResponse showCvvCommit(@RequestBody CommitRequest request) {
        Long cardId = request == null ? null : pending.remove(request.getOperationId());
        if (cardId == null) {
            throw ServerError.notFound("operation", request == null ? null : request.getOperationId());
        }
        CardDetail card = bank.card(cardId);
        Secret secret = secrets.get(String.valueOf(card.getCardId()));
        SimpleDateFormat expiry = new SimpleDateFormat("MM/yy");
        expiry.setTimeZone(TimeZone.getTimeZone("UTC"));
        CardShowCvvResponse response = new CardShowCvvResponse();
        response.setCardNumber(secret.cardNumber);
        response.setExpirationDate(card.getExpiration() == null ? null : expiry.format(card.getExpiration()));
        response.setCvvNum(secret.cvvNum);
        return response;
    }
}
