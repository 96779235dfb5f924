package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.show.CardShowPinResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.cards.CardIdRequest;

/**
 * A card's PIN behind an authorization (sk.tb.mobapp CardService showPinInit / showPinCommit), as
 * its CVV is: the init checks that the card is active and starts an operation, whose commit
 * answers the PIN of the data file's "cardSecrets" (by card id), once.
 */
class CardPinEndpoints extends CardPriorityPassEndpoints {

    private static class Pin {
        String pin;
    }

    private static class Pins {
        Map<String, Pin> cardSecrets = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, Pin> pins;
    private final Map<OperationId, Long> pending = new HashMap<>();

    CardPinEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            pins = Json.GSON.fromJson(reader, Pins.class).cardSecrets;
        }
    }

    public synchronized GenericInitResult showPinInit(@RequestBody CardIdRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        Pin pin = pins.get(String.valueOf(card.getCardId()));
        if (!ACTIVE.equals(card.getState()) || pin == null || pin.pin == null) {
            throw ServerError.invalid("cardId", "The PIN of a card that is " + card.getState() + " is not shown");
        }
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(new OperationId(UUID.randomUUID().toString()));
        pending.put(result.getOperationId(), card.getCardId());
        return result;
    }

    public synchronized CardShowPinResponse showPinCommit(@RequestBody CommitRequest request) {
        Long cardId = request == null ? null : pending.remove(request.getOperationId());
        if (cardId == null) {
            throw ServerError.notFound("operation", request == null ? null : request.getOperationId());
        }
        CardShowPinResponse response = new CardShowPinResponse();
        response.setPin(pins.get(String.valueOf(cardId)).pin);
        return response;
    }
}
