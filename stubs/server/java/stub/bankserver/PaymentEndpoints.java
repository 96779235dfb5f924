package stub.bankserver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.payment.types.PaymentCalendar;
import sk.tb.mobapp.payment.types.PaymentCalendarItem;
import sk.tb.mobapp.payment.types.PaymentCalendarType;
import sk.tb.mobapp.payment.types.SepaPaymentId;
import sk.tb.mobapp.payment.types.TBAccountIdPayer;
import sk.tb.mobapp.payment2.types.Payment2Bank;
import sk.tb.mobapp.payment2.types.Payment2CommitResponse;
import sk.tb.mobapp.payment2.types.Payment2CountriesResponse;
import sk.tb.mobapp.payment2.types.Payment2Country;
import sk.tb.mobapp.payment2.types.Payment2CurrenciesResponse;
import sk.tb.mobapp.payment2.types.Payment2ConfirmData;
import sk.tb.mobapp.payment2.types.Payment2Fee;
import sk.tb.mobapp.payment2.types.Payment2GetBankRequest;
import sk.tb.mobapp.payment2.types.Payment2GetBankResponse;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse;
import sk.tb.mobapp.payment2.types.Payment2InitRequest;
import sk.tb.mobapp.payment2.types.Payment2InitResponse;
import sk.tb.mobapp.payment2.types.Payment2PendingPayment;
import sk.tb.mobapp.payment2.types.Payment2PendingPaymentsResponse;
import sk.tb.mobapp.payment2.types.Payment2PostingDates;
import sk.tb.mobapp.payment2.types.Payment2SepaCountryListResponse;
import sk.tb.mobapp.payment2.types.Payment2Success;
import sk.tb.mobapp.types.Amount;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.TransactionType;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.AccountMovementDomestic;
import sk.tb.mobapp.types.common.movements.AccountMovementFee;
import sk.tb.mobapp.types.common.movements.Iban;
import sk.tb.mobapp.types.common.movements.TBAccountId;

/**
 * Payments (sk.tb.mobapp PaymentService2): the init validates the order and prices it by the
 * data file's fee of its form, and keeps it under a new operation id; the commit of that id moves
 * the money: the payer's balances drop by amount and fee, its movements gain the payment (and the
 * fee), and a recipient account of the same client is credited. A payment due after today waits
 * unbooked in the paying account's pending payments.
 */
class PaymentEndpoints {

    private final Bank bank;
    final Map<OperationId, Payment2InitRequest> pending = new ConcurrentHashMap<>();
    /** The payments that wait for their due date, by the paying account's id. */
    final Map<String, List<Payment2PendingPayment>> waiting = new ConcurrentHashMap<>();

    PaymentEndpoints(Bank bank) {
        this.bank = bank;
    }

    public Payment2InitResponse initPayment(@RequestBody Payment2InitRequest request) {
        if (request == null || !(request.getPayer() instanceof TBAccountIdPayer)) {
            throw ServerError.invalid("payer", "Choose the account to pay from");
        }
        AccountBalanceBase account = bank.account(((TBAccountIdPayer) request.getPayer()).getAccountId());
        String iban = request.getAccountNumber() == null ? "" : request.getAccountNumber().replace(" ", "");
        if (!validIban(iban)) {
            throw ServerError.invalid("accountNumber", "The recipient's IBAN is not valid");
        }
        Amount amount = request.getAmount();
        if (amount == null || amount.getValue() == null || amount.getValue().signum() <= 0) {
            throw ServerError.invalid("amount", "The amount must be above zero");
        }
        if (!account.getCurrency().equals(amount.getCurrency())) {
            throw ServerError.invalid("amount", "The account pays in " + account.getCurrency());
        }
        if (request.getPostingDate() == null || request.getPostingDate().before(today())) {
            throw ServerError.invalid("postingDate", "The due date may not be in the past");
        }
        if (request.getPaymentFormType() == null) {
            throw ServerError.invalid("paymentFormType", "The payment form is missing");
        }
        BigDecimal fee = fee(request);
        if (amount.getValue().add(fee).compareTo(account.getDispBalance()) > 0) {
            throw ServerError.invalid("amount", "The amount with its fee is more than the available balance");
        }
        OperationId operationId = new OperationId(UUID.randomUUID().toString());
        pending.put(operationId, request);

        Payment2ConfirmData confirm = new Payment2ConfirmData();
        confirm.setSourceAccount(account.getAccountId());
        confirm.setSourceName(account.getAccountName());
        confirm.setRecipientIban(new Iban(iban));
        confirm.setRecipientAccount(iban);
        confirm.setRecipientAccountName(request.getRecipientAccountName());
        confirm.setAmount(amount);
        confirm.setVs(request.getVs());
        confirm.setKs(request.getKs());
        confirm.setSs(request.getSs());
        confirm.setPayerReference(request.getPayerReference());
        confirm.setDescription(request.getDescription());
        Payment2Fee total = new Payment2Fee("Fee", fee, account.getCurrency());
        confirm.setFeesAvailable(true);
        confirm.setFees(List.of(total));
        confirm.setFeeTotal(total);
        Payment2InitResponse response = new Payment2InitResponse();
        response.setOperationId(operationId);
        response.setConfirmData(confirm);
        return response;
    }

    public Payment2CommitResponse commitPayment(@RequestBody CommitRequest request) {
        OperationId id = request == null ? null : request.getOperationId();
        Payment2InitRequest payment = id == null ? null : pending.remove(id);
        if (payment == null) {
            throw ServerError.notFound("operation", id);
        }
        AccountBalanceBase account = bank.account(((TBAccountIdPayer) payment.getPayer()).getAccountId());
        BigDecimal amount = payment.getAmount().getValue();
        BigDecimal fee = fee(payment);
        String iban = payment.getAccountNumber().replace(" ", "");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.setTime(today());
        tomorrow.add(Calendar.DATE, 1);
        if (!payment.getPostingDate().before(tomorrow.getTime())) {
            Payment2PendingPayment due = new Payment2PendingPayment();
            due.setIdPayment(new SepaPaymentId(UUID.randomUUID().toString()));
            due.setModifiable(true);
            due.setPayer(payment.getPayer());
            due.setRecipientAccount(iban);
            due.setRecipientAccountName(payment.getRecipientAccountName());
            due.setAmount(payment.getAmount());
            due.setPostingDate(payment.getPostingDate());
            due.setDescription(payment.getDescription());
            due.setVs(payment.getVs());
            due.setKs(payment.getKs());
            due.setSs(payment.getSs());
            due.setPayerReference(payment.getPayerReference());
            waiting.computeIfAbsent(account.getAccountId().getValue(), k -> new CopyOnWriteArrayList<>()).add(due);
            Payment2Success success = new Payment2Success();
            success.setMessage("Payment of " + amount.toPlainString() + " " + account.getCurrency() + " planned");
            Payment2CommitResponse response = new Payment2CommitResponse();
            response.setResponse(success);
            return response;
        }
        synchronized (bank) {
            if (amount.add(fee).compareTo(account.getDispBalance()) > 0) {
                throw ServerError.invalid("amount", "The amount with its fee is more than the available balance");
            }
            bank.book(account, movement(new AccountMovementDomestic(), payment, amount.negate(), iban));
            if (fee.signum() > 0) {
                AccountMovement charge = movement(new AccountMovementFee(), payment, fee.negate(), null);
                charge.setListTitle("Payment fee");
                bank.book(account, charge);
            }
            AccountBalanceBase recipient = bank.accountByIban(iban);
            if (recipient != null) {
                AccountMovement credit = movement(new AccountMovementDomestic(), payment, amount, account.getIban().getValue());
                credit.setTransactionType(TransactionType.CREDIT);
                bank.book(recipient, credit);
            }
        }
        Payment2Success success = new Payment2Success();
        success.setMessage("Payment of " + amount.toPlainString() + " " + account.getCurrency() + " sent");
        Payment2CommitResponse response = new Payment2CommitResponse();
        response.setResponse(success);
        return response;
    }

    /** The account's payments that wait for their due date, in the order they were committed. */
    public Payment2PendingPaymentsResponse getListOfPendingPayments(TBAccountId accountId) {
        bank.account(accountId);
        Payment2PendingPaymentsResponse response = new Payment2PendingPaymentsResponse();
        response.setPendingPaymentList(new ArrayList<>(waiting.getOrDefault(accountId.getValue(), List.of())));
        return response;
    }

    /** The bank of the IBAN's country and bank code, as the data file's banks name it. */
    public Payment2GetBicByIbanResponse getBicByIban(@RequestBody Payment2GetBicByIbanRequest request) {
        String iban = request == null || request.getIban() == null ? "" : request.getIban().getValue().replace(" ", "");
        if (!validIban(iban)) {
            throw ServerError.invalid("iban", "The IBAN is not valid");
        }
        String country = iban.substring(0, 2);
        Bank.BankInfo info = bank.banks.get(country + ":" + iban.substring(4, 8));
        if (info == null) {
            throw ServerError.notFound("bank of", iban);
        }
        Payment2GetBicByIbanResponse response = new Payment2GetBicByIbanResponse();
        response.setCountryCode(country);
        response.setSwift(info.swift);
        response.setInstant(info.instant);
        response.setSepa(bank.sepaCountries.stream().anyMatch(c -> c.getCountryCode().equals(country)));
        return response;
    }

    public Payment2CurrenciesResponse getCurrencies() {
        Payment2CurrenciesResponse response = new Payment2CurrenciesResponse();
        response.setCurrencies(bank.currencies);
        return response;
    }

    public Payment2SepaCountryListResponse getSepaCountryList() {
        Payment2SepaCountryListResponse response = new Payment2SepaCountryListResponse();
        response.setSepaCountryList(bank.sepaCountries);
        return response;
    }

    /**
     * The dates that a payment may be due, from today on banking days (Monday to Friday): an
     * instant payment today, a SEPA payment on the next five banking days, a foreign one from the
     * second banking day; a new standing order from the next banking day.
     */
    public Payment2PostingDates getPostingDates() {
        Payment2PostingDates dates = new Payment2PostingDates();
        dates.setPaymentCalendars(List.of(calendar(PaymentCalendarType.INSTANT, 0, 1),
                calendar(PaymentCalendarType.SEPA, 0, 5), calendar(PaymentCalendarType.FOREIGN, 2, 5)));
        dates.setFirstStandingOrderPaymentDate(bankingDays(1, 1).get(0));
        return dates;
    }

    private static PaymentCalendar calendar(PaymentCalendarType type, int from, int count) {
        PaymentCalendar calendar = new PaymentCalendar();
        calendar.setType(type);
        List<PaymentCalendarItem> items = new ArrayList<>();
        for (Date day : bankingDays(from, count)) {
            items.add(new PaymentCalendarItem(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day), day));
        }
        calendar.setItems(items);
        return calendar;
    }

    /** count banking days, the first being the from-th banking day after today (0: today or the next). */
    private static List<Date> bankingDays(int from, int count) {
        List<Date> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(today());
        int index = 0;
        while (days.size() < count) {
            int weekday = day.get(Calendar.DAY_OF_WEEK);
            if (weekday != Calendar.SATURDAY && weekday != Calendar.SUNDAY && index++ >= from) {
                days.add(day.getTime());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private BigDecimal fee(Payment2InitRequest request) {
        return bank.fees.getOrDefault(request.getPaymentFormType().name(), BigDecimal.ZERO);
    }

    private static AccountMovement movement(AccountMovement m, Payment2InitRequest payment, BigDecimal amount, String other) {
        m.setAmount(amount);
        m.setCurrency(payment.getAmount().getCurrency());
        m.setTransactionType(amount.signum() < 0 ? TransactionType.DEBIT : TransactionType.CREDIT);
        m.setPostingDate(payment.getPostingDate());
        m.setValueDate(payment.getPostingDate());
        m.setBeneficiaryName(payment.getRecipientAccountName());
        m.setListTitle(payment.getRecipientAccountName() != null ? payment.getRecipientAccountName() : other);
        m.setListDesc(payment.getDescription());
        m.setDetailsOfPayment(payment.getDescription());
        if (other != null) {
            m.setOtherIban(new Iban(other));
            m.setOtherAccountNumber(other);
        }
        if (m instanceof AccountMovementDomestic) {
            ((AccountMovementDomestic) m).setVs(payment.getVs());
            ((AccountMovementDomestic) m).setSs(payment.getSs());
            ((AccountMovementDomestic) m).setCs(payment.getKs());
        }
        return m;
    }

    /** ISO 13616: two letters, two check digits, the rest mod 97 == 1 when moved to the end. */
    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static Date today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    // ---- The foreign (SWIFT) payment's pickers: its country and its bank ----

    /** The countries that a foreign payment may go to: every ISO 3166 country, by its English name. */
    public Payment2CountriesResponse getCountries() {
        List<Payment2Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            Payment2Country country = new Payment2Country();
            country.setCountryCode(code);
            country.setCountryName(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
            countries.add(country);
        }
        countries.sort(java.util.Comparator.comparing(Payment2Country::getCountryName));
        Payment2CountriesResponse response = new Payment2CountriesResponse();
        response.setCountries(countries);
        return response;
    }

    /** The data file's banks of the country, by their codes. */
    public Payment2GetBankResponse getBankByCountryCode(@RequestBody Payment2GetBankRequest request) {
        if (request == null || request.getCountryCode() == null) {
            throw ServerError.invalid("countryCode", "The country is missing");
        }
        List<Payment2Bank> banks = new ArrayList<>();
        new java.util.TreeMap<>(bank.banks).forEach((key, info) -> {
            if (key.startsWith(request.getCountryCode() + ":")) {
                Payment2Bank found = new Payment2Bank();
                found.setName(info.name);
                found.setCity(info.city);
                found.setSwift(info.swift);
                found.setCountryCode(request.getCountryCode());
                banks.add(found);
            }
        });
        Payment2GetBankResponse response = new Payment2GetBankResponse();
        response.setBanks(banks);
        return response;
    }
}
