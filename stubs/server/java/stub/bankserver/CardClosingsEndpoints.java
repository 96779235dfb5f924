package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.card.types.calendar.CardCalendarItem;
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsRequest;
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsResponse;
import sk.tb.mobapp.card.types.detail.CardDetail;

/**
 * A credit card's monthly closings (sk.tb.mobapp CardService getMonthlyClosings): in the year
 * asked for (this year when none is), the card's billing period closes each month on the day of its
 * next closing date (the month's last day when it is shorter); the closings before today are
 * answered. A card without credit data has none and is refused.
 */
class CardClosingsEndpoints extends CardSettingsEndpoints {

    private final Bank bank;

    CardClosingsEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
    }

    public CardMonthlyClosingsResponse getMonthlyClosings(@RequestBody CardMonthlyClosingsRequest request) {
        CardDetail card = bank.card(request == null ? 0 : request.getCardId());
        Date next = card.getCreditAdditional() == null ? null : card.getCreditAdditional().getNextClosingDate();
        if (next == null) {
            throw ServerError.invalid("cardId", "The card " + card.getNickName() + " has no billing periods");
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date today = calendar.getTime();
        int year = request.getYear() == 0 ? calendar.get(Calendar.YEAR) : request.getYear();
        calendar.setTime(next);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        List<CardCalendarItem> closings = new ArrayList<>();
        for (int month = 0; month < 12; month++) {
            calendar.clear();
            calendar.set(year, month, 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (!calendar.getTime().before(today)) {
                break;
            }
            CardCalendarItem closing = new CardCalendarItem();
            closing.setDate(calendar.getTime());
            closing.setLabel(String.format("%02d/%d", month + 1, year));
            closings.add(closing);
        }
        CardMonthlyClosingsResponse response = new CardMonthlyClosingsResponse();
        response.setMonthlyClosings(closings);
        return response;
    }
}
