package stub.bankserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.exchangerates.types.ExchangeRatesResponseRate;

/**
 * The bank's exchange rates (sk.tb.mobapp ExchangeRatesService), before login as well as after:
 * each currency of bank.json's {@code exchangeRates} at its mid rate against the euro, bought and
 * sold that many per cent below and above it ({@code spread}, for cash {@code cashSpread}).
 */
class ExchangeRatesEndpoints {

    /** bank.json's exchangeRates. */
    static class Rates {
        BigDecimal spread = BigDecimal.ZERO;
        BigDecimal cashSpread = BigDecimal.ZERO;
        List<Rate> rates = new ArrayList<>();
    }

    static class Rate {
        String code;
        String country;
        BigDecimal mid;
    }

    private final Bank bank;

    ExchangeRatesEndpoints(Bank bank) {
        this.bank = bank;
    }

    public List<ExchangeRatesResponseRate> getExchangeRatesResponseRates() {
        List<ExchangeRatesResponseRate> answer = new ArrayList<>();
        for (Rate rate : bank.exchangeRates.rates) {
            ExchangeRatesResponseRate out = new ExchangeRatesResponseRate();
            out.setCode(rate.code);
            out.setCountry(rate.country);
            out.setMid(rate.mid);
            out.setBuy(shifted(rate.mid, bank.exchangeRates.spread.negate()));
            out.setSell(shifted(rate.mid, bank.exchangeRates.spread));
            out.setMidCash(rate.mid);
            out.setBuyCash(shifted(rate.mid, bank.exchangeRates.cashSpread.negate()));
            out.setSellCash(shifted(rate.mid, bank.exchangeRates.cashSpread));
            answer.add(out);
        }
        return answer;
    }

    /** The mid rate moved by the given per cent, to four places as the bank lists its rates. */
    private static BigDecimal shifted(BigDecimal mid, BigDecimal percent) {
        return mid.multiply(BigDecimal.ONE.add(percent.movePointLeft(2))).setScale(4, RoundingMode.HALF_UP);
    }
}
