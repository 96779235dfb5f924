package stub.bankserver;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.payment.types.DomesticPaymentSymbols;
import sk.tb.mobapp.payment.types.PrefilledPayment;
import sk.tb.mobapp.paymentlink.types.PaymentLinkProcessRequest;
import sk.tb.mobapp.paymentlink.types.ProcessPaymentLinkResponse;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * Payment links (sk.tb.mobapp PaymentLinkService processPaymentLink): the link's query read as the
 * payment it asks for, by the Slovak payment link's parameters (IBAN, AM amount, CC currency, DT
 * due day yyyyMMdd, PI payment identifier /VS../SS../KS.., MSG message, CN creditor's name), the
 * payment that the form is filled with. A link without a valid IBAN is refused.
 */
class PaymentLinkEndpoints {

    private static final Pattern SYMBOL = Pattern.compile("/(VS|SS|KS)([0-9]+)");

    public ProcessPaymentLinkResponse processPaymentLink(@RequestBody PaymentLinkProcessRequest request) {
        String message = request == null || request.getMessage() == null ? "" : request.getMessage().trim();
        Map<String, String> fields = new HashMap<>();
        String query = message.contains("?") ? message.substring(message.indexOf('?') + 1) : "";
        try {
            String raw = URI.create(message).getRawQuery();
            query = raw == null ? query : raw;
        } catch (IllegalArgumentException e) {
            // not a whole URI: its query is what follows the '?'
        }
        for (String part : query.split("&")) {
            String[] pair = part.split("=", 2);
            if (pair.length == 2) {
                fields.put(pair[0].toUpperCase(Locale.ROOT), URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
            }
        }
        String iban = fields.getOrDefault("IBAN", "").replace(" ", "");
        if (!PaymentEndpoints.validIban(iban)) {
            throw ServerError.invalid("message", "The payment link names no valid IBAN");
        }
        PrefilledPayment payment = new PrefilledPayment();
        payment.setAccountNumber(new Iban(iban));
        payment.setRecipientAccountName(fields.get("CN"));
        payment.setDescription(fields.get("MSG"));
        if (fields.containsKey("AM")) {
            try {
                payment.setAmountWithCurrency(new Amount(new BigDecimal(fields.get("AM")), fields.getOrDefault("CC", "EUR")));
            } catch (NumberFormatException e) {
                throw ServerError.invalid("message", "The payment link's amount is not a number");
            }
        }
        if (fields.containsKey("DT")) {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                payment.setPostingDate(day.parse(fields.get("DT")));
            } catch (ParseException e) {
                throw ServerError.invalid("message", "The payment link's due date is not a day");
            }
        }
        if (fields.containsKey("PI")) {
            Map<String, String> symbols = new HashMap<>();
            Matcher symbol = SYMBOL.matcher(fields.get("PI"));
            while (symbol.find()) {
                symbols.put(symbol.group(1), symbol.group(2));
            }
            payment.setPaymentSymbols(new DomesticPaymentSymbols(symbols.get("VS"), symbols.get("SS"), symbols.get("KS")));
        }
        ProcessPaymentLinkResponse response = new ProcessPaymentLinkResponse();
        response.setPrefilledPayment(payment);
        return response;
    }
}
