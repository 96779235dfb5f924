package stub.bankserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.payment.types.BarcodeFormat;
import sk.tb.mobapp.payment.types.BarcodePaymentRequest;
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols;
import sk.tb.mobapp.payment.types.SepaPaymentId;
import sk.tb.mobapp.payment.types.TBAccountIdPayer;
import sk.tb.mobapp.payment2.types.ConstantSymbol;
import sk.tb.mobapp.payment2.types.Payment2BankParametersRequest;
import sk.tb.mobapp.payment2.types.Payment2BankParametersResponse;
import sk.tb.mobapp.payment2.types.Payment2ChargeItem;
import sk.tb.mobapp.payment2.types.Payment2CommitResponse;
import sk.tb.mobapp.payment2.types.Payment2ConstantResponse;
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeRequest;
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeResponse;
import sk.tb.mobapp.payment2.types.Payment2GetChargesResponse;
import sk.tb.mobapp.payment2.types.Payment2InitResponse;
import sk.tb.mobapp.payment2.types.Payment2ModifyRequest;
import sk.tb.mobapp.payment2.types.Payment2NonSepaCountryListResponse;
import sk.tb.mobapp.payment2.types.Payment2PendingPayment;
import sk.tb.mobapp.payment2.types.Payment2SepaCountry;
import sk.tb.mobapp.payment2.types.Payment2Success;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.common.movements.Iban;

/**
 * The payment form's lists and checks, and a planned payment's change (sk.tb.mobapp
 * PaymentService2), on top of PaymentBarcodeEndpoints:
 * <ul>
 * <li>the constant symbols and a foreign payment's charge options, as the data file's
 * "constantSymbols" and "paymentCharges" give them; the countries outside SEPA, the JDK's ISO
 * countries less the data file's SEPA countries;</li>
 * <li>an IBAN's parameters on a day: SEPA when its country is, instant when the data file's bank of
 * its bank code takes instant payments, and its country's currency;</li>
 * <li>a scanned QR code read as the Short Payment Descriptor that generateBarcode writes;</li>
 * <li>a payment that waits for its due date changed: the init checks the new order as a new payment
 * (its day after today, so that it still waits), and its commit gives the waiting payment, under its
 * id, the new fields.</li>
 * </ul>
 */
class PaymentModifyEndpoints extends PaymentBarcodeEndpoints {

    private static class Data {
        List<ConstantSymbol> constantSymbols = new ArrayList<>();
        List<Payment2ChargeItem> paymentCharges = new ArrayList<>();
    }

    private final Bank bank;
    private final Data data = BankData.read(Data.class);
    private final Map<OperationId, Payment2ModifyRequest> changes = new ConcurrentHashMap<>();

    PaymentModifyEndpoints(Bank bank) {
        super(bank);
        this.bank = bank;
    }

    public Payment2ConstantResponse getConstantSymbols() {
        Payment2ConstantResponse response = new Payment2ConstantResponse();
        response.setConstantSymbolList(new ArrayList<>(data.constantSymbols));
        return response;
    }

    public Payment2GetChargesResponse getCharges() {
        Payment2GetChargesResponse response = new Payment2GetChargesResponse();
        response.setPayment2ChargeList(new ArrayList<>(data.paymentCharges));
        return response;
    }

    public Payment2NonSepaCountryListResponse getNonSepaCountryList() {
        List<String> countries = new ArrayList<>(List.of(Locale.getISOCountries()));
        synchronized (bank) {
            bank.sepaCountries.forEach(c -> countries.remove(c.getCountryCode()));
        }
        Payment2NonSepaCountryListResponse response = new Payment2NonSepaCountryListResponse();
        response.setCountryList(countries);
        return response;
    }

    public Payment2BankParametersResponse getBankParameters(@RequestBody Payment2BankParametersRequest request) {
        String iban = request == null || request.getIban() == null ? "" : request.getIban().getValue().replace(" ", "");
        if (!validIban(iban)) {
            throw ServerError.invalid("iban", "The IBAN is not valid");
        }
        if (request.getDate() == null || request.getDate().before(today())) {
            throw ServerError.invalid("date", "The day may not be in the past");
        }
        if (request.getTbAccountId() != null) {
            bank.account(request.getTbAccountId());
        }
        String country = iban.substring(0, 2);
        Bank.BankInfo info = bank.banks.get(country + ":" + iban.substring(4, 8));
        Payment2BankParametersResponse response = new Payment2BankParametersResponse();
        response.setSepa(bank.sepaCountries.stream().map(Payment2SepaCountry::getCountryCode).anyMatch(country::equals));
        response.setInstant(info != null && info.instant);
        try {
            Currency currency = Currency.getInstance(new Locale("", country));
            response.setCurrency(currency == null ? null : currency.getCurrencyCode());
        } catch (IllegalArgumentException e) {
            // a country without a currency of its own: none is told
        }
        return response;
    }

    /** A QR code's Short Payment Descriptor (SPD*1.0*KEY:value*...; %2A for a '*' in a value) as the payment it asks for. */
    public Payment2DecodeQrCodeResponse decodeBarcode(@RequestBody Payment2DecodeQrCodeRequest request) {
        if (request == null || request.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
            throw ServerError.invalid("barcodeFormat", "Only a QR code carries a payment");
        }
        String code = request.getCodeString() == null ? "" : request.getCodeString().trim();
        if (!code.startsWith("SPD*1.0*")) {
            throw ServerError.invalid("codeString", "The code is not a payment");
        }
        Map<String, String> fields = new HashMap<>();
        for (String part : code.substring("SPD*1.0*".length()).split("\\*")) {
            String[] pair = part.split(":", 2);
            if (pair.length == 2) {
                fields.put(pair[0], pair[1].replace("%2A", "*"));
            }
        }
        String iban = fields.getOrDefault("ACC", "").split("\\+")[0];
        if (!validIban(iban)) {
            throw ServerError.invalid("codeString", "The code names no valid IBAN");
        }
        BarcodePaymentRequest payment = new BarcodePaymentRequest();
        payment.setIban(new Iban(iban));
        if (fields.containsKey("AM")) {
            payment.setAmount(new Amount(new BigDecimal(fields.get("AM")), fields.getOrDefault("CC", "EUR")));
        }
        payment.setBeneficiaryName(fields.get("RN"));
        payment.setMessage(fields.get("MSG"));
        if (fields.containsKey("X-VS") || fields.containsKey("X-SS") || fields.containsKey("X-KS")) {
            payment.setPaymentSymbols(new DomesticPaymentSymbols(fields.get("X-VS"), fields.get("X-SS"), fields.get("X-KS")));
        }
        if (fields.containsKey("DT")) {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                payment.setDueDate(day.parse(fields.get("DT")));
            } catch (ParseException e) {
                throw ServerError.invalid("codeString", "The code's due date is not a day");
            }
        }
        Payment2DecodeQrCodeResponse response = new Payment2DecodeQrCodeResponse();
        response.setBarcodePaymentRequest(payment);
        return response;
    }

    public Payment2InitResponse initPaymentModify(@RequestBody Payment2ModifyRequest request) {
        waitingPayment(request == null ? null : request.getPaymentId());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(today());
        tomorrow.add(Calendar.DATE, 1);
        if (request.getPostingDate() != null && request.getPostingDate().before(tomorrow.getTime())) {
            throw ServerError.invalid("postingDate", "A planned payment's new day must be after today");
        }
        Payment2InitResponse response = initPayment(request);
        pending.remove(response.getOperationId());
        changes.put(response.getOperationId(), request);
        return response;
    }

    public Payment2CommitResponse commitPaymentModify(@RequestBody CommitRequest request) {
        OperationId id = request == null ? null : request.getOperationId();
        Payment2ModifyRequest change = id == null ? null : changes.remove(id);
        if (change == null) {
            throw ServerError.notFound("operation", id);
        }
        Payment2PendingPayment payment;
        synchronized (bank) {
            payment = waitingPayment(change.getPaymentId());
            waiting.values().forEach(list -> list.remove(payment));
            payment.setPayer(change.getPayer());
            payment.setRecipientAccount(change.getAccountNumber().replace(" ", ""));
            payment.setRecipientAccountName(change.getRecipientAccountName());
            payment.setAmount(change.getAmount());
            payment.setPostingDate(change.getPostingDate());
            payment.setDescription(change.getDescription());
            payment.setVs(change.getVs());
            payment.setKs(change.getKs());
            payment.setSs(change.getSs());
            payment.setPayerReference(change.getPayerReference());
            String account = ((TBAccountIdPayer) change.getPayer()).getAccountId().getValue();
            waiting.computeIfAbsent(account, k -> new CopyOnWriteArrayList<>()).add(payment);
        }
        Payment2Success success = new Payment2Success();
        success.setMessage("Payment of " + change.getAmount().getValue().toPlainString() + " "
                + change.getAmount().getCurrency() + " changed");
        Payment2CommitResponse response = new Payment2CommitResponse();
        response.setResponse(success);
        return response;
    }

    private Payment2PendingPayment waitingPayment(SepaPaymentId id) {
        for (List<Payment2PendingPayment> payments : waiting.values()) {
            for (Payment2PendingPayment payment : payments) {
                if (id != null && id.equals(payment.getIdPayment())) {
                    return payment;
                }
            }
        }
        throw ServerError.notFound("planned payment", id);
    }
}
