package stub.bankserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.detail.CardDetail;
import sk.tb.mobapp.card.types.detail.CardLimit;
import sk.tb.mobapp.card.types.settings.CardInitResult;
import sk.tb.mobapp.card.types.settings.CardLimits;
import sk.tb.mobapp.card.types.settings.CardUpdateSettingsRequest;
import sk.tb.mobapp.types.CardRegion;
import sk.tb.mobapp.types.CardRegionWrapper;
import sk.tb.mobapp.types.CommitRequest;

/**
 * A card's settings (sk.tb.mobapp CardService initUpdateSettings / commitUpdateSettings): the init
 * checks the limits (none below zero, the cash and internet limits not above the daily limit) and
 * starts an operation whose commit sets the card's contactless payments, its daily limits and the
 * regions where it may be used (all but the blocked ones), so that the next detail reads them.
 */
class CardSettingsEndpoints extends CardPinEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    CardSettingsEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public CardInitResult initUpdateSettings(@RequestBody CardUpdateSettingsRequest request) {
        CardDetail card = bank.card(request == null || request.getCardId() == null ? 0 : request.getCardId());
        CardLimits limits = request.getCardLimits();
        if (limits != null) {
            BigDecimal maximum = limits.getDailyMaximumLimit();
            for (BigDecimal limit : new BigDecimal[] {limits.getDailyCashLimit(), limits.getDailyInternetLimit(), maximum}) {
                if (limit != null && (limit.signum() < 0 || maximum != null && limit.compareTo(maximum) > 0)) {
                    throw ServerError.invalid("cardLimits", "A limit must be from 0 to the daily limit " + maximum);
                }
            }
        }
        EnumSet<CardRegion> blocked = EnumSet.noneOf(CardRegion.class);
        if (request.getRegionBlacklist() != null) {
            request.getRegionBlacklist().forEach(wrapper -> blocked.add(wrapper.getRegion()));
        }
        CardInitResult result = new CardInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                if (request.getContactless() != null) {
                    card.setContactless(request.getContactless());
                }
                if (limits != null) {
                    card.setDailyCashLimit(limit(limits.getDailyCashLimit(), card.getDailyCashLimit()));
                    card.setDailyInternetLimit(limit(limits.getDailyInternetLimit(), card.getDailyInternetLimit()));
                    card.setDailyMaximumLimit(limit(limits.getDailyMaximumLimit(), card.getDailyMaximumLimit()));
                }
                List<CardRegionWrapper> allowed = new ArrayList<>();
                for (CardRegion region : EnumSet.complementOf(blocked)) {
                    CardRegionWrapper wrapper = new CardRegionWrapper();
                    wrapper.setRegion(region);
                    allowed.add(wrapper);
                }
                card.setRegionWhitelist(allowed);
            }
        }));
        return result;
    }

    public void commitUpdateSettings(@RequestBody CommitRequest request) {
        operations.commit(request);
    }

    /** The limit set to value, or the one that the card has when none is given. */
    private static CardLimit limit(BigDecimal value, CardLimit current) {
        if (value == null) {
            return current;
        }
        CardLimit limit = new CardLimit();
        limit.setCurrentValue(value);
        return limit;
    }
}
