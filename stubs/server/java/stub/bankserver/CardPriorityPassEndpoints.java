package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassResponse;
import sk.tb.mobapp.types.cards.CardIdRequest;

/**
 * A travel card's Priority Pass (sk.tb.mobapp CardService getPriorityPass), on top of the rest of
 * CardService: the membership of the data file's "priorityPasses" (by card id) for the card's
 * holder, its lounge code made at the time it is asked for (membership number and that time); a
 * card without a membership is refused.
 */
class CardPriorityPassEndpoints extends CardCvvEndpoints {

    /** A card's Priority Pass membership, as the data file holds it. */
    private static class Membership {
        String membershipNumber;
        Date expiryDate;
    }

    private static class Memberships {
        Map<String, Membership> priorityPasses = new HashMap<>();
    }

    private final Bank bank;
    private final Map<String, Membership> memberships;

    CardPriorityPassEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            memberships = Json.GSON.fromJson(reader, Memberships.class).priorityPasses;
        }
    }

    public CardPriorityPassResponse getPriorityPass(@RequestBody CardIdRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        Membership membership = memberships.get(String.valueOf(card.getCardId()));
        if (membership == null) {
            throw ServerError.invalid("cardId", "The card " + card.getNickName() + " has no Priority Pass");
        }
        Date now = new Date();
        CardPriorityPassResponse response = new CardPriorityPassResponse();
        response.setCardHolderName(card.getHolderName());
        response.setMembershipNumber(membership.membershipNumber);
        response.setExpiryDate(membership.expiryDate);
        response.setCreationDate(now);
        response.setBarcode(membership.membershipNumber.replace(" ", "") + now.getTime() / 1000);
        return response;
    }
}
